package fr.pcsoft.wdjava.framework;

/**
 * Valeur simple, que WDObjectFactory alloue d'après son code de type.
 */
public abstract class AllocatedObject extends WDObjet
{
}
