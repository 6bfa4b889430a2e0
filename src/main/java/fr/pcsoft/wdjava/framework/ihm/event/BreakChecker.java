/*
 * Always reports that no break was requested, whatever options are passed.
 */
package fr.pcsoft.wdjava.framework.ihm.event;

/**
 * Demande d'interruption d'un traitement long par l'utilisateur (Ctrl+Pause sur un poste) : un appareil
 * Android n'en a pas.
 */
public class BreakChecker
{
	public static boolean isBreakRequested(int options)
	{
		return false;
	}
}
