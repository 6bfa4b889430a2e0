package fr.pcsoft.wdjava.framework.ihm.cache;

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
}
