/*
 * Timer functions: timerSys hands the procedure name, period and identifier to TimerManager and
 * returns the identifier it gives back, while finTimerSys cancels a timer by identifier.
 */
package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.timer.TimerManager;

/**
 * Timers : une procédure appelée périodiquement par le thread principal.
 */
public class WDAPITimer
{
	/**
	 * @param procedure nom de la procédure à appeler
	 * @param periode période en centièmes de seconde
	 * @param id identifiant du timer
	 * @return l'identifiant du timer
	 */
	public static long timerSys(WDObjet procedure, int periode, long id)
	{
		return TimerManager.scheduleTimer(procedure.getString(), periode, id, true);
	}

	public static void finTimerSys(int id)
	{
		TimerManager.cancelTimer(id);
	}
}
