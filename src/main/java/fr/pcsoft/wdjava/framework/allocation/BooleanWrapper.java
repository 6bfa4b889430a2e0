/*
 * Boolean whose constructor assigns the given object through setValeur, so the boolean's own
 * assignment rules convert it.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Booléen alloué avec la valeur d'un objet, convertie.
 */
class BooleanWrapper extends WDBooleen
{
	BooleanWrapper(WDObjet valeur)
	{
		setValeur(valeur);
	}
}
