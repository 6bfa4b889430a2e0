/*
 * Abstract row model of a repeated zone. Implementations supply the storage, insertion,
 * replacement, removal, sorting and change notification, and the two final accessors at the end
 * only forward to getNombreElements and getElement.
 */
package fr.pcsoft.wdjava.framework.ihm.zr;

import java.util.Comparator;

/**
 * Modèle des éléments (lignes) d'une zone répétée, dans l'ordre où ils s'affichent.
 */
public abstract class ModeleZR
{
	public abstract int getNombreElements();

	public abstract Object getElement(int indice);

	public abstract void ajouterElement(Object element);

	public abstract void insererElement(Object element, int indice);

	public abstract void remplacerElement(Object element, int indice, boolean bModeleTrie);

	public abstract void supprimerElement(int indice);

	@SuppressWarnings("rawtypes")
	public abstract void trier(Comparator cmp);

	public abstract void initialiser();

	/**
	 * @return la liste des éléments (celle de l'implémentation)
	 */
	public abstract Object getListe();

	public abstract void notifierChangement(int debut, int fin);

	/**
	 * Vide le modèle ; l'implémentation vide sa liste.
	 */
	public void vider()
	{
	}

	// Noms sous lesquels les ruptures (RuptureManager) lisent les éléments

	public final int getNbElements()
	{
		// Final, so every subclass answers the break code with exactly the same count as
		// getNombreElements.
		return getNombreElements();
	}

	public final Object getElementAt(int indice)
	{
		return getElement(indice);
	}
}
