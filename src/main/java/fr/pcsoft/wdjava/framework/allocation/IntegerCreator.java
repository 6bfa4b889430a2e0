package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDEntier;

/**
 * Entier alloué avec sa valeur par défaut.
 */
class IntegerCreator extends WDEntier
{
}
