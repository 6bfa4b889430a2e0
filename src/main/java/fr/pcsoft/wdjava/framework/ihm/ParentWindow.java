/*
 * Window contract for checking whether it is open, showing and hiding a progress gauge, and
 * registering listeners that run on close.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Fenêtre vue par ses timers et par la jauge de progression.
 */
public interface ParentWindow
{
	boolean estOuverte();

	void afficherJauge(String message, int maximum, int position);

	void masquerJauge();

	/**
	 * L'écouteur est lancé quand la fenêtre se ferme.
	 */
	void ajouterEcouteurFermeture(Runnable ecouteur);
}
