/*
 * Singleton that hands a file path to Android's media scanner, so that the device gallery indexes
 * the file.
 */
package fr.pcsoft.wdjava.framework.ihm.media;

import android.media.MediaScannerConnection;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;

/**
 * La galerie de médias de l'appareil.
 */
public class MediaGallery
{
	private static final MediaGallery instance = new MediaGallery();

	public static MediaGallery getInstance()
	{
		return instance;
	}

	/**
	 * Fait connaître un fichier (photo, vidéo) à la galerie : Android l'analyse et l'y ajoute.
	 *
	 * @param type 1 pour une photo
	 */
	public void addFile(String chemin, int type, int options)
	{
		// No MIME type and no callback are given, so the scanner infers the type and the result is
		// not reported.
		MediaScannerConnection.scanFile(ActivityRegistry.getCurrentActivity(), new String[] {chemin}, null, null);
	}
}
