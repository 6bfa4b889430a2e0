/*
 * Field bound to a data file: exposes the bound name and its initialisation.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ dont le contenu vient d'un fichier.
 */
public interface ChampLieFichier
{
	String getNomChampLie();

	void initLiaisonFichier();
}
