/*
 * ANSI string: WDChaine storage reporting type 17.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Chaîne ANSI.
 */
public class WDChaineA extends WDChaine
{
	@Override
	public int getTypeVar()
	{
		return 17;
	}
}
