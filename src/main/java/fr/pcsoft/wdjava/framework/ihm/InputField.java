/*
 * Read and write contract through which masks and filters inspect a field's displayed text and
 * selection, and replace its value without triggering its modification handler.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ de saisie vu par ses masques et ses filtres de saisie : son texte affiché, sa sélection, sa valeur.
 */
public interface InputField
{
	String getTexteAffiche();

	int getDebutSelection();

	int getFinSelection();

	/**
	 * Remplace la valeur du champ sans lancer son traitement de modification.
	 */
	void modifValeurInterne(String valeur);

	void selectionnerTout();

	/**
	 * @return vrai si la saisie passe au champ suivant quand le masque est rempli
	 */
	boolean isFinSaisieAutomatique();
}
