/*
 * Immutable pair whose toString returns the label, so any string-based display shows the label and
 * never the stored value.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Elément d'une liste : son libellé, affiché et par lequel la liste se trie, et sa valeur mémorisée.
 */
public class ListItem
{
	final String libelle;
	final String valeur;

	public ListItem(String libelle, String valeur)
	{
		this.libelle = libelle;
		this.valeur = valeur;
	}

	@Override
	public String toString()
	{
		return libelle;
	}
}
