/*
 * Date whose constructor assigns the given object through setValeur, so its own assignment rules
 * convert it.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Date allouée avec la valeur d'un objet, convertie.
 */
class DateWrapper extends WDDate
{
	DateWrapper(WDObjet valeur)
	{
		setValeur(valeur);
	}
}
