/*
 * Keeps stopwatches keyed by an integer id in one list, created lazily. startTimer creates or
 * reuses the stopwatch for an id, and the other calls look it up by id. A lookup that finds no
 * stopwatch raises error 1125, with the id formatted into the message. release empties the list,
 * and the next startTimer builds a new one.
 */
package fr.pcsoft.wdjava.framework.util;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.charset.Stopwatch;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Gère des chronomètres identifiés par un numéro
 */
public class ElapsedTimers implements IReleasable
{
    private static final String errorKey = decodeString(stringToChars(""));
    private ArrayList entries = null;
	/**
	 * Recherche si le chronomètre d'id spécifié existe.
	 * @param iTempsId l'identifiant du chronomètre.
	 * @return l'indice du chronomètre, -1 s'il n'a pas été trouvé
	 */
	private final int indexOfId(int iTempsId)
	{
		// A list that has never been created, or has been released, counts as "not found" and
		// gives -1.
		if( entries != null )
		{
            int i = 0; 
			// The iterator gives no position, so i is advanced beside it; the first match wins, so
			// the third stopwatch gives 2.
			for (Iterator it = entries.iterator(); it.hasNext();i++)
			{
                if( iTempsId == ((Stopwatch) it.next()).getId())
                {
                    return i;
                }
			}
		}
		return -1;
	}

    private static String decodeString(char[] data) {    	 	 
        final int dataLength = data.length;
        for (int i = 0; i < dataLength; i++) {
        	final char c = data[i];
        	final int offset;        	
        	switch (i % 5) {		
        	case 0:
        		offset = 0x2B;
        		break;
        	case 1:
        		offset = 0x3D;
        		break;
        	case 2:
        		offset = 0x18;
        		break;
        	case 3:
        		offset = 0x19;
        		break;
    		default:
        		offset = 0x69;
        	}
            data[i] = (char) (c ^ offset);
        }
        return new String(data).intern();
    }

    private static char[] stringToChars(String plDataToDecrypt) {
        final char[] data = plDataToDecrypt.toCharArray();
        if (data.length < 2) {
            data[0] = (char) (data[0] ^ 0x69);
        }
        return data;
    }

	/**
	 * Arrête un chronomètre et retourne le temps écoulé
	 */
	public long stopAndGetElapsed(int iTempsId)
	{	
		int index = indexOfId(iTempsId);
		if( index < 0 )
		{
			WDErreurManager.throwError(WDMSG.formatText(errorKey, String.valueOf(iTempsId)), "", 1125);
		}
		final Stopwatch obj = (Stopwatch)entries.get(index);
        // Pausing before the read keeps the returned time equal to what later getElapsed calls
        // report until the stopwatch is started again.
        obj.pause();
        return  obj.getElapsed();
	}

	public long getElapsed(int iTempsId)
	{
		int index = indexOfId(iTempsId);
		if( index < 0 )
		{
			WDErreurManager.throwError(WDMSG.formatText(errorKey, String.valueOf(iTempsId)), "", 1125);
        }
		
		return  ((Stopwatch)entries.get(index)).getElapsed();
	}
	
	public void restartTimer(int iTempsId)
	{
		int index = indexOfId(iTempsId);
		if( index < 0 )
			WDErreurManager.throwError(WDMSG.formatText(errorKey, String.valueOf(iTempsId)), "", 1125);
		((Stopwatch)entries.get(index)).restart();
	}
	
	public void startTimer(int iTempsId)
	{
		Stopwatch obj = null;
		int index = indexOfId(iTempsId);
		// Looking up the id first keeps ids unique. Starting id 3 twice reuses one stopwatch, and
		// a new id is appended at the end.
		if (index >= 0)
		{
			obj = (Stopwatch)entries.get(index);
		}
		else
		{
		    obj = new Stopwatch(iTempsId);
			if( entries == null )
				entries = new ArrayList();
			entries.add(obj);
        }
		if( obj != null )
			obj.start();
    }

	@Override
	public void release()
	{
       // The list is set to null as well as cleared, so lookups report "not found" until
       // startTimer creates a new one.
       if (entries != null)
       {
           entries.clear();
           entries = null;
       }
	}
}
