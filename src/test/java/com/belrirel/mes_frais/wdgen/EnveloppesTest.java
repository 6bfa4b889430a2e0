/*
 * Drives the envelope features as a user would, through AppDriver, and checks both the screens and
 * the stored records. `demarrerAvec` must run first in every test, because it sets the `main`, `p`
 * and `f` fields the other helpers use. It makes the envelopes in the order given, so they get
 * identifiers 1, 2, 3 in that order. `nouvelleNote` and `nouveauTrajet` then save notes and trips,
 * which get identifiers 1, 2, 3 in the order of the calls. The envelope chooser lists rows in name
 * order in these tests. So with "Voyage" and "Salon" made, chooser row 1 is Salon (id 2) and row 2
 * is Voyage (id 1).
 */
package com.belrirel.mes_frais.wdgen;

import static com.belrirel.mes_frais.wdgen.AppDriver.choisir;
import static com.belrirel.mes_frais.wdgen.AppDriver.choisirDate;
import static com.belrirel.mes_frais.wdgen.AppDriver.choisirLigne;
import static com.belrirel.mes_frais.wdgen.AppDriver.cliquer;
import static com.belrirel.mes_frais.wdgen.AppDriver.cocherLigne;
import static com.belrirel.mes_frais.wdgen.AppDriver.jour;
import static com.belrirel.mes_frais.wdgen.AppDriver.lu;
import static com.belrirel.mes_frais.wdgen.AppDriver.menuLigne;
import static com.belrirel.mes_frais.wdgen.AppDriver.repondre;
import static com.belrirel.mes_frais.wdgen.AppDriver.revenir;
import static com.belrirel.mes_frais.wdgen.AppDriver.saisir;
import static com.belrirel.mes_frais.wdgen.AppDriver.suivre;
import static com.belrirel.mes_frais.wdgen.AppDriver.texte;
import static com.belrirel.mes_frais.wdgen.AppDriver.textes;
import static com.belrirel.mes_frais.wdgen.AppDriver.vue;
import static fr.pcsoft.wdjava.api.WDHF.WDAPIHF.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Envelopes: FEN_Main's envelopes page (plan 4), FEN_ListeEnveloppes and FEN_DétailsEnveloppe; notes and trips put
 * in an envelope from their editors and from the notes page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class EnveloppesTest
{
	/**
	 * Read once for the class; every note and envelope made here is dated today.
	 */
	private static final LocalDate AUJOURDHUI = LocalDate.now();
	/**
	 * A new envelope starts and ends today, so its listed period is today to today.
	 */
	private static final String PERIODE = "du " + jour(AUJOURDHUI) + " au " + jour(AUJOURDHUI);

	/**
	 * Set by demarrerAvec and used by every helper; the controller of FEN_Main's activity is where
	 * each new activity is looked for.
	 */
	private ActivityController<? extends Activity> main;
	private GWDPMes_Frais p;
	private GWDFFEN_Main f;

	/**
	 * Starts the app and makes the given envelopes with the envelopes page's "+", then stays on that page.
	 */
	private void demarrerAvec(String... enveloppes)
	{
		main = AppDriver.demarrer();
		p = GWDPMes_Frais.ms_Project;
		f = p.mWD_FEN_Main;
		cliquer(f, "BTN_DemandeDeRemboursement");
		for (String nom : enveloppes)
		{
			// The dialog's answer is queued before the click that shows it. Button 0 with the name
			// creates the envelope.
			repondre(0, nom);
			cliquer(f, "BTN_NouvelleEnveloppe");
			// The button opens the envelope chooser, which adds the envelope and finishes;
			// returning resumes FEN_Main on the envelopes page.
			revenir(suivre(main.get()), main);
		}
	}

	/**
	 * Saves a note of today through the note editor, category "Avion": its amount, the currency and envelope of the
	 * given rows of their choosers (0: the default, none), and the status of the given button of FEN_Statut (null:
	 * the default).
	 */
	private void nouvelleNote(String montant, int devise, int enveloppe, String statut)
	{
		cliquer(f, "SC_Synthese", "BTN_NouvelleNoteSynthese");
		final ActivityController<? extends Activity> note = suivre(main.get());
		// Category row 2 is "Avion", the category every row below shows.
		choisir(note, p.mWD_FEN_ListeCategorie, 2, "ZR_Categories", "SC_details", "BTN_Categorie");
		// Currency row 0 keeps the default euro; row 3 gives the pound, as the "£" rows of
		// ouvreUneEnveloppe show.
		choisir(note, p.mWD_FEN_ListeDevises, devise, "ZR_Devises", "BTN_Devise");
		choisir(note, p.mWD_FEN_ListeEnveloppes, enveloppe, "ZR_Enveloppes", "SC_details", "BTN_Enveloppe");
		if (statut != null)
			choisir(note, p.mWD_FEN_Statut, 0, statut, "SC_details", "BTN_Statut");
		// The amount is typed as text, so the comma decimal form applies where needed.
		saisir(montant, p.mWD_FEN_EditerNote, "SC_Conteneur", "SAI_Montant");
		cliquer(p.mWD_FEN_EditerNote, "BTN_Enregistrer");
		// Returns to FEN_Main after saving, so the next call starts again from the main window.
		revenir(note, main);
	}

	/**
	 * Saves a trip through the trip editor, put in the envelope of the chooser's first row.
	 *
	 * @return what the editor's envelope button showed
	 */
	private String nouveauTrajet()
	{
		cliquer(f, "SC_Synthese", "BTN_NouvelleKmSynthese");
		final ActivityController<? extends Activity> km = suivre(main.get());
		cliquer(p.mWD_FEN_EditerKmParcouru, "SC_Conteneur", "BTN_Enveloppe");
		// Unlike nouvelleNote, the chooser is opened by hand here, so the button text can be read
		// after the choice and before saving.
		final ActivityController<? extends Activity> choix = suivre(km.get());
		choisirLigne(1, p.mWD_FEN_ListeEnveloppes, "ZR_Enveloppes");
		revenir(choix, km);
		// Read after returning to the editor, so it shows the chosen envelope's name.
		final String enveloppe = texte(p.mWD_FEN_EditerKmParcouru, "SC_Conteneur", "BTN_Enveloppe");
		saisir("100", p.mWD_FEN_EditerKmParcouru, "SC_Conteneur", "SAI_KmDepart");
		saisir("Client", p.mWD_FEN_EditerKmParcouru, "SC_Conteneur", "SAI_MotifDeplacement");
		cliquer(p.mWD_FEN_EditerKmParcouru, "BTN_EnregistrerKm");
		revenir(km, main);
		return enveloppe;
	}

	/**
	 * Taps a button of FEN_Main with no row ticked (it shows the toast and opens nothing), then with the first two
	 * rows of a looping control ticked.
	 */
	private void sansPuisAvecDeuxLignes(String bouton, String zone, String toast)
	{
		cliquer(f, bouton);
		// The first tap must only show the toast.
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		// getNextStartedActivity also takes the intent it returns off the queue, so after the
		// second tap the caller's next read sees only the activity that tap started.
		assertEquals(null, shadowOf(main.get()).getNextStartedActivity());
		// Ticks the first two rows before the same button is tapped again.
		cocherLigne(1, f, zone);
		cocherLigne(2, f, zone);
		cliquer(f, bouton);
	}

	private String lignes(WDFenetre fenetre, String zone)
	{
		// Joins the control's texts with "|", so a whole list is compared in one string; the
		// trailing "|" comes from the last text's line end.
		return textes(vue(fenetre, zone)).replace('\n', '|');
	}

	private String total()
	{
		return textes(vue(f, "SAI_Total_Demande")).replace('\n', '|');
	}

	/**
	 * An empty name typed for a new envelope (from the empty page's button) adds nothing; "Voyage" is stored with
	 * today's dates and listed for the month; the edit button of its row in the chooser renames it.
	 */
	@Test
	public void creeEtRenommeUneEnveloppe()
	{
		demarrerAvec();
		// An empty name is queued for the dialog that the empty page's button brings up.
		repondre(0, "");
		cliquer(f, "SC_Aucun_Enveloppe", "BTN_NouveauKm");
		revenir(suivre(main.get()), main);
		// No envelope record is written, and the empty-page panel stays shown.
		assertEquals(0, hNbEnr(getFichierSansCasseNiAccent("enveloppe")).getInt());
		assertTrue(vue(f, "SC_Aucun_Enveloppe").isShown());

		repondre(0, "Voyage");
		cliquer(f, "BTN_NouvelleEnveloppe");
		revenir(suivre(main.get()), main);
		assertEquals("Voyage|" + PERIODE + "|0,00|€|", lignes(f, "ZR_Enveloppes"));
		assertFalse(vue(f, "SC_Aucun_Enveloppe").isShown());
		// Dates are stored without dashes, so today becomes the eight-digit year-month-day form of
		// the stored start and end dates.
		final String stocke = AUJOURDHUI.toString().replace("-", "");
		assertEquals(stocke, lu("enveloppe", "idenveloppe", 1, "datedebut").getString());
		assertEquals(stocke, lu("enveloppe", "idenveloppe", 1, "datefin").getString());

		cliquer(f, "SC_Synthese", "BTN_NouvelleNoteSynthese");
		final ActivityController<? extends Activity> note = suivre(main.get());
		cliquer(p.mWD_FEN_EditerNote, "SC_Conteneur", "SC_details", "BTN_Enveloppe");
		suivre(note.get());
		assertEquals("Voyage|", lignes(p.mWD_FEN_ListeEnveloppes, "ZR_Enveloppes"));
		// The edit button of the only row; the new name is queued before the tap that asks for it.
		final View editer = vue(p.mWD_FEN_ListeEnveloppes, "ZR_Enveloppes", "BTN_Editer");
		repondre(0, "Voyage Lyon");
		editer.performClick();
		assertEquals("Voyage Lyon|", lignes(p.mWD_FEN_ListeEnveloppes, "ZR_Enveloppes"));
		// The rename is written to the record of envelope 1, not only to the row.
		assertEquals("Voyage Lyon", lu("enveloppe", "idenveloppe", 1, "nom").getString());
	}

	/**
	 * The month's envelopes with their notes' count, total in euros and status picture; ticking totals them; the
	 * sort by amount, the search on the name and the month buttons.
	 */
	@Test
	public void listeLesEnveloppesDuMois()
	{
		demarrerAvec("Voyage", "Salon");
		// Chooser row 2 is Voyage (id 1); both notes go into it, 100 € and 50 £.
		nouvelleNote("100", 0, 2, null);
		nouvelleNote("50", 3, 2, "BTN_Rembourse");
		cliquer(f, "BTN_DemandeDeRemboursement");
		// Voyage totals 100 + 59,59 = 159,59: the 50 £ converted at the same rate that turns 100 £
		// into 119.18. Salon holds nothing.
		assertEquals("Voyage|" + PERIODE + "|159,59|€|Salon|" + PERIODE + "|0,00|€|", lignes(f, "ZR_Enveloppes"));
		assertEquals(2, f.mWD_ZR_Enveloppes.get(1).get("ATT_NbNotes").getInt());
		assertEquals("statut_enveloppe_a_envoyer.png", f.mWD_ZR_Enveloppes.get(1).get("IMG_Statut").getString());
		assertEquals("statut_enveloppe_vide.png", f.mWD_ZR_Enveloppes.get(2).get("IMG_Statut").getString());

		cocherLigne(1, f, "ZR_Enveloppes");
		cocherLigne(2, f, "ZR_Enveloppes");
		assertEquals("Total :|159,59 €|", total());
		// A second tick on row 1 unticks it, leaving only Salon's 0,00 in the total.
		cocherLigne(1, f, "ZR_Enveloppes");
		assertEquals("Total :|0,00 €|", total());

		// The first tap puts the larger amount (Voyage) first; the second tap reverses the order.
		cliquer(f, "BTN_Trie_Montant_Demande");
		assertEquals("Voyage", f.mWD_ZR_Enveloppes.get(1).get("ATT_Nom").getString());
		cliquer(f, "BTN_Trie_Montant_Demande");
		assertEquals("Salon", f.mWD_ZR_Enveloppes.get(1).get("ATT_Nom").getString());

		// The lowercase text still finds "Salon", so the search on the name does not depend on
		// case.
		saisir("sal", f, "SAI_Recherche_Demande");
		cliquer(f, "BTN_Rechercher_Demande");
		assertEquals("Salon|" + PERIODE + "|0,00|€|", lignes(f, "ZR_Enveloppes"));
		// The search text is cleared first, so the month buttons list every envelope again.
		saisir("", f, "SAI_Recherche_Demande");
		cliquer(f, "BTN_Fm_Mois_Precedent1");
		// The envelopes are dated today, so the month before has none and the empty panel shows.
		assertEquals(0, f.mWD_ZR_Enveloppes.getOccurrence().getInt());
		assertTrue(vue(f, "SC_Aucun_Enveloppe").isShown());
		cliquer(f, "BTN_Km_Mois_Suivant1");
		assertEquals(2, f.mWD_ZR_Enveloppes.getOccurrence().getInt());
	}

	/**
	 * A row of the envelopes page opens the envelope's notes; the context menu takes one out of the envelope; a row
	 * opens its note.
	 */
	@Test
	public void ouvreUneEnveloppe()
	{
		demarrerAvec("Voyage");
		// Both notes go into the only envelope (chooser row 1): the first in euros, the second in
		// pounds.
		nouvelleNote("100", 0, 1, null);
		nouvelleNote("50", 3, 1, null);
		cliquer(f, "BTN_DemandeDeRemboursement");
		choisirLigne(1, f, "ZR_Enveloppes");
		final ActivityController<? extends Activity> details = suivre(main.get());
		final GWDFFEN_DetailsEnveloppe d = p.mWD_FEN_DetailsEnveloppe;
		assertEquals("Voyage", texte(d, "LIB_application_titre"));
		assertEquals("Avion|" + jour(AUJOURDHUI) + "|100,00|€|Avion|" + jour(AUJOURDHUI) + "|50,00|£|", lignes(d, "ZR_Notes"));
		assertEquals("statut_a_envoyer.png", d.mWD_ZR_Notes.get(1).get("IMG_Statut").getString());

		// Taking note 1 out sets its envelope to 0 and removes its row, while note 2 stays in
		// envelope 1.
		menuLigne(1, "Supprimer la note de l'enveloppe", d, "ZR_Notes");
		assertEquals("Avion|" + jour(AUJOURDHUI) + "|50,00|£|", lignes(d, "ZR_Notes"));
		assertEquals(0, lu("notedefrais", "idfrais", 1, "idenveloppe").getInt());
		assertEquals(1, lu("notedefrais", "idfrais", 2, "idenveloppe").getInt());

		// Row 1 is now note 2, so the editor opens on identifier 2; the amount field's second text
		// holds its value.
		choisirLigne(1, d, "ZR_Notes");
		suivre(details.get());
		assertEquals(2, p.mWD_FEN_EditerNote.vWD_gnIDNote.getInt());
		assertEquals("50,00", AppDriver.textes(vue(p.mWD_FEN_EditerNote, "SC_Conteneur", "SAI_Montant")).split("\n")[1]);
	}

	/**
	 * Deleting an envelope from the envelopes page's context menu, from its details and from the chooser's context
	 * menu: "no" keeps all; then its notes are deleted or kept out of any envelope, and (chooser) its trips too.
	 */
	@Test
	public void supprimeUneEnveloppe()
	{
		demarrerAvec("Voyage", "Salon", "Congrès");
		// Name order in the chooser gives Voyage (1) ← 10, Salon (2) ← 20, Congrès (3) ← 30, and
		// the trip goes into Congrès (3).
		nouvelleNote("10", 0, 3, null);
		nouvelleNote("20", 0, 2, null);
		nouvelleNote("30", 0, 1, null);
		nouveauTrajet();
		assertEquals(3, lu("kmparcouru", "idkmparcouru", 1, "idenveloppe").getInt());

		cliquer(f, "BTN_DemandeDeRemboursement");
		// Answer 1 ("no") to the confirmation keeps all three envelopes and note 1's envelope.
		repondre(1, null);
		menuLigne(1, "Supprimer cette enveloppe", f, "ZR_Enveloppes");
		assertEquals(3, f.mWD_ZR_Enveloppes.getOccurrence().getInt());
		assertEquals(1, lu("notedefrais", "idfrais", 1, "idenveloppe").getInt());
		// Two answers are queued for the two dialogs of this deletion, used in the order they
		// come: confirm, then delete the notes. Note 1 and envelope 1 are then gone, so their
		// lookups return null.
		repondre(0, null);
		repondre(0, null);
		menuLigne(1, "Supprimer cette enveloppe", f, "ZR_Enveloppes");
		assertEquals("Salon", f.mWD_ZR_Enveloppes.get(1).get("ATT_Nom").getString());
		assertEquals(null, lu("notedefrais", "idfrais", 1, "idenveloppe"));
		assertEquals(null, lu("enveloppe", "idenveloppe", 1, "nom"));

		choisirLigne(1, f, "ZR_Enveloppes");
		final ActivityController<? extends Activity> details = suivre(main.get());
		// From the details window: confirm, then keep the notes. Note 2 is left with envelope 0,
		// and the details window closes.
		repondre(0, null);
		repondre(1, null);
		cliquer(p.mWD_FEN_DetailsEnveloppe, "BTN_Supprimer");
		assertTrue(details.get().isFinishing());
		revenir(details, main);
		assertEquals("Congrès", f.mWD_ZR_Enveloppes.get(1).get("ATT_Nom").getString());
		assertEquals(0, lu("notedefrais", "idfrais", 2, "idenveloppe").getInt());

		cliquer(f, "SC_Synthese", "BTN_NouvelleNoteSynthese");
		final ActivityController<? extends Activity> note = suivre(main.get());
		cliquer(p.mWD_FEN_EditerNote, "SC_Conteneur", "SC_details", "BTN_Enveloppe");
		suivre(note.get());
		// From the chooser's menu, three answers: confirm, keep the notes, delete the trips. Note
		// 3 is left with envelope 0 and the trip file becomes empty.
		repondre(0, null);
		repondre(1, null);
		repondre(0, null);
		menuLigne(1, "Supprimer", p.mWD_FEN_ListeEnveloppes, "ZR_Enveloppes");
		assertEquals(0, p.mWD_FEN_ListeEnveloppes.mWD_ZR_Enveloppes.getOccurrence().getInt());
		assertTrue(vue(p.mWD_FEN_ListeEnveloppes, "LIB_Aucun").isShown());
		assertEquals(0, lu("notedefrais", "idfrais", 3, "idenveloppe").getInt());
		assertEquals(0, hNbEnr(getFichierSansCasseNiAccent("kmparcouru")).getInt());
	}

	/**
	 * The e-mail button asks for a ticked envelope; with two ticked, the mail app is sent the CSV of the envelope
	 * that holds a note (none for the empty one) with the copy of the note's photo, to the recipients of the
	 * settings.
	 */
	@Test
	public void envoieLesEnveloppesParEmail() throws Exception
	{
		demarrerAvec("Voyage", "Salon");
		// One note goes into Voyage (chooser row 2); Salon stays empty.
		nouvelleNote("100", 0, 2, null);
		final File photo = new File(WDAPIFichier.fRepDonnees().getString(), "1_1.jpg");
		// A three-byte file stands for the note's picture. It is tied to note 1 through a photo
		// record, so the mail attaches a copy of it.
		Files.write(photo.toPath(), new byte[] {1, 2, 3});
		AppDriver.ajoute("photo", "chemin", photo.getPath(), "idfrais", 1);
		cliquer(f, "BTN_Settings");
		// The recipients are typed in the settings page, separated by ";", and the mail must carry
		// them split into two addresses.
		saisir("a@x.example;b@y.example", f, "SAI_Parmametres_Email_Destinataire");
		cliquer(f, "BTN_DemandeDeRemboursement");

		sansPuisAvecDeuxLignes("BTN_Email1", "ZR_Enveloppes", "Veuillez sélectionner au moins une enveloppe.");
		final Intent mail = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
		assertEquals("Mes Frais par Enveloppe", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(Arrays.asList("a@x.example", "b@y.example"), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
		final ArrayList<Uri> fichiers = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		// Two attachments: the copy of the photo in the temporary photos folder, then Voyage's
		// CSV. The empty Salon gets no CSV.
		assertEquals(2, fichiers.size());
		assertEquals(GWDPMes_Frais.vWD_gsRepTempPhotos.getString() + "/1_1.jpg", fichiers.get(0).getPath());
		assertTrue(new File(fichiers.get(0).getPath()).exists());
		final LocalDate le1 = AUJOURDHUI.withDayOfMonth(1);
		// The file name carries the first and last day of the current month in eight-digit form,
		// joined by "_", the last day taken as the first of next month minus one day.
		final String periode = le1.toString().replace("-", "") + "_" + le1.plusMonths(1).minusDays(1).toString().replace("-", "");
		assertEquals(GWDPMes_Frais.vWD_gsRepAppli.getString() + "/Mes_Frais_Enveloppe_Voyage_" + periode + ".csv", fichiers.get(1).getPath());
		// The CSV begins with a line break, then a header, then one ";"-separated row for note 1.
		assertEquals("\r\nNumero_Frais;Date;Designation;Montant;Devise;TVA1;TVA2;Taux_TVA1;Taux_TVA2;Categorie;Client;Projet;Enveloppe;Statut;Type_Paiement;Special"
				+ "\r\n1;" + jour(AUJOURDHUI) + ";;100;€;0;0;0;0;Avion;;;Voyage;A envoyer;Liquide;",
				new String(Files.readAllBytes(new File(fichiers.get(1).getPath()).toPath()), StandardCharsets.UTF_8));
	}

	/**
	 * The hidden status button of the envelopes page asks for a ticked envelope holding notes, then opens FEN_Statut
	 * for the notes of the ticked envelopes.
	 */
	@Test
	public void changeLeStatutDesEnveloppes()
	{
		demarrerAvec("Voyage", "Salon");
		// Note 1 has no envelope; notes 2 and 3 go into chooser row 2, Voyage (id 1).
		nouvelleNote("10", 0, 0, null);
		nouvelleNote("20", 0, 2, null);
		nouvelleNote("30", 0, 2, null);
		cliquer(f, "BTN_DemandeDeRemboursement");
		// The status button is not shown on the page, yet the tap below still runs its code.
		assertFalse(vue(f, "BTN_Statut1").isShown());

		cliquer(f, "BTN_Statut1");
		assertEquals("Veuillez sélectionner au moins une enveloppe.", ShadowToast.getTextOfLatestToast());
		// Row 2 on the page is Salon, which holds no note, hence the second toast.
		cocherLigne(2, f, "ZR_Enveloppes");
		cliquer(f, "BTN_Statut1");
		assertEquals("Ces enveloppes ne contiennent aucune note de frais.", ShadowToast.getTextOfLatestToast());
		cocherLigne(1, f, "ZR_Enveloppes");
		cliquer(f, "BTN_Statut1");
		final ActivityController<? extends Activity> statut = suivre(main.get());
		// The refused status is written only to the ticked envelopes' notes: notes 2 and 3 get 4,
		// while note 1 keeps 1.
		cliquer(p.mWD_FEN_Statut, "BTN_Refuse");
		assertTrue(statut.get().isFinishing());
		revenir(statut, main);
		assertEquals(1, lu("notedefrais", "idfrais", 1, "statut").getInt());
		assertEquals(4, lu("notedefrais", "idfrais", 2, "statut").getInt());
		assertEquals(4, lu("notedefrais", "idfrais", 3, "statut").getInt());
		// Voyage's total is 20 + 30 = 50,00, and its picture shows the refused status.
		assertEquals("Voyage|" + PERIODE + "|50,00|€|Salon|" + PERIODE + "|0,00|€|", lignes(f, "ZR_Enveloppes"));
		assertEquals("statut_enveloppe_refusee.png", f.mWD_ZR_Enveloppes.get(1).get("IMG_Statut").getString());
	}

	/**
	 * The note editor's envelope button chooses an envelope, shown on the button and saved with the note, whose
	 * dates widen to the note's; the trip editor's too. The notes page's envelope button asks for a ticked note, then
	 * puts the ticked notes into the envelope chosen.
	 */
	@Test
	public void metDesNotesDansUneEnveloppe()
	{
		demarrerAvec("Voyage", "Salon");
		// another day of this month: the note's date widens the envelope's start (or its end on the 1st)
		final LocalDate autre = AUJOURDHUI.getDayOfMonth() > 1 ? AUJOURDHUI.minusDays(1) : AUJOURDHUI.plusDays(1);
		// Which bound must widen: an earlier day moves the start back, a later day moves the end
		// forward.
		final String borne = AUJOURDHUI.getDayOfMonth() > 1 ? "datedebut" : "datefin";
		cliquer(f, "SC_Synthese", "BTN_NouvelleNoteSynthese");
		final ActivityController<? extends Activity> note = suivre(main.get());
		choisir(note, p.mWD_FEN_ListeCategorie, 2, "ZR_Categories", "SC_details", "BTN_Categorie");
		// Chooser row 2 is Voyage (id 1), and the editor's button then shows its name.
		choisir(note, p.mWD_FEN_ListeEnveloppes, 2, "ZR_Enveloppes", "SC_details", "BTN_Enveloppe");
		assertEquals("Voyage", texte(p.mWD_FEN_EditerNote, "SC_Conteneur", "SC_details", "BTN_Enveloppe"));
		saisir("40", p.mWD_FEN_EditerNote, "SC_Conteneur", "SAI_Montant");
		choisirDate(autre, p.mWD_FEN_EditerNote, "SC_Conteneur", "SC_details", "SAI_Date");
		cliquer(p.mWD_FEN_EditerNote, "BTN_Enregistrer");
		revenir(note, main);
		assertEquals(1, lu("notedefrais", "idfrais", 1, "idenveloppe").getInt());
		assertEquals(autre.toString().replace("-", ""), lu("enveloppe", "idenveloppe", 1, borne).getString());

		// The trip takes chooser row 1, Salon (id 2).
		assertEquals("Salon", nouveauTrajet());
		assertEquals(2, lu("kmparcouru", "idkmparcouru", 1, "idenveloppe").getInt());

		// The third note, with no envelope, becomes note 2 and is ticked on the notes page
		// together with note 1.
		nouvelleNote("60", 0, 0, null);
		cliquer(f, "BTN_Notes");
		sansPuisAvecDeuxLignes("BTN_Envelopper", "ZR_Notes_Recherche", "Veuillez sélectionner au moins une note.");
		final ActivityController<? extends Activity> liste = suivre(main.get());
		// Chooser row 1 is Salon: both ticked notes move to envelope 2, the chooser closes by
		// itself, and Salon's bound widens to note 1's date.
		choisirLigne(1, p.mWD_FEN_ListeEnveloppes, "ZR_Enveloppes");
		assertTrue(liste.get().isFinishing());
		assertEquals("Les notes de frais ont été associées à l'enveloppe Salon.", ShadowToast.getTextOfLatestToast());
		revenir(liste, main);
		assertEquals(2, lu("notedefrais", "idfrais", 1, "idenveloppe").getInt());
		assertEquals(2, lu("notedefrais", "idfrais", 2, "idenveloppe").getInt());
		assertEquals(autre.toString().replace("-", ""), lu("enveloppe", "idenveloppe", 2, borne).getString());
	}
}
