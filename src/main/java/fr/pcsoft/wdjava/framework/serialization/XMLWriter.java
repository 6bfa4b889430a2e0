/*
 * XML output that is also a Serialiseur: increaseIndent and decreaseIndent adjust the nesting,
 * write emits raw text, and getObjectId names each object within the stream.
 */
package fr.pcsoft.wdjava.framework.serialization;

import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.serialisation.Serialiseur;

import java.io.IOException;

/**
 * Flux XML dans lequel un objet se sérialise.
 */
public interface XMLWriter extends Serialiseur
{
	void increaseIndent();

	void decreaseIndent();

	void write(String texte) throws IOException;

	/**
	 * @return l'identifiant de l'objet dans le flux
	 */
	String getObjectId(WDClasse objet, boolean reference);
}
