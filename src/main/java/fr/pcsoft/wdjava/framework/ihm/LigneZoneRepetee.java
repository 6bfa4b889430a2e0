/*
 * Package-private contract that gives one attribute value of a row, looked up by attribute index.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Ligne de zone répétée vue par l'indexeur de ses sections (AlphaSectionObserver) : la valeur d'un attribut.
 */
interface LigneZoneRepetee
{
	WDObjet getValeurAttribut(int indiceAttribut);
}
