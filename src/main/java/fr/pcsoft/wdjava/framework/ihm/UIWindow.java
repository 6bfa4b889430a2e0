package fr.pcsoft.wdjava.framework.ihm;

/**
 * Fenêtre vue par la navigation entre ses champs.
 */
public interface UIWindow
{
	/**
	 * @return le champ navigable qui suit celui qui a le focus, ou null
	 */
	UIField getChampNavigableSuivant();

	/**
	 * @return le champ navigable qui précède celui qui a le focus, ou null
	 */
	UIField getChampNavigablePrecedent();
}
