/*
 * Navigation contract for a field: take focus, run a handler, and copy, cut or paste.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ vu par la navigation entre les champs.
 */
public interface UIField
{
	void prendreFocus();

	void appelPCode(int type);

	// Actions d'édition sur le texte sélectionné du champ
	void copier();

	void couper();

	void coller();
}
