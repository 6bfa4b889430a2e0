/*
 * Robolectric tests of the main window's notes page. A shared setup makes an envelope and saves
 * two notes through the editor, one on the 1st and one on the 2nd of the current month. Tests then
 * tick rows, sort, search and change month while reading the list's texts and row attributes. They
 * also tap the status and e-mail buttons, queue dialog answers first and inspect the started
 * intents and their attachments. Fields main and f are set by the setup and used by every helper,
 * so it must run first.
 */
package com.belrirel.mes_frais.wdgen;

import static com.belrirel.mes_frais.wdgen.AppDriver.choisir;
import static com.belrirel.mes_frais.wdgen.AppDriver.choisirDate;
import static com.belrirel.mes_frais.wdgen.AppDriver.cliquer;
import static com.belrirel.mes_frais.wdgen.AppDriver.cocherLigne;
import static com.belrirel.mes_frais.wdgen.AppDriver.jour;
import static com.belrirel.mes_frais.wdgen.AppDriver.lu;
import static com.belrirel.mes_frais.wdgen.AppDriver.menuLigne;
import static com.belrirel.mes_frais.wdgen.AppDriver.repondre;
import static com.belrirel.mes_frais.wdgen.AppDriver.revenir;
import static com.belrirel.mes_frais.wdgen.AppDriver.saisir;
import static com.belrirel.mes_frais.wdgen.AppDriver.suivre;
import static com.belrirel.mes_frais.wdgen.AppDriver.textes;
import static com.belrirel.mes_frais.wdgen.AppDriver.vue;
import static fr.pcsoft.wdjava.api.WDHF.WDAPIHF.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * FEN_Main's notes page (plan 2): the month's notes listed, searched, ticked and totalled; their status changed
 * through FEN_Statut; the ticked notes sent by e-mail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class NotesDuMoisTest
{
	/**
	 * This is based on the day the tests run, so expected dates and the month span move with it.
	 */
	private static final LocalDate LE_1 = LocalDate.now().withDayOfMonth(1);

	/**
	 * @return the date as the lists show it
	 */
	private ActivityController<? extends Activity> main;
	/**
	 * f is the main window, which demarrerAvecDeuxNotes sets and every helper reads.
	 */
	private GWDFFEN_Main f;

	/**
	 * Starts the app, makes the envelope "Voyage" on the envelopes page, and saves two notes through the note editor:
	 * 9,50 € for "Avion" on the 1st of this month, 30 £ for "Cadeaux" in the envelope on the 2nd; then shows the
	 * notes page.
	 */
	private void demarrerAvecDeuxNotes()
	{
		main = AppDriver.demarrer();
		f = GWDPMes_Frais.ms_Project.mWD_FEN_Main;
		// This opens the envelopes page. The queued answer supplies the name "Voyage" for the
		// prompt the new-envelope tap raises, and the window it opens is left at once.
		cliquer(f, "BTN_DemandeDeRemboursement");
		repondre(0, "Voyage");
		cliquer(f, "BTN_NouvelleEnveloppe");
		revenir(suivre(main.get()), main);
		// Category row 2 ("Avion"), with no currency or envelope chosen.
		nouvelleNote("9,50", LE_1, 2, 0, 0);
		// Category row 3 ("Cadeaux"), currency row 3 (shown as £) and envelope row 1 ("Voyage").
		nouvelleNote("30", LE_1.plusDays(1), 3, 3, 1);
		cliquer(f, "BTN_Notes");
	}

	/**
	 * Saves a note through the note editor: its amount and date, the category, currency and envelope of the given
	 * rows of their choosers (0: none chosen).
	 */
	private void nouvelleNote(String montant, LocalDate date, int categorie, int devise, int enveloppe)
	{
		final GWDPMes_Frais p = GWDPMes_Frais.ms_Project;
		// The new-note button sits inside SC_Synthese.
		cliquer(f, "SC_Synthese", "BTN_NouvelleNoteSynthese");
		final ActivityController<? extends Activity> note = suivre(main.get());
		choisir(note, p.mWD_FEN_ListeCategorie, categorie, "ZR_Categories", "SC_details", "BTN_Categorie");
		// The currency button sits directly in the editor, unlike the category and envelope
		// buttons under SC_details.
		choisir(note, p.mWD_FEN_ListeDevises, devise, "ZR_Devises", "BTN_Devise");
		choisir(note, p.mWD_FEN_ListeEnveloppes, enveloppe, "ZR_Enveloppes", "SC_details", "BTN_Enveloppe");
		saisir(montant, p.mWD_FEN_EditerNote, "SC_Conteneur", "SAI_Montant");
		choisirDate(date, p.mWD_FEN_EditerNote, "SC_Conteneur", "SC_details", "SAI_Date");
		cliquer(p.mWD_FEN_EditerNote, "BTN_Enregistrer");
		revenir(note, main);
	}

	private String lignes()
	{
		// textes puts one text per line; turning the breaks into '|' gives one string for the
		// whole list.
		return textes(vue(f, "ZR_Notes_Recherche")).replace('\n', '|');
	}

	private String attribut(int ligne, String nom)
	{
		// Reads a named attribute of a list row. Rows count from 1, as cocherLigne uses them.
		return f.mWD_ZR_Notes_Recherche.get(ligne).get(nom).getString();
	}

	/**
	 * The page lists the month's notes, last date first (category, date, amount, currency, envelope, status
	 * picture), between the month's first and last day; ticking rows totals them in euros; the context menu unticks
	 * and ticks all; the date and amount buttons sort them by value, the ticks and total kept; "<" shows last month,
	 * with no note, and ">" comes back; the search keeps the rows whose category or amount holds the text, and one
	 * that matches nothing shows the "no note" panel.
	 */
	@Test
	public void listeDuMois()
	{
		demarrerAvecDeuxNotes();
		// "Avion" has no envelope, so its row ends right after the currency.
		final String cadeaux = "Cadeaux|" + jour(LE_1.plusDays(1)) + "|30,00|£|Voyage|", avion = "Avion|" + jour(LE_1) + "|9,50|€|";
		// The later date is listed first, so "Cadeaux" (the 2nd) comes before "Avion" (the 1st).
		assertEquals(cadeaux + avion, lignes());
		assertEquals("statut_a_envoyer.png", attribut(1, "IMG_Statut"));
		assertEquals("Du|" + jour(LE_1) + "|", textes(vue(f, "SAI_DateDebut_Note")).replace('\n', '|'));
		// The month's last day is the first of the next month minus one day.
		assertTrue(textes(vue(f, "SAI_DateFin_Note")).contains(jour(LE_1.plusMonths(1).minusDays(1))));
		assertFalse(vue(f, "SC_Aucune_Note").isShown());

		cocherLigne(1, f, "ZR_Notes_Recherche");
		// Ticking row 1 alone gives 35,75 €, so the 30 £ note counts as 35,75 € in the total.
		// Adding Avion's 9,50 gives 45,25 €.
		assertEquals("Total :\n35,75 €\n", textes(vue(f, "SAI_Total")));
		cocherLigne(2, f, "ZR_Notes_Recherche");
		assertEquals("Total :\n45,25 €\n", textes(vue(f, "SAI_Total")));
		menuLigne(1, "Tout désélectionner", f, "ZR_Notes_Recherche");
		// Both flags of both rows are expected at 0 after unticking all.
		assertEquals("0000", attribut(1, "ATT_Sélectionné") + attribut(2, "ATT_Sélectionné") + attribut(1, "INT_Selection") + attribut(2, "INT_Selection"));
		menuLigne(2, "Tout sélectionner", f, "ZR_Notes_Recherche");
		assertEquals("1111", attribut(1, "ATT_Sélectionné") + attribut(2, "ATT_Sélectionné") + attribut(1, "INT_Selection") + attribut(2, "INT_Selection"));

		// Each repeated tap on a sort button reverses the order: the first date tap puts Avion
		// first, the second puts Cadeaux first.
		cliquer(f, "BTN_Trie_Date");
		assertEquals(avion + cadeaux, lignes());
		cliquer(f, "BTN_Trie_Date");
		assertEquals(cadeaux + avion, lignes());
		// The first amount tap puts the larger amount first.
		cliquer(f, "BTN_Trie_Montant");
		assertEquals(cadeaux + avion, lignes());
		cliquer(f, "BTN_Trie_Montant");
		assertEquals(avion + cadeaux, lignes());
		// Sorting keeps both ticks and the 45,25 € total.
		assertEquals("11", attribut(1, "ATT_Sélectionné") + attribut(2, "ATT_Sélectionné"));
		assertEquals("Total :\n45,25 €\n", textes(vue(f, "SAI_Total")));
		cliquer(f, "BTN_Trie_Date");
		assertEquals(cadeaux + avion, lignes());

		// The previous month has no note, so the list is empty and the "no note" panel shows.
		cliquer(f, "BTN_Fm_Mois_Précédent2");
		assertEquals("", lignes());
		assertEquals("Du|" + jour(LE_1.minusMonths(1)) + "|", textes(vue(f, "SAI_DateDebut_Note")).replace('\n', '|'));
		assertTrue(vue(f, "SC_Aucune_Note").isShown());
		cliquer(f, "BTN_Km_Mois_Suivant2");
		assertEquals(cadeaux + avion, lignes());

		// "cad" matches the category "Cadeaux", though the case differs.
		saisir("cad", f, "SAI_Recherche");
		cliquer(f, "BTN_Rechercher");
		assertEquals(cadeaux, lignes());
		// "9.5", typed with a dot, matches the amount listed as 9,50.
		saisir("9.5", f, "SAI_Recherche");
		cliquer(f, "BTN_Rechercher");
		assertEquals(avion, lignes());
		// A text matching nothing empties the list and fills the panel with its two texts.
		saisir("zzzz", f, "SAI_Recherche");
		cliquer(f, "BTN_Rechercher");
		assertEquals("", lignes());
		assertEquals("Nouvelle note de frais|Aucune note de frais ne correspond à votre recherche|", textes(vue(f, "SC_Aucune_Note")).replace('\n', '|'));
	}

	/**
	 * The status button, with the "Avion" note ticked, opens FEN_Statut, whose "Remboursé" sets that note and its
	 * trip to reimbursed and closes; the list shows the note's new picture, the other note keeps "A envoyer".
	 */
	@Test
	public void changeLeStatut()
	{
		demarrerAvecDeuxNotes();
		// The trip belongs to note 1 ("Avion"), with its date written as yyyymmdd and status 1, so
		// it can be updated with its note.
		AppDriver.ajoute("kmparcouru", "datedeplacement", LE_1.toString().replace("-", ""), "kmdepart", 100, "kmarrivee", 150, "prixkm", 0.5,
				"iddevise", 1, "statut", 1, "idfrais", 1);
		// Row 2 is "Avion", since the later "Cadeaux" lists first.
		cocherLigne(2, f, "ZR_Notes_Recherche");
		cliquer(f, "BTN_Statut");
		final ActivityController<? extends Activity> fenetre = suivre(main.get());
		// The status window's texts end with its four choices in this order.
		assertTrue(textes(fenetre.get().getWindow().getDecorView()).endsWith("A envoyer\nEn attente\nRefusé\nRemboursé\n"));
		cliquer(GWDPMes_Frais.ms_Project.mWD_FEN_Statut, "BTN_Remboursé");
		assertTrue(fenetre.get().isFinishing());
		revenir(fenetre, main);
		// The ticked note and its trip both go to 3, while the unticked note 2 keeps 1.
		assertEquals(3, lu("notedefrais", "idfrais", 1, "statut").getInt());
		assertEquals(3, lu("kmparcouru", "idfrais", 1, "statut").getInt());
		assertEquals(1, lu("notedefrais", "idfrais", 2, "statut").getInt());
		lignes();
		assertEquals("statut_a_envoyer.png", attribut(1, "IMG_Statut"));
		assertEquals("statut_remboursee.png", attribut(2, "IMG_Statut"));
	}

	/**
	 * With the recipients and subject typed on the settings page, a trip of the "Cadeaux" note, a trip of the
	 * month not yet posted and a photo of the note: the e-mail button, with "Cadeaux" ticked, asks whether to post
	 * the month's trips; "Oui" posts the unposted one into a new "Frais Km" note at the month's end; then the mail
	 * app opens with the notes CSV, the trips CSV and the photo's copy attached, and the sent note goes from
	 * "A envoyer" to "En attente". A second send, of "Avion" with its photo, recipients cleared and "Non" to the
	 * posting, carries no recipient and only its own notes CSV and photo.
	 */
	@Test
	public void envoiParEmail() throws Exception
	{
		demarrerAvecDeuxNotes();
		// le1 is the month's first day as yyyymmdd; fin is the month's last day as the list shows
		// it.
		final String le1 = LE_1.toString().replace("-", ""), fin = jour(LE_1.plusMonths(1).minusDays(1));
		// This trip belongs to note 2 ("Cadeaux"), so it travels in that note's trips CSV.
		AppDriver.ajoute("kmparcouru", "datedeplacement", le1, "kmdepart", 100, "kmarrivee", 150, "prixkm", 0.5, "motifdeplacement", "Salon",
				"iddevise", 1, "statut", 1, "idfrais", 2);
		// With idfrais 0 this trip is not yet posted: (250 − 150) km × 0.5 = 50, which matches the
		// toast below.
		AppDriver.ajoute("kmparcouru", "datedeplacement", le1, "kmdepart", 150, "kmarrivee", 250, "prixkm", 0.5, "iddevise", 1, "statut", 1, "idfrais", 0);
		final File photo = new File(Environment.getExternalStorageDirectory(), "2_1.jpg");
		Files.write(photo.toPath(), new byte[] { 1, 2, 3 });
		// The three-byte photo is linked to note 2, so its copy is expected among the attachments.
		AppDriver.ajoute("photo", "chemin", photo.getPath(), "idfrais", 2);
		cliquer(f, "BTN_Settings");
		// The two recipients, separated by ';', come back as a two-element EXTRA_EMAIL array.
		saisir("a@x.example;b@y.example", f, "SAI_Parmametres_Email_Destinataire");
		saisir("Mes notes", f, "SAI_Parmametres_Email_Sujet");
		cliquer(f, "BTN_Notes");

		// Row 1 is "Cadeaux", the later note.
		cocherLigne(1, f, "ZR_Notes_Recherche");
		// Answer 0 ("Oui") posts the unposted trip.
		repondre(0, null);
		cliquer(f, "BTN_EmailNoteDeFrais");
		assertEquals("Voulez-vous calculer les Frais Km non comptabilisés pour la période ?\nLa date d'écriture sera " + fin + " .",
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		assertEquals("Montant des Frais Km ajouté : 50 pour 100 Km", ShadowToast.getTextOfLatestToast());
		// This is the intent the e-mail tap started, which opens the mail app.
		final Intent email = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND_MULTIPLE, email.getAction());
		assertArrayEquals(new String[] { "a@x.example", "b@y.example" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Mes notes", email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Veuillez trouver en pièce jointe le compte rendu de mes notes de frais", email.getStringExtra(Intent.EXTRA_TEXT));
		final ArrayList<Uri> fichiers = email.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		// mois is the first day and the last day, both as yyyymmdd. The last day is built from
		// le1's year and month plus the first two characters of fin, its day.
		final String mois = le1 + " " + le1.substring(0, 6) + fin.substring(0, 2);
		// Only the part after "/MesFrais/" (10 characters) is compared: the notes CSV, the trips
		// CSV named with underscores, then the photo copied under TempPhoto.
		assertEquals("[Mes_Frais " + mois + ".csv, Mes_Frais_Km_" + mois.replace(' ', '_') + ".csv, TempPhoto/2_1.jpg]", noms(fichiers));
		// The notes CSV starts with CRLF before its header and holds only the ticked note. That
		// note already shows "En attente".
		assertEquals("\r\nNumero_Frais;Date;Designation;Montant;Devise;TVA1;TVA2;Taux_TVA1;Taux_TVA2;Categorie;Client;Projet;Enveloppe;Statut;Type_Paiement;Special"
				+ "\r\n2;" + jour(LE_1.plusDays(1)) + ";;30;£;0;0;0;0;Cadeaux;;;Voyage;En attente;Liquide;", contenu(fichiers.get(0)));
		// The trips CSV's last line is Cadeaux's trip: 100 to 150 km at 0.5, giving 50.
		assertTrue(contenu(fichiers.get(1)).endsWith("\r\n1;" + jour(LE_1) + ";100;150;Salon;50;0.5;25;;;;;€;2;A envoyer"));
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(new File(fichiers.get(2).getPath()).toPath()));

		assertEquals(2, lu("notedefrais", "idfrais", 2, "statut").getInt());
		// The posted "Frais Km" note is id 3 and stays at status 1, while the sent note 2 moves to
		// 2.
		assertEquals(1, lu("notedefrais", "idfrais", 3, "statut").getInt());
		// The libelle is read from the record lu just made current, note 3.
		assertEquals("Frais Km", getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent("libelle").getString());
		// The posted trip, id 2, now points to the new note 3.
		assertEquals(3, lu("kmparcouru", "idkmparcouru", 2, "idfrais").getInt());
		// The posted note, dated the month's last day at 50,00 €, lists first, ahead of "Cadeaux".
		assertTrue(lignes().startsWith("Frais Km|" + fin + "|50,00|€|Cadeaux|"));

		cliquer(f, "BTN_Settings");
		saisir("", f, "SAI_Parmametres_Email_Destinataire");
		cliquer(f, "BTN_Notes");
		final File photoAvion = new File(Environment.getExternalStorageDirectory(), "1_1.jpg");
		Files.write(photoAvion.toPath(), new byte[] { 4 });
		AppDriver.ajoute("photo", "chemin", photoAvion.getPath(), "idfrais", 1);
		// This is another unposted trip, which "Non" below leaves out.
		AppDriver.ajoute("kmparcouru", "datedeplacement", le1, "kmdepart", 250, "kmarrivee", 260, "prixkm", 0.5, "iddevise", 1, "statut", 1, "idfrais", 0);
		// Row 3 is "Avion", now that the posted note takes row 1.
		cocherLigne(3, f, "ZR_Notes_Recherche");
		// Answer 1 ("Non") skips the posting, so no trips CSV is attached.
		repondre(1, null);
		cliquer(f, "BTN_EmailNoteDeFrais");
		final Intent second = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(0, second.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
		// Only the notes CSV, under the same month name, and Avion's own photo are attached.
		assertEquals("[Mes_Frais " + mois + ".csv, TempPhoto/1_1.jpg]", noms(second.getParcelableArrayListExtra(Intent.EXTRA_STREAM)));
	}

	/**
	 * Tries: with no note ticked, the status and e-mail buttons only say to tick one; with "Avion" ticked, "Non" to
	 * the posting question leaves the month's trip unposted, and the mail app opens with the notes CSV alone, the
	 * default subject and no recipient.
	 */
	@Test
	public void sansNoteCocheeEtSansComptabiliser() throws Exception
	{
		demarrerAvecDeuxNotes();
		AppDriver.ajoute("kmparcouru", "datedeplacement", LE_1.toString().replace("-", ""), "kmdepart", 150, "kmarrivee", 250, "prixkm", 0.5,
				"iddevise", 1, "statut", 1, "idfrais", 0);
		for (String bouton : new String[] { "BTN_Statut", "BTN_EmailNoteDeFrais" })
		{
			// The toasts are cleared for each button, so the latest toast is the one this tap
			// made.
			ShadowToast.reset();
			cliquer(f, bouton);
			assertEquals("Veuillez sélectionner au moins une note.", ShadowToast.getTextOfLatestToast());
			// No activity was started, so neither button went further than the toast.
			assertNull(shadowOf(main.get()).getNextStartedActivity());
		}
		cocherLigne(2, f, "ZR_Notes_Recherche");
		// "Non" to the posting question leaves the trip's idfrais at 0.
		repondre(1, null);
		cliquer(f, "BTN_EmailNoteDeFrais");
		final Intent email = shadowOf(main.get()).getNextStartedActivity();
		// With a single attachment the intent is ACTION_SEND, carrying one Uri in EXTRA_STREAM
		// rather than a list.
		assertEquals(Intent.ACTION_SEND, email.getAction());
		// No subject was typed on the settings page, so "Mes Frais" is expected.
		assertEquals("Mes Frais", email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(0, email.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
		assertTrue(((Uri) email.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(".csv"));
		assertEquals(0, lu("kmparcouru", "idkmparcouru", 1, "idfrais").getInt());
		assertEquals(2, lu("notedefrais", "idfrais", 1, "statut").getInt());
		// Both the unposted trip and the two-row list show that no "Frais Km" note was made.
		assertEquals(2, f.mWD_ZR_Notes_Recherche.getOccurrence().getInt());
	}

	/**
	 * Keeps each attachment's path after "/MesFrais/", so expectations do not depend on the
	 * storage root.
	 */
	private static String noms(ArrayList<Uri> fichiers)
	{
		final ArrayList<String> noms = new ArrayList<String>();
		for (Uri u : fichiers)
			noms.add(u.getPath().substring(u.getPath().indexOf("/MesFrais/") + 10));
		return noms.toString();
	}

	/**
	 * The attachment is read back as UTF-8 text.
	 */
	private static String contenu(Uri fichier) throws Exception
	{
		return new String(Files.readAllBytes(new File(fichier.getPath()).toPath()), StandardCharsets.UTF_8);
	}
}
