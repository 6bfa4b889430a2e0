/*
 * Creates the instances that fill an array of classes or structures, and reports their class,
 * their type code and whether they are dynamic.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Crée les éléments d'un tableau de classes ou de structures.
 */
public interface IWDAllocateur
{
	WDObjet creerInstance();

	Class getClasseWD();

	/**
	 * @return le code du type des éléments (36 : instance de classe)
	 */
	int getTypeWL();

	boolean isDynamique();
}
