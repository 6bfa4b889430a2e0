/*
 * Duration stored as signed milliseconds in the inherited long. The part getters divide with
 * Java's truncation toward zero, so each part of a negative duration is negative or zero.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Durée : un nombre de millisecondes (négatif possible).
 */
public class WDDuree extends WDEntier
{
	public WDDuree()
	{
	}

	/**
	 * @param millisecondes la durée en millisecondes
	 */
	public WDDuree(long millisecondes)
	{
		super(millisecondes);
	}

	/**
	 * @param signe 1 ou -1
	 */
	public WDDuree(int jours, int heures, int minutes, int secondes, int millisecondes, int signe)
	{
		// 24L makes the whole sum long: 1 day, 2 h, 3 min, 4 s and 5 ms gives ((26 × 60 + 3) × 60
		// + 4) × 1000 + 5 = 93,784,005.
		super(signe * ((((jours * 24L + heures) * 60 + minutes) * 60 + secondes) * 1000 + millisecondes));
	}

	@Override
	public boolean isDuree()
	{
		return true;
	}

	@Override
	public int getTypeVar()
	{
		return 27;
	}

	/**
	 * @return la durée entière en millisecondes
	 */
	public long _getMilliSeconde()
	{
		return m_lValeur;
	}

	public boolean isDureeNegative()
	{
		return m_lValeur < 0;
	}

	// Parties de la durée (négatives pour une durée négative)

	public int _getJour()
	{
		return (int) (m_lValeur / 86400000);
	}

	public int _getHeure()
	{
		// For −90 minutes (−5,400,000 ms) this gives −1, and _getMinute gives −30.
		return (int) (m_lValeur / 3600000 % 24);
	}

	public int _getMinute()
	{
		return (int) (m_lValeur / 60000 % 60);
	}

	public int _getSeconde()
	{
		return (int) (m_lValeur / 1000 % 60);
	}

	public int _getCentiemeSeconde()
	{
		return (int) (m_lValeur / 10 % 100);
	}

	public int _getDixiemeSeconde()
	{
		return (int) (m_lValeur / 100 % 10);
	}
}
