/*
 * Reads or changes the screen orientation of the window that is current in the calling context.
 * Each method opens a function context under FUNCTION_NAME, takes the current window from
 * WDAppelContexte, passes that window's activity to ScreenDensity, and closes the context in
 * finally. When no window is current, both methods return -1 without touching ScreenDensity.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.cache.ScreenDensity;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.util.WDContext;

public class WDAPIFenetre extends WDAPIFenetre_Commun {

	public static final WDEntier fenOrientation() {
		WDContexte contexte=WDContext.runFunction(FUNCTION_NAME);
		try	{
			WDContexte contexteAppel=WDAppelContexte.getContexte();
			WDFenetre fenetre=(WDFenetre) contexteAppel.getFenetreEnCours();
			int orientation=-1;
			if(fenetre!=null) {
				orientation=ScreenDensity.getOrientation(fenetre.getActivite());
			}
			return(new WDEntier(orientation));
		}
		finally	{
			// Runs even when an exception is thrown, so each runFunction call is matched by
			// finExecFoncWL.
			contexte.finExecFoncWL();
		}
	}

	public static final WDEntier fenOrientation(int orientation) {
		WDContexte contexte=WDContext.runFunction(FUNCTION_NAME);
		try	{
			WDContexte contexteAppel=WDAppelContexte.getContexte();
			WDFenetre fenetre=(WDFenetre) contexteAppel.getFenetreEnCours();
			int resultat=-1;
			if(fenetre!=null) {
				// The value from setOrientation is returned unchanged; -1 stays only when there is
				// no window.
				resultat=ScreenDensity.setOrientation(fenetre.getActivite(),orientation);
			}
			return(new WDEntier(resultat));
		}
		finally	{
			contexte.finExecFoncWL();
		}
	}

	private static final String FUNCTION_NAME=decode(prepareChars(""));

	// Déchiffrement XOR des chaînes
	private static String decode(char[] a) { for(int i1=0,i2=a.length;i2>i1;i1++) { a[i1]=(char) (a[i1]^(i1%5==0?54:i1%5==1?118:i1%5==2?64:i1%5==3?47:86)); } return new String(a).intern(); }
	private static char[] prepareChars(String z) { char[] a=z.toCharArray(); if(a.length==1) a[0]=(char) (a[0]^0x56); return a;}

}
