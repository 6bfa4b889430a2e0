/*
 * Detail exception built from a message, or from a message plus a source string.
 */
package fr.pcsoft.wdjava.framework.exception;

public class ValueException extends AbstractDetailException
{
	public ValueException(String p_message)
	{
		super(p_message);
	}

	public ValueException(String p_message, String source)
	{
		super(p_message, source);
	}
}
