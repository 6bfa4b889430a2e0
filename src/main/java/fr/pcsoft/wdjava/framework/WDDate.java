/*
 * Calendar date held as three separate ints, so partial or impossible dates can exist during
 * input. A year of 0 marks the empty date, which gives "00000000" as a string, 0 as a number and
 * false as a boolean. Calendar arithmetic goes through LocalDate by way of getDate and setDate,
 * and day numbers count from ORIGINE.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.charset.DateUtils;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

import java.time.LocalDate;
import java.time.Year;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;

/**
 * Date : année, mois et jour ; "AAAAMMJJ" en chaîne, numéro de jour (1 pour le 1er janvier 1800) en nombre.
 * Une nouvelle date vaut la date du jour.
 */
public class WDDate extends AllocatedObject
{
	private static final LocalDate ORIGINE = LocalDate.of(1800, 1, 1);

	protected int m_nAnnee, m_nMois, m_nJour;

	public WDDate()
	{
		setDate(LocalDate.now());
	}

	/**
	 * @param valeur la date "AAAAMMJJ"
	 */
	public WDDate(String valeur)
	{
		setValeur(valeur);
	}

	/**
	 * Copie une date, ou lit "AAAAMMJJ" (les 8 premiers chiffres) ; une chaîne qui n'en est pas une donne la
	 * date vide.
	 */
	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		if (v instanceof WDDate)
		{
			WDDate d = (WDDate) v;
			m_nAnnee = d.m_nAnnee;
			m_nMois = d.m_nMois;
			m_nJour = d.m_nJour;
			return;
		}
		String s = v.getString().trim();
		// Only the first eight characters must be digits, so a date-time string with its time
		// after them still yields the date; anything shorter or non-numeric gives year, month and
		// day 0.
		boolean lisible = s.length() >= 8 && s.substring(0, 8).chars().allMatch(Character::isDigit);
		m_nAnnee = lisible ? Integer.parseInt(s.substring(0, 4)) : 0;
		m_nMois = lisible ? Integer.parseInt(s.substring(4, 6)) : 0;
		m_nJour = lisible ? Integer.parseInt(s.substring(6, 8)) : 0;
	}

	@Override
	public String getString()
	{
		return String.format("%04d%02d%02d", m_nAnnee, m_nMois, m_nJour);
	}

	/**
	 * @return le numéro du jour, 1 pour le 1er janvier 1800 (0 pour la date vide)
	 */
	@Override
	public long getLong()
	{
		// The year test keeps getDate away from the empty date, where month 0 would make LocalDate
		// throw. ORIGINE itself gives 1 and the next day gives 2, so 1 February 1800 gives 32.
		return m_nAnnee == 0 ? 0 : ChronoUnit.DAYS.between(ORIGINE, getDate()) + 1;
	}

	@Override
	public double getDouble()
	{
		return getLong();
	}

	@Override
	public boolean getBoolean()
	{
		return m_nAnnee != 0;
	}

	@Override
	public boolean isDate()
	{
		return true;
	}

	@Override
	public int getTypeVar()
	{
		return 24;
	}

	@Override
	public WDObjet getAnnee()
	{
		return new WDEntier(m_nAnnee);
	}

	/**
	 * Change le jour du mois ; au-delà du dernier jour, la date prend le dernier jour du mois.
	 */
	@Override
	public void setJour(int jour)
	{
		// Only the upper end is limited: 31 in a 30-day month gives 30. The year and month must
		// already be valid, or YearMonth.of throws.
		m_nJour = Math.min(jour, YearMonth.of(m_nAnnee, m_nMois).lengthOfMonth());
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_JOUR :
				return new WDEntier(m_nJour);
			case PROP_MOIS :
				return new WDEntier(m_nMois);
			default :
				return super.getProp(propriete);
		}
	}

	/**
	 * ..Jour et ..Mois se comptent depuis la date : 0 comme jour donne le dernier jour du mois précédent, 13
	 * comme mois le mois de janvier suivant.
	 */
	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		switch (propriete)
		{
			case PROP_JOUR :
				// The new day becomes an offset from the current one, so LocalDate rolls across
				// months: day 15 set to 0 moves 15 days back, onto the previous month's last day.
				setDate(getDate().plusDays(valeur.getInt() - m_nJour));
				break;
			case PROP_MOIS :
				// Works the same way with a month offset. plusMonths clamps the day, so day 31
				// moved to month 2 lands on February's last day, and month 12 set to 13 gives
				// January of the next year.
				setDate(getDate().plusMonths(valeur.getInt() - m_nMois));
				break;
			default :
				super.setProp(propriete, valeur);
		}
	}

	/**
	 * @return vrai pour une date du calendrier
	 */
	public boolean estValide()
	{
		try
		{
			getDate();
			// LocalDate accepts year 0, so the year is tested separately: the empty date is not
			// valid.
			return m_nAnnee != 0;
		}
		catch (RuntimeException e)
		{
			return false;
		}
	}

	public WDObjet getMois()
	{
		return new WDEntier(m_nMois);
	}

	public WDObjet getJour()
	{
		return new WDEntier(m_nJour);
	}

	public int _getMois()
	{
		return m_nMois;
	}

	public int _getAnnee()
	{
		return m_nAnnee;
	}

	public int _getJour()
	{
		return m_nJour;
	}

	public void setAnnee(int annee)
	{
		m_nAnnee = annee;
	}

	public void setMois(int mois)
	{
		m_nMois = mois;
	}

	/**
	 * @return faux : une date d'une variable n'est pas changée en place, les calculs en font une copie
	 */
	public boolean isVariableInterne()
	{
		return false;
	}

	/**
	 * @return le jour de la semaine (1 lundi à 7 dimanche)
	 */
	public int getNumeroJour()
	{
		// DayOfWeek numbers Monday as 1 through Sunday as 7, the rank that the DateUtils name
		// lookups below receive.
		return getDate().getDayOfWeek().getValue();
	}

	public boolean isBissextile()
	{
		return Year.isLeap(m_nAnnee);
	}

	public String getChaineAnnee()
	{
		// These take fixed slices of the "AAAAMMJJ" string, so they rely on getString padding each
		// part to its width.
		return getString().substring(0, 4);
	}

	public String getChaineMois()
	{
		return getString().substring(4, 6);
	}

	public String getChaineJour()
	{
		return getString().substring(6, 8);
	}

	// Parties posées sans vérification (saisie en cours) : verifDate contrôle la date complète

	public void setAnneeSansVerif(int annee)
	{
		m_nAnnee = annee;
	}

	public void setMoisSansVerif(int mois)
	{
		m_nMois = mois;
	}

	public void setJourSansVerif(int jour)
	{
		m_nJour = jour;
	}

	/**
	 * Lève une erreur si la date n'existe pas (29 février compris quand bissextile est vrai).
	 */
	public void verifDate(boolean bissextile)
	{
		// Months outside 1 to 12 are rejected before YearMonth.of is reached, because && stops at
		// the first false test.
		boolean valide = m_nMois >= 1 && m_nMois <= 12 && m_nJour >= 1
				&& m_nJour <= (m_nMois == 2 && !bissextile ? 29 : YearMonth.of(m_nAnnee, m_nMois).lengthOfMonth());
		if (!valide)
		{
			WDErreurManager.throwError(getNomType() + " : " + getString());
		}
	}

	/**
	 * @return le numéro du jour dans l'année (1 pour le 1er janvier)
	 */
	public int nbJourAnneeCourante()
	{
		return getDate().getDayOfYear();
	}

	/**
	 * @return le nom du jour de la semaine de la date, pris dans les jours du projet (lundi premier)
	 */
	public String getJourEnLettre()
	{
		return DateUtils.getDayName(getNumeroJour());
	}

	public String getJourEnLettreSur3()
	{
		return DateUtils.getShortDayName(getNumeroJour());
	}

	/**
	 * @return le nom du mois de la date, pris dans les mois du projet
	 */
	public String getMoisEnLettre()
	{
		return DateUtils.getMonthName(m_nMois);
	}

	public String getMoisEnLettreSur3()
	{
		return DateUtils.getShortMonthName(m_nMois);
	}

	LocalDate getDate()
	{
		// Throws DateTimeException for any impossible field, including the empty date's month 0;
		// callers either test the year first or catch the exception.
		return LocalDate.of(m_nAnnee, m_nMois, m_nJour);
	}

	void setDate(LocalDate date)
	{
		m_nAnnee = date.getYear();
		m_nMois = date.getMonthValue();
		m_nJour = date.getDayOfMonth();
	}
}
