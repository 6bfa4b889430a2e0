/*
 * Layout for a window's fields that also keeps a reference to its window, for anchoring.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;

/**
 * Vue qui porte les champs d'une fenêtre, avec sa fenêtre (pour l'ancrage).
 */
class WDWindowLayout extends WDLayout
{
	final WDFenetre fenetre;

	WDWindowLayout(Context context, WDFenetre fenetre)
	{
		super(context);
		this.fenetre = fenetre;
	}
}
