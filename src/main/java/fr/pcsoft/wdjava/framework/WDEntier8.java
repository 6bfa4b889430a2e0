/*
 * Eight-byte integer: WDEntier storage reporting type 9.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Entier sur 8 octets.
 */
public class WDEntier8 extends WDEntier
{
	@Override
	public int getTypeVar()
	{
		return 9;
	}
}
