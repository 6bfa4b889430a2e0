package fr.pcsoft.wdjava.framework.ihm.cache;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;

/**
 * Densité de l'écran.
 */
public class ScreenDensity
{
	/**
	 * @return la densité de l'écran en points par pouce
	 */
	public static int getDpi()
	{
		return Resources.getSystem().getDisplayMetrics().densityDpi;
	}

	/**
	 * Rend à l'activité les mesures d'affichage de l'écran (densité, taille).
	 */
	public static void apply(Activity activite)
	{
		activite.getResources().getDisplayMetrics().setTo(Resources.getSystem().getDisplayMetrics());
	}

	/**
	 * @return l'orientation de l'écran de l'activité : 1 portrait, 2 paysage
	 */
	public static int getOrientation(Activity activite)
	{
		return activite.getResources().getConfiguration().orientation;
	}

	/**
	 * Bloque l'activité dans une orientation (1 portrait, 2 paysage, autre : celle du capteur).
	 *
	 * @return l'orientation demandée
	 */
	public static int setOrientation(Activity activite, int orientation)
	{
		activite.setRequestedOrientation(orientation == 1 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				: orientation == 2 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		return orientation;
	}
}
