/*
 * Buffer that keeps WDChaine's storage and conversions, reporting type 28.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Buffer : suite d'octets, lue et écrite comme une chaîne.
 */
public class WDBuffer extends WDChaine
{
	@Override
	public int getTypeVar()
	{
		return 28;
	}
}
