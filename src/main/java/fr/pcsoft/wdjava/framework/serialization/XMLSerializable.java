/*
 * Two-way XML contract: serialiser_XML writes the object to an XMLWriter, and deserialiser_XML
 * rebuilds it from a node reader, resolving objects already read through the
 * DeserializationContext.
 */
package fr.pcsoft.wdjava.framework.serialization;

import fr.pcsoft.wdjava.framework.exception.ValueException;
import fr.pcsoft.wdjava.framework.xml.reader.XMLNodeReader;

import java.io.IOException;

/**
 * Objet qui s'écrit dans un flux XML et se relit depuis lui.
 */
public interface XMLSerializable
{
	void serialiser_XML(XMLWriter writer) throws IOException;

	void deserialiser_XML(DeserializationContext contexte, XMLNodeReader reader) throws ValueException;
}
