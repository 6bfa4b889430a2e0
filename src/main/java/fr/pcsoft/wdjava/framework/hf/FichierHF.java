/*
 * A single-method view of a data file that returns a field, as a WDObjet, from its name.
 */
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Fichier de données vu d'une classe qui s'y lie (WDClasse.binderFichier) : ses rubriques par nom.
 */
public interface FichierHF
{
	WDObjet getRubriqueSansCasseNiAccent(String nom);
}
