package fr.pcsoft.wdjava.framework.thread;

/**
 * Interface permettant de gérer les demandes d'enregistrement/destruction des threads
 */
public interface ThreadRegistry
{
	void enregistrerThread(WDThread pThread);
	void supprimerThread(WDThread pThread);
	
	/**
	 * basculer vers le mode arret du registre (si necessaire)
	 */
	void stopperThread();
}
