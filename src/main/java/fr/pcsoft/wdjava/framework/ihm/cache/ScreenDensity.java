/*
 * Static display helpers. They report the system density, rotation and orientation, copy the
 * system display metrics into an activity, lock an activity's orientation, and recognise an image
 * type from the first bytes of a buffered stream without consuming them.
 */
package fr.pcsoft.wdjava.framework.ihm.cache;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.Arrays;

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
		// Overwrites the activity's metrics in place with the system's, undoing any density or
		// size scaling applied to the activity's resources.
		activite.getResources().getDisplayMetrics().setTo(Resources.getSystem().getDisplayMetrics());
	}

	/**
	 * @return l'extension de l'image que commence le flux (option 1 : le libellé de son type, sinon son détail), ou
	 *         null si son en-tête n'est pas celui d'un type connu ; le flux est remis où il était
	 */
	public static String detectExtension(BufferedInputStream flux, int option) throws IOException
	{
		final byte[] entete = new byte[ImageType.getMaxLength()];
		// The mark covers exactly the header length, so the reset below stays valid after the
		// read.
		flux.mark(entete.length);
		// read returns -1 at end of stream, which is clamped to 0. The bytes read may be fewer
		// than the buffer holds.
		final int lus = Math.max(0, flux.read(entete));
		// Resetting before matching leaves the stream at its start for the caller whatever the
		// result.
		flux.reset();
		for (ImageType type : new ImageType[] {ImageType.PNG, ImageType.JPEG, ImageType.GIF_87A, ImageType.GIF_89A})
		{
			// Only the bytes actually read are compared. The types are tried in the listed order
			// and the first match wins.
			if (type.matches(Arrays.copyOf(entete, lus)))
			{
				return option == 1 ? type.toString() : type.getDetail();
			}
		}
		return null;
	}

	/**
	 * @return la rotation de l'écran de l'activité depuis son orientation naturelle, en degrés (0, 90, 180, 270)
	 */
	public static int getRotation(Activity activite)
	{
		// Display.getRotation returns 0 to 3 in quarter turns, so ROTATION_270 (3) gives 3 * 90 =
		// 270.
		return activite.getWindowManager().getDefaultDisplay().getRotation() * 90;
	}

	/**
	 * @return l'orientation de l'écran de l'activité : 1 portrait, 2 paysage
	 */
	public static int getOrientation(Activity activite)
	{
		// Configuration.orientation is ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2), or 0
		// when undefined.
		return activite.getResources().getConfiguration().orientation;
	}

	/**
	 * Bloque l'activité dans une orientation (1 portrait, 2 paysage, autre : celle du capteur).
	 *
	 * @return l'orientation demandée
	 */
	public static int setOrientation(Activity activite, int orientation)
	{
		// Any value other than 1 or 2 maps to SCREEN_ORIENTATION_UNSPECIFIED, leaving the choice
		// to the system; the value passed in is returned unchanged.
		activite.setRequestedOrientation(orientation == 1 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				: orientation == 2 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		return orientation;
	}
}
