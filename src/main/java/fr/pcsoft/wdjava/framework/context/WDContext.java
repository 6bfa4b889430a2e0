package fr.pcsoft.wdjava.framework.context;

/**
 * Les services du contexte d'un thread (util.WDContext) sous le nom que les threads lui donnent ici.
 */
public class WDContext extends fr.pcsoft.wdjava.framework.util.WDContext
{
}
