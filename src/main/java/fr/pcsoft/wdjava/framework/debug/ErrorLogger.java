/*
 * Sends every message to one java.util.logging logger, with the level set by the method: log uses
 * FINE, logMessage INFO, logWarning and the check methods WARNING, and the error methods SEVERE.
 * The check methods only log and never throw, so execution goes on past a failed condition.
 */
package fr.pcsoft.wdjava.framework.debug;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Journal des erreurs et des vérifications internes du framework (java.util.logging, logcat sous Android).
 */
public class ErrorLogger
{
	private static final Logger LOG = Logger.getLogger("WDFramework");

	public static void log(String message)
	{
		LOG.fine(message);
	}

	public static void log(String message, Throwable e)
	{
		LOG.log(Level.FINE, message, e);
	}

	public static void logMessage(String message)
	{
		LOG.info(message);
	}

	public static void logWarning(String message, Throwable e)
	{
		LOG.log(Level.WARNING, message, e);
	}

	public static void error(String message)
	{
		LOG.severe(message);
	}

	public static void logError(String message)
	{
		LOG.severe(message);
	}

	public static void logError(String message, Throwable e)
	{
		LOG.log(Level.SEVERE, message, e);
	}

	public static void logException(String message, Throwable e)
	{
		LOG.log(Level.SEVERE, message, e);
	}

	public static void logError(String message, StackTraceElement[] pile)
	{
		// A Throwable is built only to carry the given stack, so the log shows that stack instead
		// of this call site.
		Throwable t = new Throwable(message);
		t.setStackTrace(pile);
		LOG.log(Level.SEVERE, message, t);
	}

	/**
	 * Note le message quand la condition n'est pas remplie.
	 */
	public static void check(boolean condition, String message)
	{
		if (!condition)
		{
			LOG.warning(message);
		}
	}

	/**
	 * assertTrue and checkAssertion both delegate to check, so all three behave the same.
	 */
	public static void assertTrue(boolean condition, String message)
	{
		check(condition, message);
	}

	public static void checkAssertion(boolean condition, String message)
	{
		check(condition, message);
	}

	/**
	 * @return faux : l'application n'est pas lancée depuis l'environnement de développement
	 */
	public static boolean isDebugMode()
	{
		return false;
	}
}
