/*
 * Checked exception holding only a message; callers must declare or catch it.
 */
package fr.pcsoft.wdjava.framework.hf.requete;

/**
 * Levée quand la description d'une requête ne peut pas être construite.
 */
public class WDInvalidSQLException extends Exception
{
	public WDInvalidSQLException(String message)
	{
		super(message);
	}
}
