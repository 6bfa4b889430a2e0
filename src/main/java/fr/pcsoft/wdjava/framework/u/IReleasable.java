package fr.pcsoft.wdjava.framework.u;

/**
 * Service accroché au contexte d'un thread (WDContext), libéré avec lui.
 */
public interface IReleasable extends fr.pcsoft.wdjava.framework.util.IReleasable
{
}
