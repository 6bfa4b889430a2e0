/*
 * Layout for one row of a repeated zone. It keeps a fixed link to its zone and a position that
 * starts at -1, below any valid row.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;

/**
 * Vue d'une ligne de zone répétée : sa zone et son rang (à partir de 0) parmi les lignes.
 */
class ZoneRepeteeItem extends WDLayout
{
	final WDZoneRepetee zoneRepetee;
	int position = -1;

	ZoneRepeteeItem(WDZoneRepetee zoneRepetee, Context context, int largeur, int hauteur)
	{
		super(context, largeur, hauteur);
		this.zoneRepetee = zoneRepetee;
	}
}
