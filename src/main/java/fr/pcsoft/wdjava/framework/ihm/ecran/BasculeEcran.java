package fr.pcsoft.wdjava.framework.ihm.ecran;

import android.os.Handler;
import android.os.Looper;

/**
 * Exécution différée dans le thread principal, après le traitement en cours.
 */
public class BasculeEcran
{
	public static void executerDiffere(Runnable action)
	{
		new Handler(Looper.getMainLooper()).post(action);
	}
}
