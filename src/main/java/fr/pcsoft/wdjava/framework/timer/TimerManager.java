package fr.pcsoft.wdjava.framework.timer;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.ParentWindow;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;

public class TimerManager
{
	private static final String timerErrorKey = decodeString(stringToChars(""));
	private static long idCounter = 0;
	static ArrayList timers;
	static long executingId = -1;

	public static final synchronized long nextId() {return ++idCounter;}
    /**
     * Planifie un timer qui exécute périodiquement une callback
     * @param plocProcedure procédure à exécuter
     * @param piDelaiDixiemes période en centièmes de seconde.
     * @param plProchainId l'identifiant du timer
     * @param pbDemarrer true si le timer doit être démarré immédiatement.
     * @return l'identifiant du timer
     */
	public static final synchronized long scheduleTimer(String plocProcedure, int piDelaiDixiemes, long plProchainId, boolean pbDemarrer)
	{
		HandlerTimer ht;
		int lIdIndex = 0;
        // On cherche la procédure de callback
		WDCallback lCallback = WDCallback.chercherProcedure(plocProcedure,-1);
		if( lCallback != null )
		{
			if (timers == null)
				timers = new ArrayList();
			int liNbTimers = timers.size();
			// par défaut, le timer est ajouté en fin de liste
			lIdIndex = liNbTimers;
			// s'il y'a déjà un timer avec ce numéro, alors on l'arrête et on le remplace
			for(int i=0; liNbTimers > i;i++)
			{
				ht = (HandlerTimer)timers.get(i);
				if (plProchainId == ht.getTimerId())
				{
					ht.stop();
					timers.remove(i);
					ht.detach();
					// on insère le nouveau à cet emplacement.
					lIdIndex = i;
					break;
				}
			}
			// On crée le timer
			ht = new HandlerTimer((int)plProchainId, piDelaiDixiemes, 
		                          lCallback, 
		                          (ParentWindow) WDAppelContexte.getContexte().getFenetreEnCours());
			// On l'ajoute à la liste des timers
			timers.add(lIdIndex, ht);
			idCounter = Math.max(idCounter, plProchainId);
            // Si demandé, on démarre le timer
			if( pbDemarrer )
			{
				ht.start();
			}
		}else
		{
			// procédure introuvable...
			WDErreurManager.throwError(WDMSG.formatText(timerErrorKey,plocProcedure));
			plProchainId = 0;
		}
		return plProchainId;
	}
	
	/**
	 * Annule un timer alloué et l'efface de la liste des timers
	 * @param piIdTimer id du timer à supprimer.
	 * @return le timer supprimé.
	 */
	public static final synchronized HandlerTimer cancelTimer(int piIdTimer)
	{
		HandlerTimer ht;
        if( timers != null )
		{
			for(int i=0;timers.size() > i;i++)
			{
				ht = (HandlerTimer)timers.get(i);
				// On a trouvé le timer à supprimer ?
				if( piIdTimer == ht.getTimerId() )
				{
             		// On le stoppe
					ht.stop();
					// On l'efface de la liste.
					timers.remove(i);
					ht.detach();
					return ht;
				}
			}
		}
		return null;
	}
	
	public static final int getExecutingId()
	{
		return (int)executingId;
	}

	private static String decodeString(char[] data) {    	 	 
        final int dataLength = data.length;
        for (int i = 0; i < dataLength; i++) {
        	final char c = data[i];
        	final int offset;        	
        	switch (i % 5) {		
        	case 0:
        		offset = 0x6D;
        		break;
        	case 1:
        		offset = 0x4F;
        		break;
        	case 2:
        		offset = 0x8;
        		break;
        	case 3:
        		offset = 0x45;
        		break;
    		default:
        		offset = 0x56;
        	}
            data[i] = (char) (c ^ offset);
        }
        return new String(data).intern();
    }

    private static char[] stringToChars(String plDataToDecrypt) {
        final char[] data = plDataToDecrypt.toCharArray();
        if (data.length == 1) {
            data[0] = (char) (data[0] ^ 0x56);
        }
        return data;
    }
}
