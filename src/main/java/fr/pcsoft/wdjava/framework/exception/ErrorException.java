/*
 * Detail exception built from a message, or from a message plus a source string.
 */
package fr.pcsoft.wdjava.framework.exception;

public class ErrorException extends AbstractDetailException
{
	public ErrorException(String p_message)
	{
		super(p_message);
	}

	public ErrorException(String p_message, String p_source) {
		super (p_message, p_source);
	}
}
