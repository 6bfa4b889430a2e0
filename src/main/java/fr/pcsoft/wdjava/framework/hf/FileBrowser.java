package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.u.IReleasable;

/**
 * Service d'accès aux données attaché au contexte d'exécution : ce que le cœur (erreurs, threads) en demande.
 */
public interface FileBrowser extends IReleasable
{
	/**
	 * @return le message de la dernière erreur d'accès aux données
	 */
	String getErrorMessage(int info);
}
