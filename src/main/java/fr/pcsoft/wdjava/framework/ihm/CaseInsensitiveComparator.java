/*
 * Orders ListItem objects by their toString text, ignoring case; any other object type makes the
 * cast throw ClassCastException.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.util.Comparator;

public class CaseInsensitiveComparator implements Comparator
{
	final SortedCollection	sortedCollection;

	public CaseInsensitiveComparator(SortedCollection sortedCollection)
	{
		this.sortedCollection = sortedCollection;
	}

	@Override
	public int compare(Object l, Object r)
	{
		return ((ListItem) l).toString().compareToIgnoreCase(((ListItem) r).toString());
	}
}
