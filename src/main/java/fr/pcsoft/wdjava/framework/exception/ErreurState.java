/*
 * Process-wide error state held in static fields: a message, a detail, a context and a flag, plus
 * WDObjet.ErreurDetectee. reset clears all of them. raiseNonFatal marks an error as detected,
 * stores the message and hands a non-fatal error with empty detail to the current context's
 * handler, without touching the flag or the detail.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class ErreurState {
	private static String   message = "";
	
  private static String   detail = "";
  
  private static boolean flag = false;
  
  private static String context = "";
  
  public static void reset() {
  	message="";
  	detail="";
  	context="";
    flag = false;
    WDObjet.ErreurDetectee.setValeur(false);
  }
  
  public static void setDetail(final String _detail) {
    detail=_detail;
  }
  
  public static void setFlag(final boolean _flag) {
    flag = _flag;
  }
  
  public static void setContext(final String _context) {
    context=_context;
  }
  
  public static boolean isFlag() {
  	return flag;
  }
  
	public static String getDetail() {
		return detail;
	}
	
	public static void raiseNonFatal(final String _message) {
		WDObjet.ErreurDetectee.setValeur(true);
		message=_message;
  	WDAppelContexte.getContexte().executerTraitementErreurNonFatale(new WDErreurNonFatale(_message, ""), 0);
	}
	
	public static String getMessage() {
		return message;
	}
	
	public static String getContext() {
  	return context;
  }
}
