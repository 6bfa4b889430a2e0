/*
 * Detail exception that carries only a message.
 */
package fr.pcsoft.wdjava.framework.exception;

public class TextException extends AbstractDetailException
{
	public TextException(String p_message)
	{
		super(p_message);
	}
}
