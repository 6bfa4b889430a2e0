/*
 * Checks the database the app sets up at start, through the same HFSQL calls the app uses, on the
 * database file it leaves on the storage card. Before each test the app is started, so the
 * database is already opened. `ajouteNote` writes fixed-value notes that differ only in label,
 * date and envelope. The first test covers reading, conversion, adding and a monthly query. The
 * second test uses four such notes to check where searches, in-loop changes, deletions and filters
 * leave the current record.
 */
package com.belrirel.mes_frais.wdgen;

import static com.belrirel.mes_frais.wdgen.AppDriver.rubrique;
import static fr.pcsoft.wdjava.api.WDHF.WDAPIHF.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.HFDataFile;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.fichier.WDParcoursFichier;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The data files after the app's start: initProjet's GWDCPCOL_Outils.fWD_initialiseBaseDeDonnees extracts the bundled
 * database to the storage card, opens it and sets up the currencies (French mode).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class BaseDeDonneesTest
{
	@Before
	public void demarre()
	{
		// Runs before every test, because the data files are only opened by the app's start code.
		AppDriver.demarrer();
	}

	private static HFDataFile fichier(String nom)
	{
		// Resolves a data file by name through the WDAPIHF lookup that every call in this class
		// goes through.
		return getFichierSansCasseNiAccent(nom);
	}

	private static void ajouteNote(String libelle, String date, int enveloppe)
	{
		// Resets the file's current record before filling it, so no field of a record read earlier
		// is carried into the new note.
		hRaz(fichier("notedefrais"));
		rubrique("notedefrais", "libelle").setValeur(libelle);
		// Every note gets the same amount, status 1, category 1 and currency 2; only label, date
		// and envelope vary, and envelope 0 stands for no envelope.
		rubrique("notedefrais", "montant").setValeur(12.5);
		rubrique("notedefrais", "date").setValeur(date);
		rubrique("notedefrais", "statut").setValeur(1);
		rubrique("notedefrais", "idcategorie").setValeur(1);
		rubrique("notedefrais", "iddevise").setValeur(2);
		rubrique("notedefrais", "idenveloppe").setValeur(enveloppe);
		// Fails the test at once if the add is refused, so later searches never run on a missing
		// note.
		assertTrue(hAjoute(fichier("notedefrais")).getBoolean());
	}

	/**
	 * The bundled database is on the card with its 8 files and its currencies, the Pound's rate converts an
	 * amount, and a note added with hAjoute gets its identifier and is found again by hLitRecherche and by
	 * REQ_Liste_Notes for its month only.
	 */
	@Test
	public void baseNoteEtRequete()
	{
		// The start has to leave the database file itself on the storage card, not only open it.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "AppVendor/MesFrais/Mes_Frais.db").isFile());
		// Touches each of the eight files through hNbEnr; only the currency count below is
		// asserted.
		for (String nom : new String[] { "notedefrais", "kmparcouru", "enveloppe", "photo", "categorie", "devise", "client", "projet" })
			hNbEnr(fichier(nom));
		assertEquals(3, hNbEnr(fichier("devise")).getInt());
		assertEquals("€", GWDCPCOL_Outils.fWD_donneSymboleDeviseDeReference().getString());

		// Makes the Pound the current currency record, so the iddevise field passed on the next
		// lines is the Pound's.
		hLitRecherchePremier(fichier("devise"), getRubriqueSansCasseNiAccent("nom"), new WDChaineU("Pound"));
		WDObjet montant = new WDMonetaire();
		montant.setValeur(100);
		// With the Pound's rate, 100 must come out as 119.18; EnveloppesTest's 159,59 total relies
		// on the same rate (50 → 59,59).
		assertEquals("119.18", GWDCPCOL_Outils.fWD_donneMontantConverti(montant, rubrique("devise", "iddevise")).getString());

		ajouteNote("Taxi", "20240115", 0);
		WDObjet id = new WDEntier();
		// Copies the new identifier into its own variable before hRaz clears the record buffer, so
		// the search below really reads the note back from the file.
		id.setValeur(rubrique("notedefrais", "idfrais"));
		hRaz(fichier("notedefrais"));
		hLitRecherche(fichier("notedefrais"), getRubriqueSansCasseNiAccent("idfrais"), id);
		assertTrue(hTrouve(fichier("notedefrais")).getBoolean());
		assertEquals("Taxi", rubrique("notedefrais", "libelle").getString());

		// The query is bound to the note's month through its two date parameters, and to status 0.
		rubrique("req_liste_notes", "pdatemin").setValeur(new WDDate("20240101"));
		rubrique("req_liste_notes", "pdatemax").setValeur(new WDDate("20240131"));
		rubrique("req_liste_notes", "pstatut").setValeur(0);
		hExecuteRequete(getRequeteSansCasseNiAccent("req_liste_notes"));
		IWDParcours parcours = WDParcoursFichier.pourTout(getRequeteSansCasseNiAccent("req_liste_notes"), null, true);
		assertTrue(parcours.testParcours());
		assertEquals("Taxi", rubrique("req_liste_notes", "libelle").getString());
		// The row must carry the joined currency symbol and category name: currency 2 shows "£"
		// and category 1 "Frais Km".
		assertEquals("£", rubrique("req_liste_notes", "symbole").getString());
		assertEquals("Frais Km", rubrique("req_liste_notes", "nom_ca").getString());
		// A second advance must fail: the month holds exactly one note.
		assertFalse(parcours.testParcours());
		rubrique("req_liste_notes", "pdatemin").setValeur(new WDDate("20240201"));
		rubrique("req_liste_notes", "pdatemax").setValeur(new WDDate("20240229"));
		hExecuteRequete(getRequeteSansCasseNiAccent("req_liste_notes"));
		// With the next month as the range the same query returns no row, so hLitPremier reports
		// false.
		assertFalse(hLitPremier(getRequeteSansCasseNiAccent("req_liste_notes")).getBoolean());
	}

	/**
	 * A search lands on the first key greater or equal and hTrouve tells equality; changing the searched key
	 * or deleting the record, then reading on, visits each record once; a filter bounds hLitPremier/hLitSuivant.
	 */
	@Test
	public void navigation()
	{
		// Four notes, as label/envelope: a/2, b/1, c/2, d/3; by date the order is b, c, a, d.
		HFDataFile notes = fichier("notedefrais");
		ajouteNote("a", "20240103", 2);
		ajouteNote("b", "20240101", 1);
		ajouteNote("c", "20240102", 2);
		ajouteNote("d", "20240105", 3);

		// No note has envelope 0, so the search lands on the first greater key, envelope 1 (note
		// b): hTrouve is false but the read is not out of the file.
		hLitRecherchePremier(notes, getRubriqueSansCasseNiAccent("idenveloppe"), new WDEntier(0));
		assertFalse(hTrouve(notes).getBoolean());
		assertFalse(hEnDehors(notes).getBoolean());
		assertEquals("b", rubrique("notedefrais", "libelle").getString());

		int lus = 0;
		// Visits a and c (envelope 2). Each is moved to key 0, ahead of the current position, yet
		// the next read goes on to d, whose key differs, and ends the loop; a count of 2 shows
		// that no moved note was read twice.
		hLitRecherchePremier(notes, getRubriqueSansCasseNiAccent("idenveloppe"), new WDEntier(2));
		while (hTrouve(notes).getBoolean())
		{
			lus++;
			rubrique("notedefrais", "idenveloppe").setValeur(0);
			hModifie(notes);
			hLitSuivant(notes);
		}
		assertEquals(2, lus);

		lus = 0;
		// Now a and c are the envelope-0 notes; each is deleted and the read goes on, leaving b
		// and d, which is the 2 that hNbEnr checks.
		hLitRecherchePremier(notes, getRubriqueSansCasseNiAccent("idenveloppe"), new WDEntier(0));
		while (hTrouve(notes).getBoolean())
		{
			lus++;
			hSupprime(notes);
			hLitSuivant(notes);
		}
		assertEquals(2, lus);
		assertEquals(2, hNbEnr(notes).getInt());

		// The searched day belonged to c, which is deleted, so the search lands on the next
		// greater date, d.
		hLitRecherche(notes, getRubriqueSansCasseNiAccent("date"), new WDChaineU("20240102"));
		assertEquals("d", rubrique("notedefrais", "libelle").getString());
		hLitSuivant(notes);
		// d is the latest date, so reading on goes out of the file.
		assertTrue(hEnDehors(notes).getBoolean());

		// hFiltre returns the key to read with; reading through it sees only envelope 1, that is b
		// alone, so the next read is out.
		WDObjet cle = hFiltre(notes, getRubriqueSansCasseNiAccent("idenveloppe"), new WDEntier(1));
		hLitPremier(notes, cle);
		assertEquals("b", rubrique("notedefrais", "libelle").getString());
		hLitSuivant(notes, cle);
		assertTrue(hEnDehors(notes).getBoolean());
	}
}
