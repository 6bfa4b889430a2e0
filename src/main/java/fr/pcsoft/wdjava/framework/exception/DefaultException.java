/*
 * Detail exception taking a message and an optional source; the no-argument constructor passes an
 * empty message.
 */
package fr.pcsoft.wdjava.framework.exception;

public class DefaultException extends AbstractDetailException
{
	public DefaultException()
	{
		super("");
	}

	public DefaultException(String p_message)
	{
		super(p_message);
	}

	public DefaultException(String p_message, String source)
	{
		super(p_message, source);
	}
}
