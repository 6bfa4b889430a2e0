package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDDateHeure;

/**
 * Date-heure allouée avec sa valeur par défaut.
 */
class DateTimeCreator extends WDDateHeure
{
}
