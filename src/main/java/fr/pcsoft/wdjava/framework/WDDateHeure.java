/*
 * Date with a time of day: the date fields come from WDDate, and the time lives in its own
 * WDHeure, to which the time getters, string slices and SansVerif setters delegate. Strings are
 * the eight date digits followed by the nine time digits.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Date et heure : "AAAAMMJJHHMMSSmmm" en chaîne. Une nouvelle date-heure vaut le moment courant.
 */
public class WDDateHeure extends WDDate
{
	/**
	 * Initialised after WDDate's constructor has run; without an argument it holds the current
	 * time.
	 */
	protected final WDHeure m_heure = new WDHeure();

	public WDDateHeure()
	{
	}

	/**
	 * @param valeur date-heure "AAAAMMJJHHMMSSmmm"
	 */
	public WDDateHeure(String valeur)
	{
		setValeur(new WDChaine(valeur));
	}

	/**
	 * @return le nombre de millisecondes depuis le 1er janvier 1800 à 0 h
	 */
	public long getNbMillisecondesDepuisOrigine()
	{
		// Whole days before this date times 86,400,000, plus the time in milliseconds: the day
		// after ORIGINE at 00:00:01.000 gives 1 × 86,400,000 + 1,000 = 86,401,000.
		return (getLong() - 1) * 86400000 + m_heure.getLong();
	}

	public WDObjet getTHeure()
	{
		return m_heure.getTHeure();
	}

	public WDObjet getMinute()
	{
		return m_heure.getMinute();
	}

	public WDObjet getSeconde()
	{
		return m_heure.getSeconde();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// The string is read before the date part is set. The date takes its first eight digits
		// and the time gets the rest, so a plain "AAAAMMJJ" value leaves the time at midnight.
		String s = valeur.getString();
		super.setValeur(valeur);
		m_heure.setValeur(new WDChaineU(s.length() > 8 ? s.substring(8) : ""));
	}

	@Override
	public String getString()
	{
		return super.getString() + m_heure.getString();
	}

	@Override
	public boolean isDateHeure()
	{
		return true;
	}

	@Override
	public int getTypeVar()
	{
		return 26;
	}

	public String getChaineHeure()
	{
		return m_heure.getChaineHeure();
	}

	public String getChaineMinute()
	{
		return m_heure.getChaineMinute();
	}

	public String getChaineSeconde()
	{
		return m_heure.getChaineSeconde();
	}

	public String getChaineMilliseconde()
	{
		return m_heure.getChaineMilliseconde();
	}

	public void setHeureSansVerif(int heure)
	{
		m_heure.setHeureSansVerif(heure);
	}

	public void setMinuteSansVerif(int minute)
	{
		m_heure.setMinuteSansVerif(minute);
	}

	public void setSecondeSansVerif(int seconde)
	{
		m_heure.setSecondeSansVerif(seconde);
	}

	public void setMillisecondeSansVerif(int milliseconde)
	{
		m_heure.setMillisecondeSansVerif(milliseconde);
	}

	/**
	 * Lève une erreur si la date ou l'heure n'existe pas.
	 */
	public void verifDateHeure(boolean bissextile)
	{
		verifDate(bissextile);
		m_heure.verifHeure();
	}
}
