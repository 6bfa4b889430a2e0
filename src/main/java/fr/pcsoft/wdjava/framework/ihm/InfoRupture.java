/*
 * Mutable break state whose defaults are nothing shown, not collapsed, and a start index of -1
 * until one is assigned.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Etat d'une rupture pour une ligne de zone répétée.
 */
public class InfoRupture
{
	public boolean hautAffiche = false;
	public boolean basAffiche = false;
	public boolean enroule = false;
	public int indiceDebut = -1;
}
