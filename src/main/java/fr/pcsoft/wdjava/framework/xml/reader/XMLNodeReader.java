/*
 * Cursor over an XML tree: moveToFirstChild and moveToNextSibling walk it and report whether a
 * node was reached, getPosition and setPosition save and restore the cursor, and applyFilter
 * limits which nodes count until removeFilter.
 */
package fr.pcsoft.wdjava.framework.xml.reader;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.xml.XMLParseException;

/**
 * Lecture d'un flux XML nœud par nœud.
 */
public interface XMLNodeReader
{
	String getNodeName() throws XMLParseException;

	/**
	 * @return 1 pour un élément
	 */
	int getNodeType() throws XMLParseException;

	WDObjet getValue() throws XMLParseException;

	boolean moveToFirstChild() throws XMLParseException;

	boolean moveToNextSibling() throws XMLParseException;

	int getPosition();

	void setPosition(int position, int profondeur) throws XMLParseException;

	/**
	 * Restreint les nœuds lus à ceux que le filtre retient, jusqu'à removeFilter.
	 */
	void applyFilter(String nom, boolean sensible, int type, int options, boolean inverse, int profondeur);

	void removeFilter();

	boolean findNode(String nom) throws XMLParseException;
}
