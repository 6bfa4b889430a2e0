/*
 * Converts dates to and from text using the project's date mask. dateVersChaine reads the date as
 * an "AAAAMMJJ" string and walks the mask. For the tokens AAAA, AA, MM and JJ it copies the
 * matching digits, and it copies any other mask character as is.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.ValueConverter;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Fonctions sur les dates.
 */
public class WDAPIDate
{
	public static WDObjet dateDuJour()
	{
		return new WDDate();
	}

	/**
	 * @return la date (une date, ou "AAAAMMJJ") écrite selon le masque des dates du projet, "" pour une date vide
	 */
	public static WDObjet dateVersChaine(WDObjet date)
	{
		// Every digit offset below assumes the eight-character AAAAMMJJ layout of s.
		String s = date(date).getString(), masque = WDProjet.getInstance().getFormatMasqueDate();
		StringBuilder sb = new StringBuilder();
		// An all-zero date stops the loop before any output, giving an empty string.
		for (int i = 0; i < masque.length() && !s.equals("00000000");)
		{
			// AAAA is tested before the two-letter tokens, so a four-letter year is not read as AA
			// twice.
			if (masque.startsWith("AAAA", i))
			{
				sb.append(s, 0, 4);
				i += 4;
			}
			else
			{
				String partie = masque.substring(i, Math.min(i + 2, masque.length()));
				// Offsets into AAAAMMJJ: AA takes digits 2-3, MM 4-5 and JJ 6-7; mask "JJ/MM/AA"
				// yields digits 6-7, "/", 4-5, "/", 2-3.
				int debut = partie.equals("AA") ? 2 : partie.equals("MM") ? 4 : partie.equals("JJ") ? 6 : -1;
				// A character that starts no token is copied alone and the scan moves one step, so
				// separators pass through.
				sb.append(debut >= 0 ? s.substring(debut, debut + 2) : partie.substring(0, 1));
				i += debut >= 0 ? 2 : 1;
			}
		}
		return new WDChaineU(sb.toString());
	}

	/**
	 * @return le nom du mois de la date, pris dans les mois du projet
	 */
	public static WDObjet dateVersMoisEnLettre(WDObjet date)
	{
		return new WDChaineU(date(date).getMoisEnLettre());
	}

	/**
	 * @return la date écrite selon le masque des dates du projet (date vide si le texte ne le suit pas)
	 */
	public static WDObjet chaineVersDate(String texte)
	{
		return new WDDate(ValueConverter.parseDateByMask(texte, WDProjet.getInstance().getFormatMasqueDate()));
	}

	private static WDDate date(WDObjet valeur)
	{
		return ValueConverter.toDate(valeur, false, false);
	}
}
