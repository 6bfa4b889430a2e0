/*
 * Builds a new WDEntier8 from any WDObjet; the constructor's setValeur does the conversion.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Entier sur 8 octets alloué avec la valeur d'un objet, convertie.
 */
class LongWrapper extends WDEntier8
{
	LongWrapper(WDObjet valeur)
	{
		setValeur(valeur);
	}
}
