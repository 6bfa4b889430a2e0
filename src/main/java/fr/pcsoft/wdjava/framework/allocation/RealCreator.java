package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDReel;

/**
 * Réel alloué avec sa valeur par défaut.
 */
class RealCreator extends WDReel
{
}
