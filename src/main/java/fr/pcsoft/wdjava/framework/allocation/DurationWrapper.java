/*
 * Duration whose constructor assigns the given object through setValeur, so its own assignment
 * rules convert it.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Durée allouée avec la valeur d'un objet, convertie.
 */
class DurationWrapper extends WDDuree
{
	DurationWrapper(WDObjet valeur)
	{
		setValeur(valeur);
	}
}
