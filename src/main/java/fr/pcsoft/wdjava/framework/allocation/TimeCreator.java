package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDHeure;

/**
 * Heure allouée avec sa valeur par défaut.
 */
class TimeCreator extends WDHeure
{
}
