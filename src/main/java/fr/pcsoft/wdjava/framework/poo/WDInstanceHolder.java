package fr.pcsoft.wdjava.framework.poo;

/**
 * Objet d'une classe du langage, que désigne une instance (WDInstance).
 */
public interface WDInstanceHolder
{
}
