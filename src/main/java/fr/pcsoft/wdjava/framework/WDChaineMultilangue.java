/*
 * Picks the text at the project's current language rank, or the first text when there is no
 * project or the rank is past the array end; at least one text is needed.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Chaîne écrite dans chaque langue du projet.
 */
public class WDChaineMultilangue
{
	/**
	 * @param textes le texte de chaque langue du projet, dans leur ordre
	 * @return le texte de la langue courante (de la première langue sans projet)
	 */
	public static String getString(String... textes)
	{
		WDProjet projet = WDProjet.getInstance();
		int rang = projet != null ? projet.getRangLangueCourante() : 0;
		return textes[rang < textes.length ? rang : 0];
	}
}
