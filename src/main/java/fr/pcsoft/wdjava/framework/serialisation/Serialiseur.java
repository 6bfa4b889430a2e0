/*
 * Member writer for serialisation: the member in progress is named with setNomMembre, written with
 * serialiserMembre, and then cleared with null.
 */
package fr.pcsoft.wdjava.framework.serialisation;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.io.IOException;

/**
 * Écrit les membres d'un objet sérialisé.
 */
public interface Serialiseur
{
	/**
	 * @param nom le membre en cours d'écriture (null après lui)
	 */
	void setNomMembre(String nom);

	void serialiserMembre(String nom, WDObjet valeur) throws IOException;
}
