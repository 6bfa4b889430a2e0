package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDMonetaire;

/**
 * Monétaire alloué avec sa valeur par défaut.
 */
class CurrencyCreator extends WDMonetaire
{
}
