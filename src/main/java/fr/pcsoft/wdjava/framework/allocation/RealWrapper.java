/*
 * Builds a new WDReel from any WDObjet, converted by setValeur at construction.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Réel alloué avec la valeur d'un objet, convertie.
 */
class RealWrapper extends WDReel
{
	RealWrapper(WDObjet valeur)
	{
		setValeur(valeur);
	}
}
