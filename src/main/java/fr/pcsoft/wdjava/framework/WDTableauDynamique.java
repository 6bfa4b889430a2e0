/*
 * A simple array whose release() empties it through supprimerTout; the constructor passes
 * dimensions, depth and element type unchanged to WDTableauSimple.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Tableau dynamique : un tableau simple que l'on vide par release().
 */
public class WDTableauDynamique extends WDTableauSimple
{
	public WDTableauDynamique(int nbDimension, int[] dimensions, int profondeur, int typeElement)
	{
		super(nbDimension, dimensions, profondeur, typeElement);
	}

	public void release()
	{
		supprimerTout();
	}
}
