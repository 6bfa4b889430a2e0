/*
 * Asks the current activity's whole window to redraw by invalidating its decor view; with no
 * current activity the call does nothing. Invalidation only schedules the redraw.
 */
package fr.pcsoft.wdjava.framework.ihm.cache;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;

import android.app.Activity;
import android.view.View;

/**
 * Invalide l'affichage de l'activité en cours après un changement de ses données.
 */
public class GestionCache
{
	public static void invalider()
	{
		final Activity activite = ActivityRegistry.getCurrentActivity();
		if (activite != null)
		{
			final View racine = activite.getWindow().getDecorView();
			racine.invalidate();
		}
	}
}
