/*
 * Builds a new WDEntier from any WDObjet; the constructor's setValeur does the conversion.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Entier alloué avec la valeur d'un objet, convertie.
 */
class IntegerWrapper extends WDEntier
{
	IntegerWrapper(WDObjet valeur)
	{
		setValeur(valeur);
	}
}
