/*
 * Runs a callback repeatedly on an Android Handler: start posts this runnable, and each run
 * executes the callback, then reposts itself until stop clears the running flag.
 */
package fr.pcsoft.wdjava.framework.timer;

import android.os.Handler;

import fr.pcsoft.wdjava.framework.ihm.ParentWindow;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

public class HandlerTimer extends AbstractTimer implements Runnable
{
    private int delayMs = 0;
    private boolean running = false;
    private WDCallback callback = null;
    private Handler handler = null;

    public HandlerTimer(int piTimerId, int piPeriodeDixiemeSecondes, WDCallback loProcedureAppelee, ParentWindow loFenetreParent)
    {
    	super(piTimerId, piPeriodeDixiemeSecondes, loProcedureAppelee, loFenetreParent);
        // Each period unit becomes 10 ms, so a period of 50 gives a 500 ms delay.
        delayMs = piPeriodeDixiemeSecondes*10;
        callback = loProcedureAppelee;
    }

    @Override
	public void start()
	{
        running = true;
        // A Handler made with no arguments uses the calling thread's Looper, so every run happens
        // on the thread that called start.
        handler = new Handler();
        handler.postDelayed(this, delayMs);
	}

	@Override
	public void stop()
	{
        running = false;
	}

	@Override
	public void run()
	{
		if( running && handler != null )
			executeCallback(callback);

		// Checked again because the callback may have cancelled this timer through stop; the
		// pending post then ends the loop and drops its references.
		if( running && handler != null )
			handler.postDelayed(this, delayMs);
		else
		{
		    window = null;
		    handler = null;                
		}
	}
}
