/*
 * Runnable that executes one event code block, identified by nId, on the given UI object;
 * WDException propagates unchanged to the caller.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.exception.WDException;

class PCodeRunnable implements Runnable
{
	final ObjetIHM	extended;

	final int									nId;

	PCodeRunnable(ObjetIHM extended, int nId)
	{
		this.extended =extended;
		this.nId      =nId;
	}

	@Override
	public void run()
	{
		try {
			extended.executerPCode(nId);
		}
		catch (WDException e) {
			throw e;
		}
	}
}
