/*
 * Abstract accessor for the field component that acts as the container.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Gestion d'un champ conteneur (superchamp, onglet, fenêtre interne).
 */
public abstract class WDConteneurManager
{
	public abstract FieldComponent getChampConteneur();
}
