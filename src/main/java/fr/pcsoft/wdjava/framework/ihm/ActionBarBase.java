/*
 * Abstract holder of an action bar's name and its Android ActionBar; subclasses say whether it is
 * the default one.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.app.ActionBar;

/**
 * Barre d'action d'une fenêtre : son nom et la barre de son activité.
 */
public abstract class ActionBarBase
{
	protected String nom = "";
	protected ActionBar actionBar = null;

	/**
	 * @return vrai pour la barre d'action par défaut de la fenêtre
	 */
	public abstract boolean isActionBarDefaut();
}
