/*
 * Reads and writes one attribute of one row of a repeated zone, going through the attribute's zone
 * and its column index. The row index is 0-based.
 */
package fr.pcsoft.wdjava.framework.ihm.zr;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ItemRepete;

/**
 * Attribut d'une ligne de zone répétée (indice de ligne à partir de 0).
 */
public class AttributItemZR extends WDObjet
{
	private final WDAttributZR attribut;
	private final int indiceItem;

	public AttributItemZR(WDAttributZR attribut, int indiceItem)
	{
		this.attribut = attribut;
		this.indiceItem = indiceItem;
	}

	@Override
	public WDObjet getValeur()
	{
		final ItemRepete item = attribut.zone.getItem(indiceItem);
		final WDObjet valeur = item != null ? item.getValeurAttribut(attribut.indice) : null;
		// Falls back first to the attribute default and then to an empty string, so a missing row
		// or a row without a value never gives null.
		return valeur != null ? valeur : attribut.defaut != null ? attribut.defaut : new WDChaineU("");
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		final ItemRepete item = attribut.zone.getItem(indiceItem);
		if (item != null)
		{
			// Stores the unwrapped value. A row index out of range changes nothing and redraws
			// nothing.
			item.setValeurAttribut(attribut.indice, valeur != null ? valeur.getValeur() : null);
			// Only the changed row is reported to the zone.
			attribut.zone.notifModificationModele(indiceItem, indiceItem);
		}
	}
}
