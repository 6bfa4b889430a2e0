/*
 * ANSI string whose constructor assigns the given object through setValeur, so the string's own
 * assignment rules convert it.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Chaîne ANSI allouée avec la valeur d'un objet, convertie.
 */
class AnsiStringWrapper extends WDChaineA
{
	AnsiStringWrapper(WDObjet valeur)
	{
		setValeur(valeur);
	}
}
