/*
 * Instance variable that points to an object of a language class. Subclasses store the reference,
 * and this base class allocates it, frees it and exposes it as its value.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

/**
 * Instance : variable qui désigne un objet d'une classe du langage ; sa valeur est cet objet.
 */
public abstract class WDInstanceBase extends WDObjet
{
	private final Class m_classe;

	protected WDInstanceBase(WDInstanceHolder objet, Class classe)
	{
		m_classe = classe;
		// Called from the constructor before subclass field initializers run, so a subclass's
		// setReference must not rely on its own fields.
		setReference(objet);
	}

	protected abstract WDInstanceHolder getReference();

	public abstract void setReference(WDInstanceHolder objet);

	protected boolean isInstanceDynamique()
	{
		return false;
	}

	@Override
	public WDObjet getValeur()
	{
		return (WDObjet) getReference();
	}

	public boolean isAllloue()
	{
		return getReference() != null;
	}

	/**
	 * Crée l'objet de la classe de l'instance.
	 */
	public void allouer()
	{
		try
		{
			// Calls the class's no-argument constructor. The created object must implement
			// WDInstanceHolder, or the cast throws.
			setReference((WDInstanceHolder) m_classe.getDeclaredConstructor().newInstance());
		}
		catch (ReflectiveOperationException e)
		{
			// Reflection failures are reported with the class name.
			WDErreurManager.throwError(m_classe.getName() + " : " + e);
		}
	}

	public void liberer()
	{
		setReference(null);
	}

	public void razVariable()
	{
		liberer();
	}
}
