package fr.pcsoft.wdjava.framework.poo;

/**
 * Classe du langage, classe par défaut d'une instance dynamique.
 */
public interface ClasseDynamique
{
}
