/*
 * Date-time whose constructor assigns the given object through setValeur, so its own assignment
 * rules convert it.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Date-heure allouée avec la valeur d'un objet, convertie.
 */
class DateTimeWrapper extends WDDateHeure
{
	DateTimeWrapper(WDObjet valeur)
	{
		setValeur(valeur);
	}
}
