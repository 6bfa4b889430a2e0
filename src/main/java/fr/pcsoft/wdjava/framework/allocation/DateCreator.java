package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDDate;

/**
 * Date allouée avec sa valeur par défaut.
 */
class DateCreator extends WDDate
{
}
