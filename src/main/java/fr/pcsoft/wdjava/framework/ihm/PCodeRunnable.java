package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.exception.WDException;

class PCodeRunnable implements Runnable
{
	final WDObjetAPCodeExtended	extended;

	final int									nId;

	PCodeRunnable(WDObjetAPCodeExtended extended, int nId)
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
