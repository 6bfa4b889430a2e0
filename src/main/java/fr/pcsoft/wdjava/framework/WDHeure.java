/*
 * Time of day in four int fields, parsed from and formatted to nine digits: two each for hour,
 * minute and second, and three for milliseconds. getLong counts milliseconds since midnight. The
 * SansVerif setters accept any values during input, and verifHeure checks them afterwards.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

import java.time.LocalTime;

/**
 * Heure : heures, minutes, secondes et millisecondes ; "HHMMSSmmm" en chaîne. Une nouvelle heure vaut l'heure
 * courante.
 */
public class WDHeure extends AllocatedObject
{
	protected int m_nHeure, m_nMinute, m_nSeconde, m_nMilliseconde;
	// Indicateur matin / après-midi d'une heure saisie sur 12 heures
	private String m_sAMPM = "";

	public WDHeure()
	{
		LocalTime t = LocalTime.now();
		m_nHeure = t.getHour();
		m_nMinute = t.getMinute();
		m_nSeconde = t.getSecond();
		// Nanoseconds divided by 1,000,000 give whole milliseconds.
		m_nMilliseconde = t.getNano() / 1000000;
	}

	/**
	 * @param valeur heure "HHMMSSmmm"
	 */
	public WDHeure(String valeur)
	{
		setValeur(new WDChaine(valeur));
	}

	public boolean estValide()
	{
		return m_nHeure < 24 && m_nMinute < 60 && m_nSeconde < 60;
	}

	public int _getHeure()
	{
		return m_nHeure;
	}

	public WDObjet getTHeure()
	{
		return new WDEntier(m_nHeure);
	}

	public WDObjet getMinute()
	{
		return new WDEntier(m_nMinute);
	}

	public WDObjet getSeconde()
	{
		return new WDEntier(m_nSeconde);
	}

	/**
	 * Copie une heure, ou lit "HHMMSSmmm" (les chiffres absents valent 0).
	 */
	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		// Text is padded with zeros and cut to nine characters, so "1430" gives "143000000", which
		// is 14:30:00.000, and extra characters are dropped. A non-digit among those nine makes
		// parseInt throw NumberFormatException.
		String s = v instanceof WDHeure ? ((WDHeure) v).getString() : (v.getString().trim() + "000000000").substring(0, 9);
		m_nHeure = Integer.parseInt(s.substring(0, 2));
		m_nMinute = Integer.parseInt(s.substring(2, 4));
		m_nSeconde = Integer.parseInt(s.substring(4, 6));
		m_nMilliseconde = Integer.parseInt(s.substring(6, 9));
	}

	@Override
	public String getString()
	{
		return getChaineHeure() + getChaineMinute() + getChaineSeconde() + getChaineMilliseconde();
	}

	/**
	 * @return le nombre de millisecondes depuis minuit
	 */
	@Override
	public long getLong()
	{
		// Computed in long from 60L: 14:30:00.000 gives ((14 × 60 + 30) × 60 + 0) × 1000 + 0 =
		// 52,200,000.
		return ((m_nHeure * 60L + m_nMinute) * 60 + m_nSeconde) * 1000 + m_nMilliseconde;
	}

	@Override
	public double getDouble()
	{
		return getLong();
	}

	@Override
	public boolean isHeure()
	{
		return true;
	}

	@Override
	public int getTypeVar()
	{
		return 25;
	}

	public String getChaineHeure()
	{
		// The fixed widths keep getString at nine digits for in-range values, the layout that
		// setValeur reads back.
		return String.format("%02d", m_nHeure);
	}

	public String getChaineMinute()
	{
		return String.format("%02d", m_nMinute);
	}

	public String getChaineSeconde()
	{
		return String.format("%02d", m_nSeconde);
	}

	public String getChaineMilliseconde()
	{
		return String.format("%03d", m_nMilliseconde);
	}

	public String getAMPM()
	{
		// The indicator is only stored; getString, getLong and verifHeure never read it.
		return m_sAMPM;
	}

	public void setAMPM(String ampm)
	{
		m_sAMPM = ampm;
	}

	// Parties posées sans vérification (saisie en cours) : verifHeure contrôle l'heure complète

	public void setHeureSansVerif(int heure)
	{
		m_nHeure = heure;
	}

	public void setMinuteSansVerif(int minute)
	{
		m_nMinute = minute;
	}

	public void setSecondeSansVerif(int seconde)
	{
		m_nSeconde = seconde;
	}

	public void setMillisecondeSansVerif(int milliseconde)
	{
		m_nMilliseconde = milliseconde;
	}

	/**
	 * Lève une erreur si l'heure n'existe pas.
	 */
	public void verifHeure()
	{
		// Each part is checked at both ends, so negative values set during input are rejected too.
		if (m_nHeure < 0 || m_nHeure > 23 || m_nMinute < 0 || m_nMinute > 59 || m_nSeconde < 0 || m_nSeconde > 59
				|| m_nMilliseconde < 0 || m_nMilliseconde > 999)
		{
			WDErreurManager.throwError(getNomType() + " : " + getString());
		}
	}
}
