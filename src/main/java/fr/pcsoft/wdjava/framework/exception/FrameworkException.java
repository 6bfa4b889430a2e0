/*
 * A checked exception that carries only its message, so callers must catch it or declare it.
 */
package fr.pcsoft.wdjava.framework.exception;

/**
 * Erreur d'un réglage du framework (jeu de caractères, ...).
 */
public class FrameworkException extends Exception
{
	public FrameworkException(String message)
	{
		super(message);
	}
}
