package fr.pcsoft.wdjava.framework.rmi;

/**
 * Objet qu'un serveur d'accès aux données expose à distance.
 */
public interface WDRemote
{
}
