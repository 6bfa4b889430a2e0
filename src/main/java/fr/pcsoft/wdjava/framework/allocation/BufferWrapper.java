/*
 * Buffer whose constructor assigns the given object through setValeur, so the buffer's own
 * assignment converts it.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Buffer alloué avec la valeur d'un objet, convertie.
 */
class BufferWrapper extends WDBuffer
{
	BufferWrapper(WDObjet valeur)
	{
		setValeur(valeur);
	}
}
