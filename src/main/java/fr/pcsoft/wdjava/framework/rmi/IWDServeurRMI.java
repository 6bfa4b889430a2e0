/*
 * Remote file-access server: getHF hands back its WDHFRemote, or throws IOFailureException when it
 * cannot.
 */
package fr.pcsoft.wdjava.framework.rmi;

import fr.pcsoft.wdjava.api.WDHF.WDHFRemote;
import fr.pcsoft.wdjava.framework.exception.IOFailureException;

/**
 * Serveur distant d'accès aux fichiers : il rend son accès.
 */
public interface IWDServeurRMI extends WDRemote
{
	WDHFRemote getHF() throws IOFailureException;
}
