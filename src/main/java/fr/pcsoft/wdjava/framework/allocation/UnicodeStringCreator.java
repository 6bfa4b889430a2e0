package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDChaineU;

/**
 * Chaîne Unicode allouée avec sa valeur par défaut.
 */
class UnicodeStringCreator extends WDChaineU
{
}
