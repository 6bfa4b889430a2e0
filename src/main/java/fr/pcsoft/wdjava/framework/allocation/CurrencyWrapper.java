/*
 * Monetary whose constructor assigns the given object through WDMonetaire.setValeur, which reads
 * it as an exact decimal with WDObjet.decimal.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Monétaire alloué avec la valeur d'un objet, convertie.
 */
class CurrencyWrapper extends WDMonetaire
{
	CurrencyWrapper(WDObjet valeur)
	{
		setValeur(valeur);
	}
}
