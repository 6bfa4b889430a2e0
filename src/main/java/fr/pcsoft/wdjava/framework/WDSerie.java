/*
 * Wraps an ordered array of values; the array is kept as passed, not copied, so changes made
 * through getTabValeurs show in the series.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Série de valeurs [a, b, ...] : les composantes d'une clé, ou les membres d'une structure dans l'ordre.
 */
public class WDSerie extends WDObjet
{
	private final WDObjet[] m_tabValeurs;

	public WDSerie(WDObjet... valeurs)
	{
		m_tabValeurs = valeurs;
	}

	public WDObjet[] getTabValeurs()
	{
		return m_tabValeurs;
	}

	@Override
	public boolean isSerie()
	{
		return true;
	}
}
