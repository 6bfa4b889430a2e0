/*
 * Lazily created singleton that shows at most one indeterminate progress dialog, attached to the
 * activity returned by ActivityRegistry at show time. A show call while a dialog is up is ignored,
 * keeping the first message. Both calls first drop a dialog whose activity is finishing or
 * destroyed.
 */
package fr.pcsoft.wdjava.framework.ihm.cache;

import android.app.Activity;
import android.app.ProgressDialog;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;

/**
 * Indicateur d'attente (sablier) de l'activité en cours.
 */
public class ProgressManager
{
	private static ProgressManager instance = null;
	private ProgressDialog dialogue = null;
	private Activity activite = null;

	public static synchronized ProgressManager getInstance()
	{
		if (instance == null)
		{
			instance = new ProgressManager();
		}
		return instance;
	}

	public void showProgress(String message, boolean annulable)
	{
		// Runs first, so a dialog lost with its closed window does not block a new one.
		oublierSiFermee();
		if (dialogue == null)
		{
			activite = ActivityRegistry.getActivityOrCurrent(true);
			dialogue = new ProgressDialog(activite);
			dialogue.setIndeterminate(true);
			dialogue.setCancelable(annulable);
			dialogue.setMessage(message);
			dialogue.show();
		}
	}

	public void hideProgress()
	{
		oublierSiFermee();
		if (dialogue != null)
		{
			dialogue.dismiss();
			dialogue = null;
		}
	}

	/**
	 * Oublie l'indicateur d'une fenêtre fermée pendant l'attente (Ferme arrête le traitement avant la fin du
	 * sablier) : il a disparu avec son activité.
	 */
	private void oublierSiFermee()
	{
		// The dialog is only forgotten, not dismissed, because it went away with its activity.
		if (dialogue != null && (activite.isFinishing() || activite.isDestroyed()))
		{
			dialogue = null;
		}
	}
}
