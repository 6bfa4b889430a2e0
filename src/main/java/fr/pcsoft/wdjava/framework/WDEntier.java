/*
 * Integer value held in a long and reporting type 8; every conversion into it goes through the
 * source's getLong.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Entier.
 */
public class WDEntier extends AllocatedObject
{
	protected long m_lValeur = 0;

	public WDEntier()
	{
	}

	public WDEntier(long valeur)
	{
		m_lValeur = valeur;
	}

	/**
	 * @param valeur nombre sans partie décimale
	 */
	public WDEntier(double valeur)
	{
		// The cast drops the fraction toward zero: 2.9 gives 2 and −2.9 gives −2.
		this((long) valeur);
	}

	public WDEntier(String valeur)
	{
		// Text goes through WDChaine's leading-number read, so "12,7 kg" gives 12.
		this(new WDChaine(valeur));
	}

	public WDEntier(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_lValeur = valeur.getLong();
	}

	@Override
	public String getString()
	{
		return Long.toString(m_lValeur);
	}

	@Override
	public long getLong()
	{
		return m_lValeur;
	}

	@Override
	public double getDouble()
	{
		return m_lValeur;
	}

	@Override
	public boolean getBoolean()
	{
		return m_lValeur != 0;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public int getTypeVar()
	{
		return 8;
	}
}
