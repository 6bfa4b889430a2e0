package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDDuree;

/**
 * Durée allouée avec sa valeur par défaut.
 */
class DurationCreator extends WDDuree
{
}
