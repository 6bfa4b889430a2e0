/*
 * Answers build property lookups, but getValeurString always returns null, so every property reads
 * as undefined.
 */
package fr.pcsoft.wdjava.framework.projet;

/**
 * Propriétés de construction de l'application.
 */
public class WDPropManager
{
	public enum PropType
	{
		BUILD
	}

	/**
	 * @return la valeur de la propriété, ou null si l'application ne la définit pas
	 */
	public static String getValeurString(PropType type, String nom)
	{
		return null;
	}
}
