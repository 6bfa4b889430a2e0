/*
 * IOException subtype offering no-argument, message, and message-plus-cause constructors.
 */
package fr.pcsoft.wdjava.framework.exception;

import java.io.IOException;

public class IOFailureException extends IOException
{
	public IOFailureException()
	{
	}

	public IOFailureException(String message)
	{
	}

	public IOFailureException(String message, Throwable cause)
	{
	}
}
