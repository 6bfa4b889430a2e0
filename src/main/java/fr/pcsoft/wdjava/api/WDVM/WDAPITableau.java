/*
 * Array functions for program code. Each public function first passes its argument through the
 * private tableau helper, which checks that it really is a WDTableauBase, then delegates to that
 * array's own method. Adding, counting, removing, clearing and filling from a string therefore all
 * share one type check, and a value of any other type goes to WDErreurManager with its type name
 * instead.
 */
package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauBase;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

/**
 * Fonctions sur les tableaux (indices à partir de 1).
 */
public class WDAPITableau
{
	/**
	 * Ajoute une copie de la valeur à la fin du tableau.
	 */
	public static void tableauAjoute(WDObjet tableau, WDObjet valeur)
	{
		tableau(tableau).ajouterElement(valeur);
	}

	public static WDObjet tableauOccurrence(WDObjet tableau)
	{
		return tableau(tableau).getOccurrence();
	}

	public static void tableauSupprime(WDObjet tableau, WDObjet rang)
	{
		tableau(tableau).supprimerElement(rang.getInt());
	}

	public static void tableauSupprimeTout(WDObjet tableau)
	{
		tableau(tableau).supprimerTout();
	}

	/**
	 * Remplit le tableau avec les parties du texte, découpé par le séparateur.
	 */
	public static void chaineVersTableau(WDObjet texte, WDObjet tableau, String separateur)
	{
		tableau(tableau).depuisChaine(texte.getString(), separateur, "\t");
	}

	private static WDTableauBase tableau(WDObjet tableau)
	{
		WDTableauBase t = tableau.checkType(WDTableauBase.class);
		if (t == null)
		{
			WDErreurManager.throwError(tableau.getNomType());
		}
		return t;
	}
}
