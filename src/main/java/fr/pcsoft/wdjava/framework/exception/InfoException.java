/*
 * Detail exception built from a message, or from a message plus a source string.
 */
package fr.pcsoft.wdjava.framework.exception;

public class InfoException extends AbstractDetailException
{
	public InfoException(String p_message)
	{
		super(p_message);
	}

	public InfoException(String p_message, String source)
	{
		super(p_message, source);
	}
}
