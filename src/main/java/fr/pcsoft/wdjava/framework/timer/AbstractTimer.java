package fr.pcsoft.wdjava.framework.timer;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.FocusError;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WindowError;
import fr.pcsoft.wdjava.framework.ihm.ParentWindow;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

public abstract class AbstractTimer
{
    protected int timerId = 0;
    protected ParentWindow window;
    
    public AbstractTimer(int piTimerId, int piPeriodeDixiemeSecondes, WDCallback loProcedureAppelee, ParentWindow loFenetreParent)
    {
        timerId = piTimerId;
        // On garde une trace de la fenêtre parente
        window = loFenetreParent; 
    }

    public void detach()
    {
    	window = null;    	 
    }
    
	protected void executeCallback(WDCallback loProcedureAppelee)
	{
        boolean fenetreFermee = false;
		if( window != null )
		{
			if( fenetreFermee = !window.estOuverte() )
			{
				// Si la fenêtre a été fermée entre temps, on arrête le timer
				TimerManager.cancelTimer(timerId);
			}
		}

		if( !fenetreFermee )
		{
			// on stocke l'id du timer en cours d'exécution
			TimerManager.executingId = timerId;
			try
			{
				loProcedureAppelee.executerProcedureCallback(new WDObjet[0],1);
			}catch(WindowError e)
			{
				// ignorée
			}
			catch(FocusError fe)
			{
				// on efface la fenêtre de l'erreur
				fe.clearFenetre();
			}
			catch(Exception e)
			{
				WDErreurManager.throwError(e.getMessage());
			}
			finally
			{
				TimerManager.executingId = -1;
			}
		}
	}

    public abstract void start();
    public abstract void stop();
    public int getTimerId() {return timerId;}
}
