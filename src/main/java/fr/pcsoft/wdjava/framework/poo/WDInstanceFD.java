package fr.pcsoft.wdjava.framework.poo;

import java.lang.ref.WeakReference;

/**
 * Instance de classe avec une référence faible.<br>
 * <br>
 * La référence sur l'instance E/S est faible et est gérée par <code>WeakReference&lt;&gt;</code> :
 * elle est perdue dès que son instance E/S a été libérée par le ramasse-miettes.
 */
public class WDInstanceFD extends WDInstanceBase
{
	/**
	 * Référence faible sur l'objet E/S
	 */
	protected WeakReference<WDInstanceHolder> reference;

	/**
	 * Constructeur
	 * 
	 * @param p_refInstance Référence sur l'instance créée.
	 */
	public WDInstanceFD(WDInstanceHolder p_refInstance)
	{
		this(p_refInstance, p_refInstance.getClass());
	}

	/**
	 * Constructeur
	 * 
	 * @param p_refInstance Référence sur l'instance créée.
	 * @param p_classeParent La classe parent de l'instance.
	 */
	protected WDInstanceFD(WDInstanceHolder p_refInstance, Class p_classeParent)
	{
		super(p_refInstance, p_classeParent);
	}

	@Override
	protected WDInstanceHolder getReference()
	{
		return (reference != null ? reference.get() : null);
	}

	@Override
	public void setReference(WDInstanceHolder p_refInstance)
	{
		// L'objet E/S est référencé faiblement
		reference = (p_refInstance != null ? new WeakReference<WDInstanceHolder>(p_refInstance) : null);
	}
}
