/*
 * Operations that a list-type field exposes for moving, swapping, adding, inserting, modifying and
 * deleting elements by index or selection, adding several elements from one string, reading link
 * values, and reporting the memory flag; it also maps screen data to and from files.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.exception.WDException;

public interface ListeElements extends ScreenFileMapper
{
	void deplacerLigne(int from, int to, boolean deplacerSelection);

	void echangerLigne(int line1, int line2, boolean echangerSelection);

	boolean ajouterElement(String element);

	boolean insererElement(String element, int idx);

	boolean insererElement(String element);

	void modifierElement(String substitute, int idx) throws WDException;

	void modifierElement(String substitute);

	void supprimerElementA(int idx) throws WDException;

	void supprimerElementSelectionne();

	void supprimerTout();

	boolean ajouterElements(String elements);

	String[] valeurGLien(String propValue);

	boolean isMemoire();
}
