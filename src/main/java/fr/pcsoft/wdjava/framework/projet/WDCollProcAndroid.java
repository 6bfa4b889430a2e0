/*
 * Brackets a global procedure's run in the current thread's execution context: initExecProcGlobale
 * opens it under the procedure's name and finExecProcGlobale closes it, so both calls must come
 * from the same thread.
 */
package fr.pcsoft.wdjava.framework.projet;

import android.app.Activity;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;

/**
 * Collection de procédures globales : chaque procédure s'exécute dans le contexte d'exécution sous son nom.
 */
public class WDCollProcAndroid
{
	public static void initExecProcGlobale(String nomProcedure)
	{
		WDAppelContexte.getContexte().initPCodeExecProcGlobale(nomProcedure);
	}

	public static void finExecProcGlobale()
	{
		WDAppelContexte.getContexte().finPCode();
	}

	/**
	 * @return l'activité en cours (celle de la fenêtre en cours si l'activité en cours se ferme)
	 */
	public static Activity getActiviteEnCours()
	{
		return ActivityRegistry.getActivityOrCurrent(true);
	}
}
