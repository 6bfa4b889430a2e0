/*
 * Vibrates the device for a number of milliseconds read from a WDObjet, through the vibrator
 * service of the current activity.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import android.content.Context;
import android.os.Vibrator;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;

/**
 * Vibration de l'appareil.
 */
public class WDAPIVibration
{
	/**
	 * @param duree durée de la vibration en millisecondes
	 */
	public static void vibrationDeclenche(WDObjet duree)
	{
		final Vibrator vibreur = (Vibrator) ActivityRegistry.getActivityOrCurrent(true).getSystemService(Context.VIBRATOR_SERVICE);
		// Without a vibrator service nothing happens and no error is raised.
		if (vibreur != null)
		{
			vibreur.vibrate(duree.getLong());
		}
	}
}
