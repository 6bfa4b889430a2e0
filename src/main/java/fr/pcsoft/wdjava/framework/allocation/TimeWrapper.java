/*
 * Builds a new WDHeure from any WDObjet, converted by setValeur at construction.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Heure allouée avec la valeur d'un objet, convertie.
 */
class TimeWrapper extends WDHeure
{
	TimeWrapper(WDObjet valeur)
	{
		setValeur(valeur);
	}
}
