/*
 * Subclasses give a handling mode through getTypeGestion and act on each non-fatal error in
 * traiterErreur.
 */
package fr.pcsoft.wdjava.framework.exception;

/**
 * Traitement des erreurs non fatales posé sur un traitement (PCode).
 */
public abstract class HandlerErreurNonFatale
{
	/**
	 * @return le mode de traitement (5 et 6 : l'erreur non traitée remonte aux traitements appelants)
	 */
	public abstract int getTypeGestion();

	public abstract void traiterErreur(WDErreurNonFatale erreur);
}
