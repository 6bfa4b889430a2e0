/*
 * Shared state for a repeated zone's breaks: the element model they compare, and their ordered
 * list, whose indices drive the recursive checks.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.zr.ModeleZR;

import java.util.ArrayList;

/**
 * Ruptures d'une zone répétée : leurs affichages, dans leur ordre, sur les éléments de la zone.
 */
class RuptureManager
{
	final ModeleZR elements;
	final ArrayList<RuptureAffichage> ruptures = new ArrayList<RuptureAffichage>();

	RuptureManager(ModeleZR elements)
	{
		this.elements = elements;
	}
}
