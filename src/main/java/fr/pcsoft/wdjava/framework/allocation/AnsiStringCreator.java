package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDChaineA;

/**
 * Chaîne ANSI allouée avec sa valeur par défaut.
 */
class AnsiStringCreator extends WDChaineA
{
}
