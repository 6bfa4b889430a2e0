/*
 * Runs each Android lifecycle and input callback for a window activity in a fixed order: first the
 * activity's default Activity behaviour through its listener methods, then the window's own step.
 * Creation, start and stop run their window steps synchronously through runnables. Resume and
 * destroy call the window directly, while pause, restart and the menu callbacks reach only the
 * activity. The Back key and camera results get extra handling.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPICamera;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

/**
 * Cycle de vie des activités des fenêtres : chaque étape Android passe à l'activité (super) puis à sa fenêtre.
 */
public final class ActivityDelegate
{
	private ActivityDelegate()
	{
	}

	public static void onCreate(ActivityListener listener, Bundle savedInstanceState)
	{
		listener.handleCreate(savedInstanceState);
		// Runs on the calling thread right after the platform creation step, so the window always
		// sees an activity that has already been created.
		new OnCreateRunnable(listener.getWDFenetre(), listener).run();
	}

	public static void onStart(ActivityListener listener)
	{
		listener.start();
		new OnStartRunnable(listener.getWDFenetre(), listener).run();
	}

	public static void onResume(ActivityListener listener)
	{
		listener.resume();
		listener.getWDFenetre().activity_onResume(listener.getActivity());
	}

	public static void onPause(ActivityListener listener)
	{
		listener.pause();
	}

	public static void onStop(ActivityListener listener)
	{
		listener.stop();
		new OnStopRunnable(listener).run();
	}

	public static void onRestart(ActivityListener listener)
	{
		listener.restart();
	}

	public static void onDestroy(ActivityListener listener)
	{
		// The window is fetched before teardown so that this same window gets the destroy notice.
		// Release comes last because it may release the window and it drops the listener's cached
		// reference.
		final WDFenetre fenetre = listener.getWDFenetre();
		listener.destroy();
		fenetre.activity_onDestroy(listener.getActivity());
		listener.release();
	}

	/**
	 * La touche Retour déclenche le bouton d'abandon de la fenêtre, s'il y en a un.
	 */
	public static boolean onKeyDown(ActivityListener listener, int keyCode, KeyEvent event)
	{
		// Short-circuit: toucheRetour is called only for Back. If it returns true the key is
		// consumed; otherwise default key handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && listener.getWDFenetre().toucheRetour())
		{
			return true;
		}
		return listener.handleKeyDown(keyCode, event);
	}

	public static boolean onPrepareOptionsMenu(ActivityListener listener, Menu menu)
	{
		return listener.handlePrepareOptionsMenu(menu);
	}

	public static boolean onOptionsItemSelected(ActivityListener listener, MenuItem item)
	{
		return listener.handleOptionsItemSelected(item);
	}

	/**
	 * Retour d'une activité lancée par l'application : la capture de l'appareil photo rend son résultat.
	 */
	public static void onActivityResult(ActivityListener listener, int requestCode, int resultCode, Intent data)
	{
		listener.handleActivityResult(requestCode, resultCode, data);
		// The camera gets the result code only for the capture request, and only after the default
		// handling has run.
		if (requestCode == ActivityRegistry.NOTIF_CAPTURE_IMAGE)
		{
			WDAPICamera.finCapture(resultCode);
		}
	}

	public static void onConfigurationChanged(ActivityListener listener, Configuration newConfig)
	{
		listener.handleConfigurationChanged(newConfig);
	}
}
