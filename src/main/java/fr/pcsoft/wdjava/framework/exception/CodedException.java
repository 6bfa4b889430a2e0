/*
 * Exception type that passes a message, and optionally a source string, to
 * AbstractDetailException.
 */
package fr.pcsoft.wdjava.framework.exception;

public class CodedException extends AbstractDetailException
{
	public CodedException(String p_message)
	{
		super(p_message);
	}

	public CodedException(String p_message, String source)
	{
		super(p_message,source);
	}
}
