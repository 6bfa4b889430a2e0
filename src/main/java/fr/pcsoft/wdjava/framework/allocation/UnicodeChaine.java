/*
 * Builds a WDChaineU that holds a given Java String, stored through setValeur at construction.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDChaineU;

/**
 * Chaîne Unicode du mode de chaînes du projet (WDObjectFactory.createString).
 */
class UnicodeChaine extends WDChaineU
{
	UnicodeChaine(String valeur)
	{
		setValeur(valeur);
	}
}
