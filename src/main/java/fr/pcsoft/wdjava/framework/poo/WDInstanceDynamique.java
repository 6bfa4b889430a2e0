package fr.pcsoft.wdjava.framework.poo;

/**
 * Instance dynamique de classe.
 */
public class WDInstanceDynamique extends WDInstance
{
	/**
	 * Constructeur
	 */
	public WDInstanceDynamique()
	{
		this(ClasseDynamique.class);
	}
	
	/**
	 * Constructeur
	 * 
	 * @param p_classeParent La classe parent de l'instance.
	 */
	public WDInstanceDynamique(Class p_classeParent)
	{
		super(null, p_classeParent);
	}

	@Override
	protected final boolean isInstanceDynamique()
	{
		return true;
	}

	@Override
	public void razVariable()
	{
		liberer();
	}
}
