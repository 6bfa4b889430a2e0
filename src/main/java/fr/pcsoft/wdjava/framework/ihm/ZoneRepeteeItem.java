package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;

/**
 * Vue d'une ligne de zone répétée : sa zone et son rang (à partir de 0) parmi les lignes.
 */
class ZoneRepeteeItem extends WDLayout
{
	// La zone répétée, sous le nom que lui donnent ceux qui dessinent la ligne (ZoneRepeteeItemLayout)
	final WDZoneRepetee this$0;
	int position = -1;

	ZoneRepeteeItem(WDZoneRepetee zoneRepetee, Context context, int largeur, int hauteur)
	{
		super(context, largeur, hauteur);
		this$0 = zoneRepetee;
	}

	static int _access$900(ZoneRepeteeItem item)
	{
		return item.position;
	}
}
