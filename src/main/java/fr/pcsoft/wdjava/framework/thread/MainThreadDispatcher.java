package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class MainThreadDispatcher
{
	private final static String messageKey = decrypt(prepareChars(""));
	
	private static UiHandler mainHandler = null;
	
	public static WDObjet callProcedure(String nomProc, WDObjet... tabparam)
	{
		// Si l'appel de précéduer ce fait dans le main thread
		if (isMainThread())
		{
			// On l'exécute directement
			return WDCallback.executerProcWL(nomProc, tabparam);
		}
		else
		{
			// Sinon il faut que l'appel soit synchrone si bien que c'est le script en cours qui doit se synchronizer
			// on utilise donc un wait/notify pour ce faire
			Object[] retour = new Object[1];
			
			// On recherche la procédure
			WDCallback proc = WDCallback.chercherProcedure(nomProc, tabparam.length);
			if (proc == null)
				WDErreurManager.throwError(WDMSG.formatText(messageKey, nomProc));
			try
			{
				synchronized (retour)
				{
					// On poste son exécution au message du Handler qui se trouve dans le UI Thread
					getHandler().postDelayed(new CallbackRunnable(retour, proc, tabparam),50);
					retour.wait();
				}
				// On récupère ensuite le résultat
				if (retour[0] instanceof WDObjet)
					return (WDObjet) retour[0];
				if (retour[0] instanceof Exception)
					WDErreurManager.handleThrowable((Exception) retour[0]);
			}
			catch (InterruptedException e)
			{
			}
		}
		return new WDVoid(nomProc);
	}
	
	public static void runOnMainThread(Runnable thread)
	{
		// Si le thread est déjà le main thread
		if (isMainThread())
			// On l'exécute directement
			thread.run();
		else
			getHandler().post(thread);
	}

	/**
	 * Indique si le thread en cours est le Thread principal de l'application
	 */
	public final static boolean isMainThread()
	{
		return !(Thread.currentThread() instanceof WDThread);
	}
	
	public final static UiHandler getHandler()
	{
		if (mainHandler==null)
			mainHandler = new UiHandler();
		return mainHandler;
	}
	
	/**
	 * Décodage des chaines de caractères de la classe
	 */
	private final static String decrypt(char[] pValue)
	{
		char car;
		for(int i=0,len=pValue.length;len>i;i++)
		{
			car = pValue[i];
			int cle = 0;
			switch(i % 5)
			{
				case 0:cle=0x1a;break;
				case 1:cle=0x14;break;
				case 2:cle=0x38;break;
				case 3:cle=0x26;break;
				default:cle=0x47;break;
			}
			car = (char) (car ^ cle);
			pValue[i] = car;
		}
		return new String(pValue).intern();
	}
	
	/**
	 * Préparation de la clé utilisée pour le décryptage.
	 */
	private final static char[] prepareChars(String pKey)
	{
		char[] lValue = pKey.toCharArray();
		// Si la clé a moins de deux caractères, on modifie son premier caractère
		if (lValue.length==1)
			lValue[0]=(char)(lValue[0]^0x47);
		return lValue;
	}
}
