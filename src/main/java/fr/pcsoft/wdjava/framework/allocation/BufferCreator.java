package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDBuffer;

/**
 * Buffer alloué avec sa valeur par défaut.
 */
class BufferCreator extends WDBuffer
{
}
