package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Comparator;

/**
 *  classe de comparaison d'objets pour le tri d'un ensemble via une procédure CallBack
 * 
 */
class CallbackComparator implements Comparator
{

	private static final String errorKey = xorDecode(toXorChars(""));
	
	private static String xorDecode(char[] chars){
		int len=chars.length;
		int key=0;
		for (int i = 0; len>i; i++) {
			switch (i%5) {
				case 0:key=95;break;
				case 1:key=107;break;
				case 2:key=16;break;
				case 3:key=73;break;
				case 4:key=89;break;
			}
			chars[i]=(char)((int)chars[i]^key);
		}
		return new String(chars).intern(); //$NON-NLS-1$
	}
         
	private static char[] toXorChars(String keyValue){
		char[] chars = keyValue.toCharArray();
		if (chars.length<2) chars[0]^=89;
		return chars;
	}
   
	/**
	 * procédure de tri de l'ensemble
	 */
	private final WDCallback callback;

	/**
	 * initialisation de l'instance avec une procédure CallBack de tri
	 * 
	 * @param p_callback
	 *            procédure CallBack de tri
	 */
	public CallbackComparator(WDCallback p_callback)
	{
		callback = p_callback;
	}

	/**
	 * {@inheritDoc}
	 */
	public int compare(Object arg0, Object arg1)
	{
		WDObjet wdObj0 = (WDObjet) arg0;
		WDObjet wdObj1 = (WDObjet) arg1;
		int ret = 0;

		WDObjet rep = null;
		try
		{
			rep = (WDObjet) callback.executerProcedureCallback(new WDObjet[]{wdObj0, wdObj1}, 1);
		}
		catch (IllegalArgumentException e)
		{
			WDErreurManager.throwError(e.getMessage());
		}
		catch (Exception e){
			WDErreurManager.throwError(e.getMessage());
		}
		if (rep == null) try{WDErreurManager.throwError(WDMSG.getFormattedMessage(errorKey));}catch (IllegalArgumentException e){throw e;}
		ret = rep.getInt();

		return ret;
	}

}
