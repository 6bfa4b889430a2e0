/*
 * Orders two-dimensional array rows by several columns, the first differing column deciding; with
 * {2, -1}, column 2 sorts ascending and ties fall to column 1 in descending order.
 */
package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

/**
 * Comparaison de deux lignes d'un tableau à deux dimensions sur plusieurs colonnes : un numéro de colonne
 * négatif trie cette colonne en ordre décroissant.
 */
class MultiColumnComparator implements Comparator<WDTableauBase>
{
	private final int[] colonnes;

	MultiColumnComparator(int[] colonnes)
	{
		this.colonnes = colonnes;
	}

	@Override
	public int compare(WDTableauBase ligne1, WDTableauBase ligne2)
	{
		for (int colonne : colonnes)
		{
			int c = WDObjet.comparer(ligne1.get(Math.abs(colonne)).getValeur(), ligne2.get(Math.abs(colonne)).getValeur());
			if (c != 0)
			{
				return colonne < 0 ? -c : c;
			}
		}
		return 0;
	}
}
