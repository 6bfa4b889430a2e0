/*
 * Detail exception that carries only a message.
 */
package fr.pcsoft.wdjava.framework.exception;

public class WarningException extends AbstractDetailException
{
	public WarningException(String p_message)
	{
		super(p_message);
	}
}
