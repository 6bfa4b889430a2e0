/*
 * Navigation view of an object: its tab rank, its window, and whether the object is itself a
 * window.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Objet d'une fenêtre vu par la navigation : son rang de tabulation, sa fenêtre.
 */
public interface UIElement
{
	int _getNumTab();

	ObjetIHM getFenetreMere();

	boolean isFenetre();
}
