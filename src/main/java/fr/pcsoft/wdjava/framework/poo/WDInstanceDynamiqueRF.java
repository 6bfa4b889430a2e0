package fr.pcsoft.wdjava.framework.poo;

/**
 * Instance dynamique de classe.
 * <br>
 * Par rapport à la classe <code><a href="WDInstanceDynamique.html">WDInstanceDynamique</a></code>, une référence faible est présente vers l'objet E/S.
 */
public class WDInstanceDynamiqueRF extends WDInstanceFD
{
	/**
	 * Constructeur
	 */
	public WDInstanceDynamiqueRF()
	{
		this(ClasseDynamique.class);
	}
	
	/**
	 * Constructeur
	 * 
	 * @param p_classeParent La classe parent de l'instance.
	 */
	public WDInstanceDynamiqueRF(Class p_classeParent)
	{
		super(null, p_classeParent);
	}

	@Override
	protected final boolean isInstanceDynamique()
	{
		return true;
	}
}
