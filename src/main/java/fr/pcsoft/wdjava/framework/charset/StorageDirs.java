/*
 * Each call asks the activity that ActivityRegistry reports as current, so results follow that
 * activity; the project and internal directories are both its files directory.
 */
package fr.pcsoft.wdjava.framework.charset;

import android.os.Environment;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;

import java.io.File;

/**
 * Dossiers de l'application : ses données, son cache, et la carte de stockage quand elle est montée.
 */
public class StorageDirs
{
	public static File getDataDir()
	{
		return ActivityRegistry.getCurrentActivity().getFilesDir();
	}

	public static File getProjectDirectory()
	{
		return getDataDir();
	}

	public static File getInternalDir()
	{
		return getDataDir();
	}

	public static File getCacheDir()
	{
		return ActivityRegistry.getCurrentActivity().getCacheDir();
	}

	/**
	 * @return 1 si la carte de stockage est montée, 0 sinon
	 */
	public static int getStorageType()
	{
		// Uses the same test as getExternalDir, so the result is 1 exactly when that method
		// returns a directory.
		return getExternalDir() != null ? 1 : 0;
	}

	/**
	 * @return la carte de stockage, null si elle n'est pas montée
	 */
	public static File getExternalDir()
	{
		// Only MEDIA_MOUNTED counts; a read-only or removed card gives null.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? Environment.getExternalStorageDirectory() : null;
	}
}
