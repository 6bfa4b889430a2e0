/*
 * Indexed item collection supporting append, insertion at an index, comparator sorting, positional
 * lookup, index selection and clearing.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.util.Comparator;

/**
 * Collection d'éléments indexés.
 */
public interface ItemList {

	public int size();
	public void setIndex(int index);
	public void add(Object objet);
	public void insert(Object objet, int aIndice);
	public void insertItem(Object objet, int aIndice, boolean bSelectionneOld);
	public void sort(Comparator aComparateur);
	public Object get(int i);
	public void clear();

}
