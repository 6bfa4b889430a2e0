/*
 * Shows or hides the soft keyboard for the current activity's window, using its decor view. Both
 * calls do nothing when no activity is current.
 */
package fr.pcsoft.wdjava.framework.ihm.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;

/**
 * Clavier virtuel de l'activité en cours.
 */
public class KeyboardUtils
{
	public static void show()
	{
		final View vue = vue();
		if (vue != null)
		{
			// SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
			clavier().showSoftInput(vue, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	public static void hide()
	{
		final View vue = vue();
		if (vue != null)
		{
			// The decor view's window token identifies the window whose input is hidden.
			clavier().hideSoftInputFromWindow(vue.getWindowToken(), 0);
		}
	}

	private static View vue()
	{
		final Activity activite = ActivityRegistry.getCurrentActivity();
		return activite != null ? activite.getWindow().getDecorView() : null;
	}

	private static InputMethodManager clavier()
	{
		// Looked up again on each call, so it uses whichever activity is current at that moment.
		return (InputMethodManager) ActivityRegistry.getCurrentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
