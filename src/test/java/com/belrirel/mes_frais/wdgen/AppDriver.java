package com.belrirel.mes_frais.wdgen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.ihm.FieldComponent;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Drives the app as its user does: starts it from the launcher, follows the windows it opens, answers its
 * dialogs, clicks its controls and reads what they show.
 */
public final class AppDriver
{
	private AppDriver()
	{
	}

	/**
	 * Starts the app from its launcher activity (storage card mounted) and returns the first window's activity,
	 * created and resumed.
	 */
	public static ActivityController<? extends Activity> demarrer()
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final Activity lanceur = Robolectric.buildActivity(GWDPMes_Frais.WDLanceur.class).setup().get();
		return suivre(lanceur);
	}

	/**
	 * @return the activity of the window that the given activity opened last, created and resumed
	 */
	@SuppressWarnings("unchecked")
	public static ActivityController<? extends Activity> suivre(Activity depuis)
	{
		final Intent intent = shadowOf(depuis).getNextStartedActivity();
		try
		{
			final Class<? extends Activity> classe = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(classe, intent).setup();
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * After a window closed (its activity finished), destroys it and brings the window below back to the front.
	 */
	public static void revenir(ActivityController<? extends Activity> fermee, ActivityController<? extends Activity> dessous)
	{
		fermee.pause().stop().destroy();
		dessous.restart().start().resume();
	}

	/**
	 * Answers the next dialog the app shows: types the text in its input (if not null), then clicks its
	 * button (0 for the first). Call it before the action that opens the dialog.
	 */
	public static void repondre(final int bouton, final String texte)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				final Dialog dialogue = ShadowDialog.getLatestDialog();
				if (texte != null)
				{
					((EditText) dialogue.findViewById(android.R.id.custom).getRootView().findViewWithTag(null)).setText(texte);
				}
				((AlertDialog) dialogue).getButton(bouton == 0 ? DialogInterface.BUTTON_POSITIVE
						: bouton == 1 ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_NEUTRAL).performClick();
			}
		});
	}

	/**
	 * @return the Android view of a window's control
	 */
	public static View vue(WDFenetre fenetre, String nom)
	{
		return (View) ((FieldComponent) fenetre.getChamp(nom)).getUIComp();
	}

	/**
	 * Clicks a window's control, as the user's tap does.
	 */
	public static void cliquer(WDFenetre fenetre, String nom)
	{
		vue(fenetre, nom).performClick();
	}

	/**
	 * @return the text a window's control shows
	 */
	public static String texte(WDFenetre fenetre, String nom)
	{
		return ((TextView) vue(fenetre, nom)).getText().toString();
	}
}
