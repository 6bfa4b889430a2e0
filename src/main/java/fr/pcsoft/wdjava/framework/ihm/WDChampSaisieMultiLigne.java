/*
 * Input field identical to the single-line one except that the multiline switch is on.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ de saisie sur plusieurs lignes.
 */
public class WDChampSaisieMultiLigne extends WDChampSaisieSimple
{
	@Override
	boolean isMultiLigne()
	{
		return true;
	}
}
