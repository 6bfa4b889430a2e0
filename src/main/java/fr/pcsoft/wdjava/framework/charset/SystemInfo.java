/*
 * Gives callers the running platform's API level, read from Build.VERSION.SDK_INT.
 */
package fr.pcsoft.wdjava.framework.charset;

import android.os.Build;

/**
 * Informations sur le système de l'appareil.
 */
public class SystemInfo
{
	/**
	 * @return le niveau d'API d'Android de l'appareil
	 */
	public static int getSdkVersion()
	{
		return Build.VERSION.SDK_INT;
	}
}
