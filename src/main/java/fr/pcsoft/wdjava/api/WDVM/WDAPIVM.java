/*
 * Virtual machine functions that act on the running project: they change the current language, say
 * whether code runs in editor test mode, read the last error text, trigger a field's event code
 * and end the program.
 */
package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.charset.ValueConverter;
import fr.pcsoft.wdjava.framework.dialogue.DialogRunner;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WindowError;
import fr.pcsoft.wdjava.framework.ihm.ObjetIHM;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Fonctions de la machine virtuelle.
 */
public class WDAPIVM
{
	/**
	 * Change la langue courante : les chaînes multilingues rendent alors le texte de cette nation.
	 * @param nation 5 français, 3 anglais
	 */
	public static void nation(int nation)
	{
		WDProjet.getInstance().setLangueCourante(nation);
	}

	/**
	 * @return faux : l'application tourne sur l'appareil, pas dans le mode test de l'éditeur
	 */
	public static WDObjet enModeTest()
	{
		return new WDBooleen(false);
	}

	/**
	 * @return le message de la dernière erreur signalée
	 */
	public static WDObjet erreurInfo()
	{
		return new WDChaineU(WDErreurManager.getErrorText(WDAppelContexte.getContexte(), 2));
	}

	/**
	 * Exécute un traitement d'un champ : 18 son clic.
	 */
	public static void executeTraitement(ObjetIHM champ, int traitement)
	{
		// Event number 18 is translated to the field's click constant ObjetIHM.PCODE_CLIC; any
		// other number is passed to appelPCode unchanged.
		champ.appelPCode(traitement == 18 ? ObjetIHM.PCODE_CLIC : traitement);
	}

	/**
	 * Affiche le message puis met fin à l'application.
	 */
	public static void finProgramme(WDObjet[] message)
	{
		// The message parts are turned into strings and joined into one text, then shown with an
		// error icon and a single OK button.
		DialogRunner.getInstance().showDialog(DialogRunner.ICONE_ERREUR, StringUtils.join(ValueConverter.objectsToStrings(message)), new String[] {"OK"}, 0);
		ActivityRegistry.getActivityOrCurrent(true).finishAffinity();
		// Throwing here unwinds the calling code, so no statement after finProgramme runs once the
		// activities have been asked to finish.
		throw new WindowError(null);
	}
}
