/*
 * Sorts UIElement objects by ascending tab number, and equal numbers compare as 0. Any other
 * object type throws ClassCastException.
 */
package fr.pcsoft.wdjava.framework.ihm.focus;

import fr.pcsoft.wdjava.framework.ihm.UIElement;

import java.util.Comparator;

public class TabOrderComparator implements Comparator
{
	@Override
	public int compare(Object controle1, Object controle2)
	{
		int iNumTab1 = ((UIElement) controle1)._getNumTab();
		int iNumTab2 = ((UIElement) controle2)._getNumTab();
		// Direct comparison avoids the int overflow that subtracting tab numbers could cause.
		return (iNumTab1 == iNumTab2 ? 0 : (iNumTab1 > iNumTab2 ? 1 : -1));
	}
}
