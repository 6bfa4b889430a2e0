package fr.pcsoft.wdjava.framework.poo;

/**
 * Classe de base pour une instance de classe.
 * <br>
 * La référence sur l'objet E/S est une référence forte.
 */
public class WDInstance extends WDInstanceBase
{
	/**
	 * Référence sur l'objet E/S
	 */
	protected WDInstanceHolder reference;


	/**
	 * Constructeur
	 * 
	 * @param p_refInstance Référence sur l'instance créée.
	 */
	public WDInstance(WDInstanceHolder p_refInstance)
	{
		this(p_refInstance, p_refInstance.getClass());
	}

	/**
	 * Constructeur
	 * 
	 * @param p_refInstance Référence sur l'instance créée.
	 * @param p_classeParent La classe parent de l'instance.
	 */
	protected WDInstance(WDInstanceHolder p_refInstance, Class p_classeParent)
	{
		super(p_refInstance, p_classeParent);
	}
	
	@Override
	protected WDInstanceHolder getReference()
	{
		return reference;
	}

	@Override
	public void setReference(WDInstanceHolder p_refInstance)
	{
		reference = p_refInstance;
	}
}
