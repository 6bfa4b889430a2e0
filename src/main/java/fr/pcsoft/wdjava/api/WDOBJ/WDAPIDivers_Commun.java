/*
 * Small helpers. sablier shows or hides an untitled progress indicator through ProgressManager.
 * repriseSaisie ends the current processing by throwing, and so does checkObjectType when the type
 * does not match. animationJoueSurProprieteChamp places a field at its final coordinate.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.FocusError;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.FieldComponent;
import fr.pcsoft.wdjava.framework.ihm.cache.ProgressManager;

/**
 * Fonctions diverses : sablier, reprise de saisie, animation d'une propriété d'un champ.
 */
public class WDAPIDivers_Commun
{
	/**
	 * Affiche ou masque le sablier.
	 */
	public static void sablier(boolean affiche)
	{
		if (affiche)
		{
			ProgressManager.getInstance().showProgress("", false);
		}
		else
		{
			ProgressManager.getInstance().hideProgress();
		}
	}

	/**
	 * Arrête le traitement en cours et donne le focus au champ.
	 */
	public static void repriseSaisie(FieldComponent champ)
	{
		// Always throws, so nothing after the call runs; the field travels inside the FocusError.
		throw new FocusError(champ);
	}

	/**
	 * Amène la propriété "X" ou "Y" d'un champ de sa valeur de départ à sa valeur d'arrivée.
	 */
	public static void animationJoueSurProprieteChamp(FieldComponent champ, String propriete, int depart, int arrivee)
	{
		// Any property other than "X", case ignored, is treated as "Y", and the field is set
		// straight to arrivee.
		if (propriete.equalsIgnoreCase("X"))
		{
			champ.setColonne(arrivee);
		}
		else
		{
			champ.setLigne(arrivee);
		}
	}

	/**
	 * @return l'objet s'il est de la classe demandée ; sinon le paramètre de rang donné est en erreur
	 */
	protected static <T> T checkObjectType(WDObjet objet, int rang, Class<T> classe)
	{
		final T t = objet.checkType(classe);
		if (t == null)
		{
			// The error text is the actual type name followed by the rank in parentheses, for
			// example "<type> (2)".
			WDErreurManager.throwError(objet.getNomType() + " (" + rang + ")");
		}
		return t;
	}
}
