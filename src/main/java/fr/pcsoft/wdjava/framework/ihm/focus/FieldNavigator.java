package fr.pcsoft.wdjava.framework.ihm.focus;

import fr.pcsoft.wdjava.framework.ihm.UIField;
import fr.pcsoft.wdjava.framework.ihm.UIWindow;

/**
 * Classe de gestion du déplacement automatique du focus au sein des champs d'une fenêtre.
 */
public class FieldNavigator extends FocusBase
{
	protected static FieldNavigator instance = null;

	/**
	 * Renvoie l'instance unique du navigateur de focus.
	 *
	 * @return l'instance unique
	 */
	public static final FieldNavigator getInstance()
	{
		if (instance == null) {
			instance = new FieldNavigator();
		}
		return instance;
	}

	private FieldNavigator()
	{
		super();
	}

	/**
	 * Focus sur le champ suivant dans la fenêtre.
	 *
	 * @return true si le focus a bien été donné sur le champ suivant
	 */
	public boolean focusNext()
	{
		boolean done = false;
		if (navigable) {
			UIWindow window = getWindow();
			if (window != null) {
				UIField nextfield = window.getChampNavigableSuivant();
				if (nextfield != null) {
					nextfield.prendreFocus();
					done = true;
				}
			}
		}
		return done;
	}

	/**
	 * Focus sur le champ précédent dans la fenêtre.
	 *
	 * @return true si le focus a bien été donné sur le champ précédent
	 */
	public boolean focusPrevious()
	{
		boolean done = false;
		if (navigable) {
			UIWindow window = getWindow();
			if (window != null) {
				UIField previousField = window.getChampNavigablePrecedent();
				if (previousField != null) {
					previousField.prendreFocus();
					done = true;
				}
			}
		}
		return done;
	}
}
