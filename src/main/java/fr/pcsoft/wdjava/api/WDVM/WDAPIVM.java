package fr.pcsoft.wdjava.api.WDVM;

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
}
