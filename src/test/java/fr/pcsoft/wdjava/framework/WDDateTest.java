/*
 * Checks WDDate arithmetic and the date functions under a project with two languages, French
 * first. The WDProjet in the @Before supplies a date mask and month names for each language
 * through WDChaineMultilangue, which returns the string of the current language. WDAPIVM.nation
 * changes the current language, and with it the mask and month names used by dateVersChaine,
 * chaineVersDate and dateVersMoisEnLettre.
 */
package fr.pcsoft.wdjava.framework;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import org.junit.Before;
import org.junit.Test;

/**
 * Dates et langue du projet, comme les fenêtres les emploient.
 */
public class WDDateTest
{
	/**
	 * Runs before each test, so every test starts with the first language current.
	 */
	@Before
	public void projet()
	{
		// Les deux langues du projet, la première par défaut, et leur masque de date
		new WDProjet()
		{
			@Override
			public String getFormatMasqueDate()
			{
				return WDChaineMultilangue.getString("JJ/MM/AAAA", "MM/JJ/AAAA");
			}

			@Override
			public String getMoisAnnee()
			{
				return WDChaineMultilangue.getString("janvier;février;mars;avril;mai;juin;juillet;août;septembre;octobre;novembre;décembre", "January;February;March;April;May;June;July;August;September;October;November;December");
			}
		}.setLangueProjet(new int[] { 1, 2 }, new int[] { 0, 0 }, 1);
	}

	@Test
	public void moisEnCours()
	{
		// Début et fin du mois d'une date : jour 1 ; jour 1, mois + 1, jour - 1 (29 février d'une année bissextile)
		WDObjet debut = new WDDate(), fin = new WDDate();
		WDObjet date = new WDDate("20240214");
		debut.setValeur(date);
		// Only the copy in debut is moved to day 1; date keeps 20240214.
		debut.setJour(1);
		fin.setValeur(debut);
		// 20240201 plus one month gives 20240301, and one day less gives 20240229.
		fin.opIncProp(EWDPropriete.PROP_MOIS, null);
		fin.opDecProp(EWDPropriete.PROP_JOUR, null);
		assertEquals("20240201", debut.getString());
		assertEquals("20240229", fin.getString());
		// Mois suivant par-dessus la fin d'année, puis retour
		date.setValeur("20241231");
		// Adding a month to 20241231 moves into the next year and keeps day 31.
		date.opIncProp(EWDPropriete.PROP_MOIS, null);
		assertEquals("20250131", date.getString());
		date.opDecProp(EWDPropriete.PROP_MOIS, null);
		assertEquals("20241231", date.getString());
		assertEquals(2024, date.getAnnee().getInt());
		// Le numéro du jour compte les jours entre deux dates
		assertEquals(1, new WDDate("20250101").getInt() - new WDDate("20241231").getInt());
		assertEquals(true, new WDDate("20241231").opInf(new WDDate("20250101")));
	}

	@Test
	public void langueEtMasque()
	{
		WDObjet date = new WDDate("20240305");
		assertEquals("A envoyer", WDChaineMultilangue.getString("A envoyer", "To send"));
		// With the French mask JJ/MM/AAAA, 20240305 prints as 05/03/2024, and the same text reads
		// back to the same date.
		assertEquals("05/03/2024", WDAPIDate.dateVersChaine(date).getString());
		assertEquals("20240305", WDAPIDate.chaineVersDate("05/03/2024").getString());
		assertEquals("mars", WDAPIDate.dateVersMoisEnLettre(date).getString());
		WDAPIVM.nation(3);
		assertEquals("To send", WDChaineMultilangue.getString("A envoyer", "To send"));
		// With the English mask MM/JJ/AAAA the same date prints as 03/05/2024. A yyyyMMdd string
		// is also accepted as the date to format.
		assertEquals("03/05/2024", WDAPIDate.dateVersChaine(new WDChaineU("20240305")).getString());
		assertEquals("20240305", WDAPIDate.chaineVersDate("03/05/2024").getString());
		assertEquals("March", WDAPIDate.dateVersMoisEnLettre(date).getString());
		// After nation(5), WDChaineMultilangue returns the first string again.
		WDAPIVM.nation(5);
		assertEquals("A envoyer", WDChaineMultilangue.getString("A envoyer", "To send"));
		// An empty string formats as an empty string.
		assertEquals("", WDAPIDate.dateVersChaine(new WDChaineU("")).getString());
	}
}
