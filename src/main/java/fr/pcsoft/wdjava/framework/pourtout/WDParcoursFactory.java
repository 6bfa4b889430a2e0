package fr.pcsoft.wdjava.framework.pourtout;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.collection.ElementContainer;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe factory permettant la cr&eacute;ation de parcour de collection.
 * 
 */
public class WDParcoursFactory {
	private static final String messageKey = decode(stringToChars(""));
	
	/**
	 * Cr&eacute;er une variable de parcours sur une collection/liste d'&eacute;l&eacute;ments.
	 * 
	 * @param collection
	 *            variable &agrave; laquelle la variable de parcours sera associ&eacute;e.
	 * @return la variable de parcours
	 */
	public static WDObjet creerVariableParcours(WDObjet collection) {
		ElementContainer cont = (ElementContainer) collection.checkType(ElementContainer.class);

		if (cont == null)
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messageKey));

		return cont.creerVariableParcours();
	}
	

	/**
	 * Lancer une boucle PourTout sur une collection/liste d'&eacute;l&eacute;ments. La boucle parcours la collection/liste dans le sens
	 * croissant.
	 * 
	 * @param collection la collection sur laquelle doit s'effectuer le parcours
	 * @param variableSortie WDObjet associ&eacute;e &agrave; la variable de parcours
	 * @return l'objet de parcours
	 */
	public static IWDParcours pourTout(WDObjet collection, WDObjet variableSortie) {
		return pourTout(collection, variableSortie, null, null, null,0);
	}
	

	/**
	 * Lancer une boucle PourTout sur une collection/liste d'&eacute;l&eacute;ments. Le sens du parcours d&eacute;pend des options.
	 * 
	 * @param collection la collection sur laquelle doit s'effectuer le parcours
	 * @param variableSortie WDObjet associ&eacute;e &agrave; la variable de parcours
	 * @param options options du PourTout
	 * @return l'objet de parcours
	 */
	public static IWDParcours pourTout(WDObjet collection, WDObjet variableSortie, int options) {
		return pourTout(collection, variableSortie, null, null, null, options);
	}

	/**
	 * Lancer une boucle PourTout sur une collection/liste d'&eacute;l&eacute;ments. La boucle parcours la collection/liste dans le sens
	 * croissant.
	 * 
	 * @param collection la collection sur laquelle doit s'effectuer le parcours
	 * @param variableSortie WDObjet associ&eacute;e &agrave; la variable de parcours
	 * @param variableIndexSortie la variable dans laquelle l'index du parcours doit &ecirc;tre stock&eacute;
	 * @return l'objet de parcours
	 */
	public static IWDParcours pourTout(WDObjet collection, WDObjet variableSortie, WDObjet variableIndexSortie) {
		return pourTout(collection, variableSortie, variableIndexSortie,null,null,0);
	}

	/**
	 * Lancer une boucle PourTout sur une collection/liste d'&eacute;l&eacute;ments. Le sens du parcours d&eacute;pend des options.
	 * 
	 * @param collection la collection sur laquelle doit s'effectuer le parcours
	 * @param variableSortie WDObjet associ&eacute;e &agrave; la variable de parcours
	 * @param variableIndexSortie la variable dans laquelle l'index du parcours doit &ecirc;tre stock&eacute;
	 * @param options options du PourTout
	 * @return l'objet de parcours
	 */
	public static IWDParcours pourTout(WDObjet collection, WDObjet variableSortie, WDObjet variableIndexSortie, int options) {
		return pourTout(collection, variableSortie, variableIndexSortie,null,null,options);
	}

	/**
	 * Lancer une boucle PourTout sur une collection/liste d'&eacute;l&eacute;ments. La boucle parcours la collection/liste dans le sens
	 * croissant.
	 * 
	 * @param collection la collection sur laquelle doit s'effectuer le parcours
	 * @param variableSortie WDObjet associ&eacute;e &agrave; la variable de parcours
	 * @param variableIndexSortie la variable dans laquelle l'index du parcours doit &ecirc;tre stock&eacute;
	 * @param variableCompteurSortie la variable dans laquelle le compteur doit &ecirc;tre stock&eacute;
	 * @param variableFilsSortie la variable dans laquelle l'&eacute;l&eacute;ment fils courant doit &ecirc;tre stock&eacute;
	 * @return l'objet de parcours
	 */
	public static IWDParcours pourTout(WDObjet collection, WDObjet variableSortie, WDObjet variableIndexSortie,WDObjet variableCompteurSortie,WDObjet variableFilsSortie) {
		return pourTout(collection, variableSortie, variableIndexSortie,variableCompteurSortie,variableFilsSortie, 0);
	}

	/**
	 * Lancer une boucle PourTout sur une collection/liste d'&eacute;l&eacute;ments. Le sens du parcours d&eacute;pend des options.
	 * 
	 * @param collection la collection sur laquelle doit s'effectuer le parcours
	 * @param variableSortie WDObjet associ&eacute;e &agrave; la variable de parcours
	 * @param variableIndexSortie la variable dans laquelle l'index du parcours doit &ecirc;tre stock&eacute;
	 * @param variableCompteurSortie la variable dans laquelle le compteur doit &ecirc;tre stock&eacute;
	 * @param variableFilsSortie la variable dans laquelle l'&eacute;l&eacute;ment fils courant doit &ecirc;tre stock&eacute;
	 * @param options options du PourTout
	 * @return l'objet de parcours
	 */
	public static IWDParcours pourTout(WDObjet collection, WDObjet variableSortie, WDObjet variableIndexSortie,WDObjet variableCompteurSortie,WDObjet variableFilsSortie, int options) {
		ElementContainer cont = (ElementContainer) collection.checkType(ElementContainer.class);

		if (cont == null)
			WDErreurManager.throwError(WDMSG.getFormattedMessage(messageKey));
	
		return cont.creerParcours(variableSortie, variableIndexSortie, variableCompteurSortie,variableFilsSortie, (options & IWDParcours.REVERSE) == IWDParcours.REVERSE, (options & IWDParcours.CLONE) == IWDParcours.CLONE);
	}
	
	private static String decode(char arrayOfChar[])
	{
		for (int i = 0, j = arrayOfChar.length; j > i; i++)
		{
			 switch (i % 5)
			  {
			          case 0:arrayOfChar[i] = (char)(66 ^ arrayOfChar[i]);
			          break;
			          
			         case 1:  arrayOfChar[i] = (char)(80 ^ arrayOfChar[i]);
			          break;
			          
			         case 2:  arrayOfChar[i] = (char)(124 ^ arrayOfChar[i]);
			          break;
			          
			         case 3:  arrayOfChar[i] = (char)(86 ^ arrayOfChar[i]);
			         break;
			          
			         default: arrayOfChar[i] = (char)(71 ^ arrayOfChar[i]);
			  }
		}
	
		return new String (arrayOfChar).intern ();
	}
	
	/**
	 * D&eacute;cod&eacute; les chaines
	 *
	 */
	private static char[] stringToChars(String paramString)
	  {
	    char arrayOfChar[] = paramString.toCharArray ();
	    
	    if (arrayOfChar.length == 1)
	    {
	    	arrayOfChar[0] = (char)(71 ^ arrayOfChar[0]);
	    }
	    return arrayOfChar;
	  }
}
