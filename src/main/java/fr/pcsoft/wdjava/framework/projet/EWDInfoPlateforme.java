/*
 * Keys for design-platform measurements: screen width and height, bar heights, and screen DPI.
 */
package fr.pcsoft.wdjava.framework.projet;

/**
 * Caractéristiques de la plateforme de conception que le projet donne (getInfoPlateforme) : taille de l'écran,
 * des barres, densité.
 */
public enum EWDInfoPlateforme
{
	LARGEUR_ECRAN,
	HAUTEUR_ECRAN,
	HAUTEUR_BARRE_BAS,
	HAUTEUR_ACTION_BAR,
	HAUTEUR_BARRE_TITRE,
	HAUTEUR_BARRE_SYSTEME,
	DPI_ECRAN
}
