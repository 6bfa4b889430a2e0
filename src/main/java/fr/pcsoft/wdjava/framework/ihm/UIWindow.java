/*
 * Window contract for field navigation and predefined actions, plus a static helper that opens a
 * child window. Callers find the focused field's neighbours through the navigation getters, which
 * can return null at either end.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Fenêtre vue par la navigation entre ses champs et par les actions prédéfinies.
 */
public interface UIWindow
{
	/**
	 * Ouvre une fenêtre du projet, donnée par son nom ou elle-même, avec ses paramètres.
	 */
	static void ouvrirFenetre(WDObjet fenetre, int mode, WDObjet[] parametres)
	{
		// A WDFenetre argument is used as it is; any other object is read as a window name and
		// looked up in the project. Null parameters become an empty array, so ouvreFille is never
		// given null for them.
		WDAPIFenetre_Commun.ouvreFille(fenetre instanceof WDFenetre ? (WDFenetre) fenetre : WDProjet.getInstance().getFenetre(fenetre.getString()),
				parametres != null ? parametres : new WDObjet[0]);
	}

	/**
	 * @return le nom du champ qui a le focus (sur lequel agit une action d'édition), ou null
	 */
	String getChampPrecedent();

	void ferme(boolean traitements, boolean animation, WDObjet valeurRenvoyee);

	void setValeurRenvoyee(WDObjet valeur);

	void iconise();

	void maximise();

	void restaure();

	boolean isMaximisee();

	void captureEcran();

	String getFichierParcouru();

	String getRubriqueParcourue();

	/**
	 * Remet à zéro les champs de la fenêtre.
	 */
	void raz(boolean tous);

	/**
	 * @return le champ navigable qui suit celui qui a le focus, ou null
	 */
	UIField getChampNavigableSuivant();

	/**
	 * @return le champ navigable qui précède celui qui a le focus, ou null
	 */
	UIField getChampNavigablePrecedent();
}
