package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDBooleen;

/**
 * Booléen alloué avec sa valeur par défaut.
 */
class BooleanCreator extends WDBooleen
{
}
