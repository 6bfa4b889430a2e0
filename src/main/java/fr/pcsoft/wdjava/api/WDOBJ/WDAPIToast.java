/*
 * Shows a toast by running a ToastRunnable directly on the calling thread, at the bottom and
 * centred.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.ihm.toast.ToastRunnable;

/**
 * Message furtif (toast) en bas de l'écran.
 */
public class WDAPIToast
{
	// Durées
	private static final int TOAST_COURT = 0;

	// Cadrages par défaut : en bas, centré
	private static final int CADRAGE_BAS = 2;
	private static final int CADRAGE_CENTRE = 1;

	public static void toastAffiche(String message)
	{
		// Without a duration the short toast (0) is used.
		toastAffiche(message, TOAST_COURT);
	}

	/**
	 * @param duree 1 pour un toast long, 0 pour un toast court
	 */
	public static void toastAffiche(String message, int duree)
	{
		new ToastRunnable(message, duree, CADRAGE_BAS, CADRAGE_CENTRE).run();
	}
}
