/*
 * Result of a procedure that returns nothing; it reads as empty text, and the procedure name
 * passed in is not kept.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Valeur rendue par une procédure qui ne renvoie rien.
 */
public class WDVoid extends WDObjet
{
	/**
	 * @param nomProcedure la procédure qui n'a rien renvoyé
	 */
	public WDVoid(String nomProcedure)
	{
	}

	@Override
	public String getString()
	{
		return "";
	}
}
