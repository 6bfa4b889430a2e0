/*
 * Resolves a name to an object by looking it up only among the fields of the current window.
 */
package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/**
 * Indirection : l'objet que désigne un nom.
 */
public class WDIndirection
{
	/**
	 * @return le champ de ce nom dans la fenêtre en cours, ou null (le type est celui de l'objet cherché, un champ)
	 */
	public static WDObjet get2(String nom, int type)
	{
		final WDFenetre fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
		// Without a current window the result is null. The type argument plays no part in the
		// lookup.
		return fenetre != null ? fenetre.getChamp(nom) : null;
	}
}
