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
	 * @param signe 1 ou -1
	 */
	public WDDuree(int jours, int heures, int minutes, int secondes, int millisecondes, int signe)
	{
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
}
