/*
 * Callback run once the current PCode block has finished.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Action exécutée à la fin du traitement (PCode) en cours.
 */
public interface IActionFinPCode
{
	void executer();
}
