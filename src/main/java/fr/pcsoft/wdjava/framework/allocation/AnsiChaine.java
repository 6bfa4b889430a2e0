/*
 * ANSI string built from a Java string, which setValeur(String) wraps in a WDChaineU before
 * assigning it.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDChaineA;

/**
 * Chaîne ANSI du mode de chaînes du projet (WDObjectFactory.createString).
 */
class AnsiChaine extends WDChaineA
{
	AnsiChaine(String valeur)
	{
		setValeur(valeur);
	}
}
