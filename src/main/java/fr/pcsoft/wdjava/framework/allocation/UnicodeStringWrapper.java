/*
 * Builds a new WDChaineU from any WDObjet; the constructor's setValeur converts the object's
 * value.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Chaîne Unicode allouée avec la valeur d'un objet, convertie.
 */
class UnicodeStringWrapper extends WDChaineU
{
	UnicodeStringWrapper(WDObjet valeur)
	{
		setValeur(valeur);
	}
}
