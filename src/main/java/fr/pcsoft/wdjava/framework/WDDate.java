package fr.pcsoft.wdjava.framework;

import java.time.LocalDate;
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
				setDate(getDate().plusDays(valeur.getInt() - m_nJour));
				break;
			case PROP_MOIS :
				setDate(getDate().plusMonths(valeur.getInt() - m_nMois));
				break;
			default :
				super.setProp(propriete, valeur);
		}
	}

	/**
	 * @return le mois (1 à 12)
	 */
	public int _getMois()
	{
		return m_nMois;
	}

	LocalDate getDate()
	{
		return LocalDate.of(m_nAnnee, m_nMois, m_nJour);
	}

	void setDate(LocalDate date)
	{
		m_nAnnee = date.getYear();
		m_nMois = date.getMonthValue();
		m_nJour = date.getDayOfMonth();
	}
}
