package fr.pcsoft.wdjava.framework.ihm.cache;

import fr.pcsoft.wdjava.framework.ihm.FieldComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Parcours des champs d'un cadre (une fenêtre) : les navigables d'abord, par ordre de tabulation, puis les autres,
 * par altitude.
 */
public class ParcoursCadre
{
	/**
	 * Holds a sorted private copy, fixed at construction, that getChamps hands out as is.
	 */
	private final List<FieldComponent> champs;

	@SuppressWarnings("unchecked")
	public ParcoursCadre(Collection<FieldComponent> champs)
	{
		// The copy keeps the sort from reordering the caller's collection. The comparator is given
		// this instance, and the sort order depends wholly on it.
		this.champs = new ArrayList<FieldComponent>(champs);
		Collections.sort(this.champs, new TabOrderComparator(this));
	}

	public List<FieldComponent> getChamps()
	{
		return champs;
	}
}
