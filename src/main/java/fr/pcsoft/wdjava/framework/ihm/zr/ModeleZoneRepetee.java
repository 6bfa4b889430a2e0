/*
 * Holds a repeated zone's rows together with the Android ArrayAdapter that displays them. Row
 * access is bounds-checked, and a removal tells the adapter to redraw unless the caller asks it
 * not to.
 */
package fr.pcsoft.wdjava.framework.ihm.zr;

import android.widget.ArrayAdapter;

import fr.pcsoft.wdjava.framework.ihm.ItemRepete;

import java.util.List;

/**
 * Lignes d'une zone répétée et l'adaptateur qui les affiche.
 */
public class ModeleZoneRepetee
{
	private final List<ItemRepete> lignes;
	private final ArrayAdapter<ItemRepete> modeleInterne;

	public ModeleZoneRepetee(List<ItemRepete> lignes, ArrayAdapter<ItemRepete> modeleInterne)
	{
		this.lignes = lignes;
		this.modeleInterne = modeleInterne;
	}

	public ArrayAdapter<ItemRepete> getModeleInterne()
	{
		return modeleInterne;
	}

	public int getNbItems()
	{
		return lignes.size();
	}

	/**
	 * @return la ligne d'indice donné (à partir de 0), ou null
	 */
	public ItemRepete getItem(int indice)
	{
		// Indices below 0 or past the end give null instead of throwing; for example, index 3 of a
		// three-row list gives null.
		return indice >= 0 && indice < lignes.size() ? lignes.get(indice) : null;
	}

	public void supprimerItem(int indice)
	{
		supprimerItem(indice, true);
	}

	/**
	 * @param notifier vrai pour réafficher les lignes
	 */
	public void supprimerItem(int indice, boolean notifier)
	{
		// An out-of-range index removes nothing and triggers no redraw.
		if (indice >= 0 && indice < lignes.size())
		{
			lignes.remove(indice);
			// Passing false lets a caller remove several rows and then notify the adapter only
			// once.
			if (notifier)
			{
				modeleInterne.notifyDataSetChanged();
			}
		}
	}
}
