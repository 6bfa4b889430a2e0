package fr.pcsoft.wdjava.framework.ihm.cache;

import android.app.ProgressDialog;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;

/**
 * Indicateur d'attente (sablier) de l'activité en cours.
 */
public class ProgressManager
{
	private static ProgressManager instance = null;
	private ProgressDialog dialogue = null;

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
		if (dialogue == null)
		{
			dialogue = new ProgressDialog(ActivityRegistry.getActivityOrCurrent(true));
			dialogue.setIndeterminate(true);
			dialogue.setCancelable(annulable);
			dialogue.setMessage(message);
			dialogue.show();
		}
	}

	public void hideProgress()
	{
		if (dialogue != null)
		{
			dialogue.dismiss();
			dialogue = null;
		}
	}
}
