package fr.pcsoft.wdjava.framework.filepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import fr.pcsoft.wdjava.framework.charset.SystemInfo;
import fr.pcsoft.wdjava.framework.charset.WaitableTask;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.List;

final class ChooserTask extends WaitableTask {
	
	final Activity	activiteEnCours;
	final int		nType;
	
	ChooserTask( int p_nType, Activity p_activity ) {
		super();
		nType = p_nType;
		activiteEnCours = p_activity;
	}

	// Permet au récepteur de transmettre une exception à la tâche
	static void notifyException( ChooserTask p_task, Exception p_exception ) {
		p_task.setException( p_exception );
	}

	@Override
	protected void execute() {
		// On recherche s'il existe une application capable de selectionner un média
		Intent selectImageintent = new Intent( encodedStrings[4] );
		
		final boolean video = ( nType & MediaPicker.ALBUM_VIDEO ) != 0;
		selectImageintent.setType( video ? encodedStrings[3] : encodedStrings[6] );
		final List<ResolveInfo> activitiesList = activiteEnCours.getPackageManager().queryIntentActivities( selectImageintent, PackageManager.MATCH_DEFAULT_ONLY );
		final boolean capable = activitiesList != null && activitiesList.isEmpty() == false;
		
		if( capable ) {
			final ChooserResultReceiver receiver = new ChooserResultReceiver( this );
			// Le résultat n'est accepté que de l'application elle-même
			final IntentFilter filtre = new IntentFilter( encodedStrings[2] );
			if( SystemInfo.getSdkVersion() >= 33 ) {
				activiteEnCours.registerReceiver( receiver, filtre, Context.RECEIVER_NOT_EXPORTED );
			}
			else {
				activiteEnCours.registerReceiver( receiver, filtre );
			}
			
			// On affiche la boite du sélection de média
			// On récupère le titre de la boite de dialogue proposée par l'application
			String dialogTitle = WDProjet.getInstance().getTitreSuivant();
			if( dialogTitle == null ) {
				dialogTitle = WDMSG.formatMessage( video ? encodedStrings[1] : encodedStrings[0] );
			}
			activiteEnCours.startActivityForResult( Intent.createChooser( selectImageintent, dialogTitle ), 4104 );
			// La suite est traitée par ChooserResultReceiver
		}
		else {
			// Pas d'activités capable de gerer le sélection de média
			setException( new MediaException( WDMSG.getFormattedMessage( encodedStrings[5] ) ) );
		}
	}
	
	
	/*
	Chaines protégées
	 */
	private final static String decodeString( char[] filtre ) {
	    int taille = filtre.length;
	    for( int i = 0; taille > i; i++ ) {
	      switch( i % 5 ){
	         case 0 : filtre[i] ^= 0x27; break;
	         case 1 : filtre[i] ^= 0x32; break;
	         case 2 : filtre[i] ^= 0x0f; break;
	         case 3 : filtre[i] ^= 0x65; break;
	         default : filtre[i] ^= 0x5a; break;
	      }
	    }
	    return new String( filtre ).intern();
	}
	private final static char[] encodeChars( String p_sChaine ) {
		char[] filtre = p_sChaine.toCharArray();
		if (filtre.length < 2) {
			filtre[0]^=0x5a;
		}
		return filtre;
	}

	private final static String[] encodedStrings = {
			/*0*/decodeString( encodeChars( "" ) ),
			/*1*/decodeString( encodeChars( "" ) ),
			/*2*/decodeString( encodeChars( "" ) ),
			/*3*/decodeString( encodeChars( "" ) ),
			/*4*/decodeString( encodeChars( "" ) ),
			/*5*/decodeString( encodeChars( "" ) ),
			/*6*/decodeString( encodeChars( "" ) ) };
}
