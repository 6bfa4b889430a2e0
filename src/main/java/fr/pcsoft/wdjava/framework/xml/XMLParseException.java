/*
 * Checked exception for malformed XML, carrying only a message.
 */
package fr.pcsoft.wdjava.framework.xml;

/**
 * Flux XML mal formé.
 */
public class XMLParseException extends Exception
{
	public XMLParseException(String message)
	{
		super(message);
	}
}
