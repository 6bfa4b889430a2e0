package fr.pcsoft.wdjava.framework.ihm.action;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.ClipboardUtils;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;
import fr.pcsoft.wdjava.framework.ihm.cache.ScreenDensity;

/**
 * <p>
 * {@summary Classe gérant l'exécution des actions prédéfinies complémentaires.}
 * </p>
 */
public class ExtendedPredefinedAction extends WDActionPredefinie
{

	/**
	 * Exécute une action prédéfinie de type spécifique.
	 * <br>
	 * @param idActionPred type exact de l'action.
	 * @param theValues tableau des valeurs utilisées par l'action.
	 * @return true si l'action a été exécutée.
	 */
	public static boolean executeExtraAction(int idActionPred, WDObjet[] theValues)
	{
		boolean bActionExecuted = true;
		switch (idActionPred) {
			case CLIPBOARD_SET_TEXT:
				checkArgCount(1, theValues);
				ClipboardUtils.setClipboardText(theValues[0]);
				break;
			case ACTIVITY_DISPLAY:
				ScreenDensity.apply(ActivityRegistry.getCurrentActivity());
				break;
			default:
				bActionExecuted = false;
		}
		return bActionExecuted;
	}

}
