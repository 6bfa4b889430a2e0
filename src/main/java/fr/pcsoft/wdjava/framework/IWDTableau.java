package fr.pcsoft.wdjava.framework;

/**
 * Tableau du langage.
 */
public interface IWDTableau
{
}
