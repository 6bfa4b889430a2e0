package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDEntier8;

/**
 * Entier sur 8 octets alloué avec sa valeur par défaut.
 */
class LongCreator extends WDEntier8
{
}
