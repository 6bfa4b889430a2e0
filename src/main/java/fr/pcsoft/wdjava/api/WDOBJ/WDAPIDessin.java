/*
 * Edits and saves the bitmap held by an image field. dRotation replaces the bitmap with a rotated
 * copy. dSauveImageJPEG writes it as JPEG at quality 90 and reports failures through
 * WDErreurManager instead of throwing.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.WDImage;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Fonctions de dessin sur un champ image.
 */
public class WDAPIDessin
{
	/**
	 * Tourne l'image du champ de l'angle donné (en degrés, sens horaire).
	 */
	public static void dRotation(WDImage image, double angle)
	{
		final Bitmap bitmap = image.getBitmap();
		// A field without a bitmap is left as is, with no error.
		if (bitmap != null)
		{
			final Matrix rotation = new Matrix();
			rotation.postRotate((float) angle);
			// With a matrix, createBitmap sizes the result to fit the rotation: 100x50 turned 90
			// degrees becomes 50x100; true filters the resampled pixels.
			image.setBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true));
		}
	}

	/**
	 * Enregistre l'image du champ au format JPEG.
	 */
	public static void dSauveImageJPEG(WDImage image, String chemin)
	{
		final Bitmap bitmap = image.getBitmap();
		if (bitmap == null)
		{
			WDErreurManager.reportError(chemin);
			return;
		}
		// try-with-resources closes the stream on every path, including when compress or the write
		// fails.
		try (FileOutputStream sortie = new FileOutputStream(chemin))
		{
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, sortie);
		}
		catch (IOException e)
		{
			WDErreurManager.reportError(e.getMessage());
		}
	}
}
