/*
 * Static helpers that read the device through Android APIs: a screen size test, whether the
 * default locale's language is French, debug logging, and a photo's rotation in degrees taken from
 * its EXIF orientation tag. DonneRotationImage reads the tag from the file and passes it to
 * exifOrientationToDegrees.
 */
package com.belrirel.mes_frais.wdgen;

import android.media.ExifInterface;
import android.util.Log;

import fr.pcsoft.wdjava.framework.projet.WDCollProcAndroid;

class GWDCPCOL_Java extends WDCollProcAndroid {
	static boolean gbDejaTeste = false;

	static boolean gbEnModeFrançais = false;
	
	// --- Procédure externe
	public static boolean EnModetablette() {
		// Tablette si la plus petite dimension de l'écran (en pouces, division entière) dépasse 3
		return !(Math.min(getActiviteEnCours().getResources().getDisplayMetrics().widthPixels,
				getActiviteEnCours().getResources().getDisplayMetrics().heightPixels)
				/ getActiviteEnCours().getResources().getDisplayMetrics().densityDpi <= 3f);
	}
	

	public static boolean EnModeFrançais() {
		if (!gbDejaTeste) {
			android.util.Log.i("Mes Frais", "langage: " + java.util.Locale.getDefault().getLanguage());
			
			// Compares only the language codes of the default locale and Locale.FRENCH, so any
			// French regional locale counts as French.
			gbEnModeFrançais = java.util.Locale.getDefault().getLanguage().equals(java.util.Locale.FRENCH.getLanguage()) ? true : false;
			return gbEnModeFrançais;
		}
		else
			return gbEnModeFrançais;
	}
	
	public static void TraceDebug(String sMessage){
		Log.d("Mes Frais", sMessage);
	}
	
	public static int DonneRotationImage(String sNom) {

		int iOrientation;
		ExifInterface exif;

		try {
			exif = new ExifInterface(sNom);
			iOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

		} catch (Exception e) {
			Log.e("Mes Frais", e.toString());
			// A file that is missing or cannot be read falls back to 0, which the mapping below
			// turns into 0 degrees.
			iOrientation = 0;
		}

		return (int)exifOrientationToDegrees(iOrientation);
	}
	
	public static float exifOrientationToDegrees(int iExifOrientation) {
	    if (iExifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
	        return 90;
	    } else if (iExifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
	        return 180;
	    } else if (iExifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
	        return 270;
	    }
	    // Normal, undefined and mirrored orientations, and any other value, all give 0.
	    return 0;
	}
	
}
