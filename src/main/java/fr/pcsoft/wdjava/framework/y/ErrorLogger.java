package fr.pcsoft.wdjava.framework.y;

/**
 * Le journal des erreurs (debug.ErrorLogger) sous le nom que ses appelants lui donnent ici.
 */
public class ErrorLogger extends fr.pcsoft.wdjava.framework.debug.ErrorLogger
{
}
