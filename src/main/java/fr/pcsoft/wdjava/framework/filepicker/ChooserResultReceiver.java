/*
 * Receives the broadcast that carries the media chooser's result for one ChooserTask. It turns the
 * selected Uri into either a display name or a copied file path. The receiver stores that text as
 * the task's result, then always unregisters itself and finishes the task.
 */
package fr.pcsoft.wdjava.framework.filepicker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.charset.StringUtils;

class ChooserResultReceiver extends BroadcastReceiver {
	final ChooserTask chooserTask;
	
	ChooserResultReceiver( ChooserTask p_chooserTask ) {
		super();
		chooserTask = p_chooserTask;
	}

	@Override
	public void onReceive( Context context, Intent intent ) {
		try {
			String result = "";
			// A missing result code reads as 0, so anything other than RESULT_OK leaves the result
			// as "", which is how a cancel reaches the task.
			final int resultCode = intent.getIntExtra( encodedStrings[0], 0 );
			if( resultCode == Activity.RESULT_OK ) {
				Uri selectedfile = intent.getParcelableExtra( encodedStrings[1] );
				try {
					// Videos try the display name first and copy to a temporary file only when no
					// name is found. Images fetch a name only under ALBUM_NO_COPY and otherwise
					// copy; for example, ALBUM_IMAGE alone always copies.
					if( ( chooserTask.nType & MediaPicker.ALBUM_VIDEO ) != 0 ) {
						// La sélection est une vidéo
						// on recupère le nom du média
						result = MediaPicker.getDisplayName( chooserTask.activiteEnCours, selectedfile );
						if( StringUtils.isEmpty( result ) ) {
							// On construit un nom de fichier
							// car on ne connait pas le nom du média
							result = MediaPicker.copyUriToTempFile( chooserTask.activiteEnCours, selectedfile );
						}
					}
					else {
						if( ( chooserTask.nType & MediaPicker.ALBUM_NO_COPY ) != 0 ) {
							// On desire connaitre le nom du média
							result = MediaPicker.getDisplayName( chooserTask.activiteEnCours, selectedfile );
						}
						if( StringUtils.isEmpty( result ) ) {
							result = MediaPicker.copyImageToFile( chooserTask.activiteEnCours, selectedfile );
						}
					}
				} catch( Exception e ) {
					// A failure is handed to the task as its exception, yet the result set below
					// still runs with whatever text was reached.
					ChooserTask.notifyException( chooserTask, e );
				}
			}
			chooserTask.setResult( result );
		} finally {
			// Running in finally makes the receiver single-use and lets the waiting task finish,
			// even if something above throws.
			chooserTask.activiteEnCours.unregisterReceiver( this );
			chooserTask.finish();
		}
	}
	
	
	/*
	Chaines protégées
	 */
	private final static char[] prepareChars( String p_sChaine ) {
		char[] filtre = p_sChaine.toCharArray();
		if (filtre.length < 2) {
			filtre[0]^=0x6a;
		}
		return filtre;
	}
	/*
	 * Décode une chaîne protégée.
	 */
	private final static String decode( char[] filtre ) {
	    // Each character is XORed with one of five constants chosen by its index modulo 5, and the
	    // resulting string is interned.
	    int taille = filtre.length;
	    for( int i = 0; taille > i; i++ ) {
	      switch( i % 5 ){
	         case 0 : filtre[i] ^= 0x54; break;
	         case 1 : filtre[i] ^= 0x38; break;
	         case 2 : filtre[i] ^= 0x26; break;
	         case 3 : filtre[i] ^= 0x1e; break;
	         default : filtre[i] ^= 0x6a; break;
	      }
	    }
	    return new String( filtre ).intern();
	}

	private final static String[] encodedStrings = {
			/*0*/decode( prepareChars( "" ) ),
			/*1*/decode( prepareChars( "" ) ) };
}
