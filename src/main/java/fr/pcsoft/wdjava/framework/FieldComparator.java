/*
 * Orders objects by their members, read through reflection from each object's underlying value:
 * the first member whose values differ decides, and the result is reversed where the matching
 * croissants entry is false.
 */
package fr.pcsoft.wdjava.framework;

import java.lang.reflect.Field;
import java.util.Comparator;

/**
 * Comparaison de deux instances sur leurs membres, dans l'ordre des membres, chacun croissant ou non.
 */
class FieldComparator implements Comparator<WDObjet>
{
	private final Field[] champs;
	/**
	 * Parallel to champs: entry i gives the direction of member i, so both arrays need the same
	 * length.
	 */
	private final boolean[] croissants;

	FieldComparator(Field[] champs, boolean[] croissants)
	{
		this.champs = champs;
		this.croissants = croissants;
	}

	@Override
	public int compare(WDObjet o1, WDObjet o2)
	{
		try
		{
			for (int i = 0; i < champs.length; i++)
			{
				int c = WDObjet.comparer(((WDObjet) champs[i].get(o1.getValeur())).getValeur(), ((WDObjet) champs[i].get(o2.getValeur())).getValeur());
				if (c != 0)
				{
					return croissants[i] ? c : -c;
				}
			}
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
		return 0;
	}
}
