/*
 * Takes a photo by starting the device's image capture activity and blocking in
 * AndroidNative.waitForMessage. The wait ends when finCapture, called with the activity result,
 * posts the awaited message. Two static fields carry state between the two calls: attente holds
 * the message id and capturee records whether the result was RESULT_OK. A second call overwrites
 * both fields, so one capture is pending at a time.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;

import fr.pcsoft.wdandroid.core.AndroidNative;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.StorageDirs;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;

import java.io.File;

/**
 * Appareil photo : l'application de capture de l'appareil prend la photo, l'appelant attend son retour.
 */
public class WDAPICamera
{
	private static int attente = 0;
	private static boolean capturee = false;

	/**
	 * Lance l'application de capture et attend qu'elle rende la main.
	 *
	 * @param type 2 pour une photo
	 * @return le chemin de la photo prise, "" si la capture est annulée
	 */
	public static WDObjet videoLanceAppli(int type)
	{
		final Activity activite = ActivityRegistry.getActivityOrCurrent(true);
		// A timestamped name in the cache directory gives each capture its own file.
		final File photo = new File(StorageDirs.getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
		// Only the file name goes into the URI; the path returned at the end is the local file of
		// that name, checked with isFile.
		final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("content://" + activite.getPackageName() + ".capture/" + photo.getName()));
		attente = AndroidNative.newMessageId();
		// Cleared before starting, so a success left over from an earlier capture cannot count.
		capturee = false;
		activite.startActivityForResult(intent, ActivityRegistry.NOTIF_CAPTURE_IMAGE);
		// No timeout, other messages dispatched, no cancellation: the wait lasts until finCapture
		// posts.
		AndroidNative.waitForMessage(0, attente, true, null);
		// Both checks must pass: a cancelled result, or an OK result with no file written, gives
		// "".
		return new WDChaineU(capturee && photo.isFile() ? photo.getPath() : "");
	}

	/**
	 * Retour de l'application de capture (résultat de l'activité).
	 */
	public static void finCapture(int resultat)
	{
		capturee = resultat == Activity.RESULT_OK;
		// Message.obtain leaves arg1 at 0, so waitForMessage reports arrival rather than expiry.
		Message.obtain(AndroidNative.getHandler(), attente).sendToTarget();
	}
}
