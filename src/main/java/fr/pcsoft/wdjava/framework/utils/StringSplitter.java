/*
 * Delegates to StringUtils.split, so its handling of separators and empty parts applies unchanged.
 */
package fr.pcsoft.wdjava.framework.utils;

import fr.pcsoft.wdjava.framework.charset.StringUtils;

/**
 * Découpe d'une chaîne sur un séparateur littéral, parties vides comprises (StringUtils.split).
 */
public class StringSplitter
{
	public static String[] split(String chaine, String separateur)
	{
		return StringUtils.split(chaine, separateur);
	}
}
