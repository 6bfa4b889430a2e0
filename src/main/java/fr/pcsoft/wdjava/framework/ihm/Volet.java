/*
 * Pane of a container field: registers child fields under their full names and exposes the initial
 * state, visibility, image and index.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Volet d'un champ conteneur (onglet) : ses propriétés et les champs qu'il reçoit.
 */
public interface Volet
{
	void ajouterFils(String nomComplet, FieldComponent comp);

	WDObjet getEtatInitial();

	WDObjet getImage();

	WDObjet getVisibleInitial();

	boolean isVoletOnglet();

	void setImage(String nom);

	void setIndice(int indice);
}
