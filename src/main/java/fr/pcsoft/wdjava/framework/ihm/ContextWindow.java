/*
 * Exposes the current window's name, its template name and its activity object.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Fenêtre en cours d'un contexte d'exécution.
 */
public interface ContextWindow
{
	String getNomFenetre();

	String getNomGabarit();

	/**
	 * @return l'activité de la fenêtre
	 */
	Object getUIComp();
}
