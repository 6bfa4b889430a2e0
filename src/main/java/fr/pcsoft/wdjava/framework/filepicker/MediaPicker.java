package fr.pcsoft.wdjava.framework.filepicker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.ErrorException;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;
import fr.pcsoft.wdjava.framework.ihm.cache.ScreenDensity;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;

/**
 * <p>
 * La classe <code>MediaPicker</code> permet d'obtenir des images ou des videos à partir de la gallerie de l'utilisateur
 * </p>
 */
public class MediaPicker {
	/**
	 * Ne copie pas le fichier sélectionné dans un plusieurs répertoires. Utiliser le nom complet de l'image.
	 */
	public final static int ALBUM_NO_COPY = 0x80000000;
	/**
	 * Affiche toutes les images de la gallerie
	 */
	public final static int ALBUM_IMAGE = 0x01;
	/**
	 * Affiche toutes les vidéos de la gallerie
	 */
	public final static int ALBUM_VIDEO = 0x02;
	
	/**
	 * Affiche une boite de dialogue permettant de choisir un média (image ou video) depuis la gallerie.
	 * @param p_nTypeMedia le type de média à afficher
	 * <ul>
	 * <li>{@link #ALBUM_IMAGE}</li>
	 * <li>{@link #ALBUM_VIDEO}</li>
	 * <li>{@link #ALBUM_IMAGE} | {@link #ALBUM_VIDEO}</li>
	 * <li>{@link #ALBUM_NO_COPY} </li>
	 * </ul>
	 * @return le chemin vers le média choisi par l'utilisateur
	 * @throws MediaException en cas d'erreur
	 */
	public final static String pickMedia( int p_nTypeMedia ) throws MediaException {
		final Activity activiteEnCours = ActivityRegistry.getCurrentActivity();
		ChooserTask chooserTask = new ChooserTask( p_nTypeMedia, activiteEnCours );
		try {
			chooserTask.waitFor( 0, "", 0 );
		} catch (Exception e) {
			throw new MediaException( WDMSG.getFormattedMessage( encodedStrings[2] ),
					e.getMessage() );
		}
		return chooserTask.getResult().toString();
	}
	
	/**
	 * Récupère le nom et l'extension d'un média à partir de son Uri.
	 *
	 * @param context The context to use.
	 * @param uri     The Uri to query.
	 */
	static String getDisplayName( Context context, Uri uri ) {
		Cursor cursor = null;
		final String column = encodedStrings[1];
		final String[] projection = {column};
		try {
			cursor = context.getContentResolver().query( uri, projection, null, null, null );
			if( cursor == null )
				return null;
			if( !cursor.moveToFirst() )
				return null;
			
			final int column_index = cursor.getColumnIndex( column );
			if( column_index < 0 ) return null;
			return cursor.getString( column_index );
		} finally {
			if( cursor != null ) {
				if( !cursor.isClosed() ) {
					cursor.close();
				}
			}
		}
	}
	
	protected final static String buildFileName( String ext ) {
		String fichier = encodedStrings[3];
		fichier = StringUtils.format( fichier, new String[]{ String.valueOf(System.currentTimeMillis()), ext.toLowerCase() } );
		return fichier;
	}
	
	final static String copyUriToTempFile( Context context, Uri selectedfile ) throws IOException, ErrorException {
		BufferedInputStream is = null;
		String result = "";
		try {
			ContentResolver cr = context.getContentResolver();
			is = new BufferedInputStream( cr.openInputStream( selectedfile ), 8192 );
			File fichier = FileUtils.createTempFile( encodedStrings[4], "" );
			FileUtils.copyStreamToFile( is, fichier );
			result = fichier.getPath();
		} finally {
			if( is != null ) {
				try {
					is.close();
				} catch( IOException e ) {
				}
			}
		}
		return result;
	}
	
	final static String copyImageToFile( Context context, Uri selectedfile ) throws IOException, ErrorException {
		BufferedInputStream is = null;
		String result = "";
		try {
			ContentResolver cr = context.getContentResolver();
			is = new BufferedInputStream( cr.openInputStream( selectedfile ), 8192 );
			is.mark( Integer.MAX_VALUE );
			final String extension = ScreenDensity.detectExtension( is, 1 );
			try {
				if( StringUtils.isEmpty( extension ) ) {
					throw new IOException( WDMSG.getFormattedMessage( encodedStrings[0] ) );
				}
			} catch( IOException e ) {
				throw e;
			}
			// On recopie l'image sur le disque
			is.reset();
			File fichier = FileUtils.createFile( buildFileName( extension ), false );
			FileUtils.copyStreamToFile( is, fichier );
			result = fichier.getPath();
		} finally {
			if( is != null ) {
				try {
					is.close();
				} catch( IOException e ) {
				}
			}
		}
		return result;
	}
	
	/*
	Chaines protégées
	 */
	private final static String[] encodedStrings = {
			/*0*/decode( prepareChars( "" ) ),
			/*1*/decode( prepareChars( "" ) ),
			/*2*/decode( prepareChars( "" ) ),
			/*3*/decode( prepareChars( "" ) ),
			/*4*/decode( prepareChars( "" ) ) };

	/*
	 * Prépare une chaîne avant son décodage.
	 */
	private final static char[] prepareChars( String p_sChaine ) {
		char[] filtre = p_sChaine.toCharArray();
		if (filtre.length < 2) {
			filtre[0]^=0x2c;
		}
		return filtre;
	}
	/*
	 * Décode une chaîne protégée.
	 */
	private final static String decode( char[] filtre ) {
	    int taille = filtre.length;
	    for( int i = 0; taille > i; i++ ) {
	      switch( i % 5 ){
	         case 0 : filtre[i] ^= 0x2a; break;
	         case 1 : filtre[i] ^= 0x46; break;
	         case 2 : filtre[i] ^= 0x7c; break;
	         case 3 : filtre[i] ^= 0x57; break;
	         default : filtre[i] ^= 0x2c; break;
	      }
	    }
	    return new String( filtre ).intern();
	}
}
