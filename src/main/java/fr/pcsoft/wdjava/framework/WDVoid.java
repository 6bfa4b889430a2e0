package fr.pcsoft.wdjava.framework;

/**
 * Valeur rendue par une procédure qui ne renvoie rien.
 */
public class WDVoid extends WDObjet
{
	@Override
	public String getString()
	{
		return "";
	}
}
