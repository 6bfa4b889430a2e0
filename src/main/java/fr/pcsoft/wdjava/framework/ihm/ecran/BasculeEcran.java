/*
 * Queues an action on the main thread's handler, so it runs after the current main-thread work
 * finishes.
 */
package fr.pcsoft.wdjava.framework.ihm.ecran;

import fr.pcsoft.wdjava.framework.thread.MainThreadDispatcher;

/**
 * Exécution différée dans le thread principal, après le traitement en cours.
 */
public class BasculeEcran
{
	public static void executerDiffere(Runnable action)
	{
		MainThreadDispatcher.getHandler().post(action);
	}
}
