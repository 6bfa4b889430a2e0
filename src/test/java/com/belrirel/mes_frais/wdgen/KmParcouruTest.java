/*
 * Drives the mileage screens end to end under Robolectric in French. Each test seeds trips
 * straight into the kmparcouru file through AppDriver and starts the app. It then taps controls of
 * the main window and the trip editor, and checks both what the screen shows and what the data
 * files hold. Every editor opened by a tap is picked up with suivre and left with revenir, so each
 * editor step sits between those two calls. Dialog answers are queued with repondre before the tap
 * that shows the dialog, and the last dialog or toast text is read afterwards.
 */
package com.belrirel.mes_frais.wdgen;

import static com.belrirel.mes_frais.wdgen.AppDriver.choisirLigne;
import static com.belrirel.mes_frais.wdgen.AppDriver.cliquer;
import static com.belrirel.mes_frais.wdgen.AppDriver.jour;
import static com.belrirel.mes_frais.wdgen.AppDriver.message;
import static com.belrirel.mes_frais.wdgen.AppDriver.repondre;
import static com.belrirel.mes_frais.wdgen.AppDriver.revenir;
import static com.belrirel.mes_frais.wdgen.AppDriver.rubrique;
import static com.belrirel.mes_frais.wdgen.AppDriver.saisie;
import static com.belrirel.mes_frais.wdgen.AppDriver.suivre;
import static com.belrirel.mes_frais.wdgen.AppDriver.texte;
import static com.belrirel.mes_frais.wdgen.AppDriver.vue;
import static fr.pcsoft.wdjava.api.WDHF.WDAPIHF.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.WDEntier;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Mileage trips on FEN_Main's page 3 and in FEN_EditerKmParcouru: record a trip and its arrival, edit, delete, list,
 * post into a note, send by e-mail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class KmParcouruTest
{
	/**
	 * A fixed day in the current month keeps every seeded trip inside the month the trips page
	 * shows by default. It also keeps the expected date text the same whatever today is.
	 */
	private static final LocalDate JOUR = LocalDate.now().withDayOfMonth(2);
	/**
	 * Computed once, in the form the list and the CSV print dates, so the expected strings match.
	 */
	private static final String LE_2 = jour(JOUR);

	/**
	 * Controller of the main activity; revenir comes back to it after each editor closes.
	 */
	private ActivityController<? extends Activity> main;
	private GWDFFEN_Main f;
	private GWDFFEN_EditerKmParcouru km;

	/**
	 * Starts the app and shows the trips page, after adding (through the data layer) the trips given as reason,
	 * start, arrival, currency, status and note, each on the 2nd of this month at 0,5 a km.
	 */
	private void demarrerAvec(Object... trajets)
	{
		// Reassigned on every call, so a test that already started the app gets a fresh
		// controller, while records added before are still read later, as modifieEtSupprime shows.
		main = AppDriver.demarrer();
		f = GWDPMes_Frais.ms_Project.mWD_FEN_Main;
		km = GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru;
		// Each trip takes six values, so the array length must be a multiple of six. For example
		// ("Paris", 1000, 1100, 1, 3, 0) is reason Paris, start 1000, arrival 1100, currency 1,
		// status 3 and note id 0. The date is the ISO text with its dashes removed, yyyyMMdd.
		for (int i = 0; i < trajets.length; i += 6)
			AppDriver.ajoute("kmparcouru", "datedeplacement", JOUR.toString().replace("-", ""), "prixkm", 0.5, "motifdeplacement", trajets[i],
					"kmdepart", trajets[i + 1], "kmarrivee", trajets[i + 2], "iddevise", trajets[i + 3], "statut", trajets[i + 4], "idfrais", trajets[i + 5]);
		// The trips page is opened only after the records exist, so its list loads them.
		cliquer(f, "BTN_Km");
	}

	/**
	 * Types a text in an input of the trip editor, as the user does.
	 */
	private TextView saisir(String nom, String texte)
	{
		// The text is set directly on the view, so no key events fire. The view is looked up again
		// and returned so callers can move focus and run the editor's checks on leaving a field.
		saisie(km, "SC_Conteneur", nom).setText(texte);
		return saisie(km, "SC_Conteneur", nom);
	}

	private String lignes()
	{
		// Each row's texts come out newline-separated. Turning the newlines into '|' gives symbol,
		// amount, reason, arrival, start, date and distance, each followed by '|'.
		return AppDriver.textes(vue(f, "ZR_Km_Recherche")).replace('\n', '|');
	}

	private static void lire(String fichier, String cle, int valeur)
	{
		// Positions the file on the first record whose key equals valeur, so the following
		// rubrique reads see that record; nothing checks that it was found.
		hLitRecherchePremier(getFichierSansCasseNiAccent(fichier), getRubriqueSansCasseNiAccent(cle), new WDEntier(valeur));
	}

	/**
	 * With a price per km typed on the settings page: the empty trips page's button opens a new trip, saved with
	 * its readings, today's date, that price and the reference currency, and listed; "+" then opens a new trip that warns of a start below
	 * the last arrival, saved without arrival; "+" then sends the user to that open trip, whose arrival is saved.
	 */
	@Test
	public void enregistreUnDeplacementPuisSonArrivee()
	{
		demarrerAvec();
		cliquer(f, "BTN_Settings");
		// The price is typed with a French decimal comma and stored as 0.5, as the prixkm check
		// below shows.
		saisie(f, "SAI_PrixKm").setText("0,5");
		cliquer(f, "BTN_Km");
		// With no trip yet, the empty panel is shown instead of the list.
		assertTrue(vue(f, "SC_Aucun_Km").isShown());
		cliquer(f, "SC_Aucun_Km", "BTN_NouveauKm");
		ActivityController<? extends Activity> editeur = suivre(main.get());
		assertEquals("Mes Frais\nNouveau Km parcouru", texte(km, "LIB_application_titre"));
		assertEquals("A envoyer", texte(km, "SC_Conteneur", "BTN_Statut"));
		saisir("SAI_KmDepart", "12500");
		saisir("SAI_KmArrive", "12600");
		saisir("SAI_MotifDeplacement", "Client A");
		cliquer(km, "BTN_EnregistrerKm");
		// A valid save finishes the editor activity.
		assertTrue(editeur.get().isFinishing());
		revenir(editeur, main);
		final String aujourdhui = jour(LocalDate.now());
		// 12600 − 12500 = 100 km at 0,5 gives 50,00. Numbers are grouped with a space, as the
		// fr-FR locale prints them.
		assertEquals("€|50,00|Client A|12 600|12 500|" + aujourdhui + "|100|", lignes());
		// Only one trip exists, so the first record is the one just saved.
		hLitPremier(getFichierSansCasseNiAccent("kmparcouru"));
		assertEquals(0.5, rubrique("kmparcouru", "prixkm").getDouble(), 0.001);
		assertEquals(1, rubrique("kmparcouru", "iddevise").getInt());
		assertEquals(LocalDate.now().toString().replace("-", ""), rubrique("kmparcouru", "datedeplacement").getString());

		cliquer(f, "BTN_NouveauDeplacement");
		editeur = suivre(main.get());
		// Moving focus from the start to the reason runs the start check. 12000 is below the last
		// arrival 12600, so a toast warns, but the value is not refused.
		saisir("SAI_KmDepart", "12000").requestFocus();
		saisir("SAI_MotifDeplacement", "Client B").requestFocus();
		assertEquals("Les derniers Kms enregistrés était : 12600 Kms. Les Kms Départ sont inférieur à ces Kms !", ShadowToast.getTextOfLatestToast());
		// Corrected to the last arrival and saved without an arrival, which leaves an open trip.
		saisir("SAI_KmDepart", "12600");
		cliquer(km, "BTN_EnregistrerKm");
		revenir(editeur, main);

		cliquer(f, "BTN_NouveauDeplacement");
		// While a trip still lacks its arrival, "+" warns and opens that trip instead of a new
		// one, as the reason shown below proves.
		assertEquals("Avant de saisir une nouvelle fiche, veuillez saisir les Km arrivées de celle ci !", ShadowToast.getTextOfLatestToast());
		editeur = suivre(main.get());
		assertEquals("Client B", saisie(km, "SC_Conteneur", "SAI_MotifDeplacement").getText().toString());
		saisir("SAI_KmArrive", "12680");
		cliquer(km, "BTN_EnregistrerKm");
		revenir(editeur, main);
		// 12680 − 12600 = 80 km at 0,5 gives 40,00. Client B comes first because its start, 12600,
		// is higher than 12500.
		assertEquals("€|40,00|Client B|12 680|12 600|" + aujourdhui + "|80|€|50,00|Client A|12 600|12 500|" + aujourdhui + "|100|", lignes());
		// Completing the open trip updated it, so there are still two records, not three.
		assertEquals(2, hNbEnr(getFichierSansCasseNiAccent("kmparcouru")).getInt());
	}

	/**
	 * The trip editor refuses to save without a reason (and no category, client or project), without a start,
	 * and with an arrival below the start (9000 against 12500, compared as numbers); nothing is stored.
	 */
	@Test
	public void saisieRefusee()
	{
		demarrerAvec();
		cliquer(f, "SC_Aucun_Km", "BTN_NouveauKm");
		final ActivityController<? extends Activity> editeur = suivre(main.get());
		// Each case holds a reason, a start and the expected message; the arrival stays 9000 for
		// all three.
		final String[][] essais = {{"", "", "Veuillez saisir le motif de déplacement"}, {"Client A", "", "Veuillez saisir un Km départ."},
				{"Client A", "12500", "Les Kms d'arrivés ne peuvent pas être inférieur au Kms départ !"}};
		// As text, "9000" sorts after "12500", so only a numeric comparison refuses the third
		// case.
		saisir("SAI_KmArrive", "9000");
		for (String[] essai : essais)
		{
			saisir("SAI_MotifDeplacement", essai[0]);
			saisir("SAI_KmDepart", essai[1]);
			// Queues the answer to the error dialog that this save shows.
			repondre(0, null);
			cliquer(km, "BTN_EnregistrerKm");
			assertEquals(essai[2], message());
			// A refused save leaves the editor open.
			assertFalse(editeur.get().isFinishing());
		}
		// None of the three attempts wrote a record.
		assertEquals(0, hNbEnr(getFichierSansCasseNiAccent("kmparcouru")).getInt());
	}

	/**
	 * A tapped row opens its trip, whose new reason is saved; deleting a trip posted to a note is refused once
	 * ("Ne pas supprimer"), then done after the warning, and its amount is taken off the note.
	 */
	@Test
	public void modifieEtSupprime()
	{
		main = AppDriver.demarrer();
		// The note must exist before the trips, so its generated idfrais can be linked to the
		// "Retour" trip; demarrerAvec then starts the app again.
		AppDriver.ajoute("notedefrais", "libelle", "Frais Km", "montant", 100, "date", JOUR.toString().replace("-", ""), "statut", 1, "idcategorie", 1, "iddevise", 1);
		final int note = rubrique("notedefrais", "idfrais").getInt();
		demarrerAvec("Aller", 1000, 1100, 1, 1, 0, "Retour", 1100, 1200, 1, 2, note);
		// Rows are sorted by highest start first, so row 2 is Aller, with start 1000.
		choisirLigne(2, f, "ZR_Km_Recherche");
		ActivityController<? extends Activity> editeur = suivre(main.get());
		assertEquals("1 100", saisie(km, "SC_Conteneur", "SAI_KmArrive").getText().toString());
		saisir("SAI_MotifDeplacement", "Aller simple");
		cliquer(km, "BTN_EnregistrerKm");
		revenir(editeur, main);
		// Editing kept the trip's readings and date; only its reason changed.
		assertEquals("€|50,00|Retour|1 200|1 100|" + LE_2 + "|100|€|50,00|Aller simple|1 100|1 000|" + LE_2 + "|100|", lignes());

		// Row 1 is Retour, the trip posted to the note.
		choisirLigne(1, f, "ZR_Km_Recherche");
		editeur = suivre(main.get());
		assertEquals(1100, km.vWD_gnDernierKm.getInt());
		// Answer 1 to the confirmation refuses the deletion, so the editor stays open.
		repondre(1, null);
		cliquer(km, "BTN_SupprimerKm");
		assertEquals("Voulez-vous vraiment supprimer cette fiche Km ?", message());
		assertFalse(editeur.get().isFinishing());
		// Two answers are queued: the first confirms the deletion, the second closes the warning
		// that the trip was already posted.
		repondre(0, null);
		repondre(0, null);
		cliquer(km, "BTN_SupprimerKm");
		assertEquals("Attention ! Ces Frais Kms ont déjà été comptabilisé !\nPensez à vous renvoyer la note de frais !", message());
		revenir(editeur, main);
		assertEquals("€|50,00|Aller simple|1 100|1 000|" + LE_2 + "|100|", lignes());
		lire("notedefrais", "idfrais", note);
		// Retour's 100 km at 0,5 is 50, taken off the note's 100, which leaves 50.
		assertEquals(50, rubrique("notedefrais", "montant").getDouble(), 0.001);
	}

	/**
	 * The trips page lists the month's trips, highest start first, with amount (in the trip's currency), distance
	 * and status picture; the distance button sorts one way then the other; the search keeps the matching trips or
	 * shows the empty panel; "<" shows the month before.
	 */
	@Test
	public void listeDuMois()
	{
		// Statuses 3, 1 and 2 match the three pictures checked below once the rows are sorted.
		// Lyon uses currency 2, shown as £.
		demarrerAvec("Paris", 1000, 1100, 1, 3, 0, "Lyon", 2000, 2300, 2, 1, 0, "Nice", 1500, 1550, 1, 2, 0);
		// Dated the month before, so it stays out of the list until "<" is tapped; it has no price
		// or status.
		AppDriver.ajoute("kmparcouru", "datedeplacement", JOUR.minusMonths(1).toString().replace("-", ""), "motifdeplacement", "Avant", "kmdepart", 500, "kmarrivee", 600);
		cliquer(f, "BTN_RechercherKm");
		final String paris = "€|50,00|Paris|1 100|1 000|" + LE_2 + "|100|", lyon = "£|150,00|Lyon|2 300|2 000|" + LE_2 + "|300|",
				nice = "€|25,00|Nice|1 550|1 500|" + LE_2 + "|50|";
		// Sorted by start: Lyon 2000, Nice 1500, Paris 1000. Lyon's 300 km at 0,5 gives 150,00.
		assertEquals(lyon + nice + paris, lignes());
		final String[] images = {"statut_a_envoyer.png", "statut_en_attente.png", "statut_remboursee.png"};
		// Rows count from 1; rows 1 to 3 are Lyon (status 1), Nice (status 2) and Paris (status
		// 3).
		for (int i = 1; i <= 3; i++)
			assertEquals(images[i - 1], f.mWD_ZR_Km_Recherche.get(i).get("IMG_StatutKm").getString());
		// The first tap sorts distances from the largest (300, 100, 50), the second from the
		// smallest.
		cliquer(f, "BTN_Trie_DistanceKm");
		assertEquals(lyon + paris + nice, lignes());
		cliquer(f, "BTN_Trie_DistanceKm");
		assertEquals(nice + paris + lyon, lignes());

		((TextView) vue(f, "SAI_RechercheKm")).setText("Nice");
		cliquer(f, "BTN_RechercherKm");
		assertEquals(nice, lignes());
		((TextView) vue(f, "SAI_RechercheKm")).setText("zzzz");
		cliquer(f, "BTN_RechercherKm");
		assertTrue(vue(f, "SC_Aucun_Km").isShown());
		((TextView) vue(f, "SAI_RechercheKm")).setText("");
		cliquer(f, "BTN_Fm_Mois_Précédent");
		// The period start moves to the 1st of the previous month.
		assertEquals(jour(JOUR.minusMonths(1).withDayOfMonth(1)), saisie(f, "SAI_DateDebut_Km").getText().toString());
		assertTrue(lignes().contains("|Avant|"));
	}

	/**
	 * "Calcul" asks whether to post the period's trips not yet posted: "Non" writes nothing; "Oui" makes one
	 * "Frais Km" note dated the period's end with their amount and links them to it; a second tap finds nothing
	 * left to post.
	 */
	@Test
	public void comptabiliseLesFraisKm()
	{
		// Paris and Lyon have status 1 and no note. Nice has status 3 and note 99, so it is not
		// posted.
		demarrerAvec("Paris", 1000, 1100, 1, 1, 0, "Lyon", 1100, 1300, 1, 1, 0, "Nice", 1300, 1350, 1, 3, 99);
		// The month's last day as yyyyMMdd, the date the new note must carry.
		final String fin = JOUR.withDayOfMonth(JOUR.lengthOfMonth()).toString().replace("-", "");
		// Answer 1 is "Non".
		repondre(1, null);
		cliquer(f, "BTN_StatutDeplacement");
		assertEquals("Voulez-vous calculer les Frais Km non comptabilisés pour la période ?\nLa date d'écriture sera "
				+ jour(JOUR.withDayOfMonth(JOUR.lengthOfMonth())) + " .", message());
		// The toast used when nothing is left to post also shows after "Non".
		assertEquals("Tous les frais Km ont déjà été comptabilisé pour cette période !", ShadowToast.getTextOfLatestToast());
		assertEquals(0, hNbEnr(getFichierSansCasseNiAccent("notedefrais")).getInt());

		// Answer 0 is "Oui".
		repondre(0, null);
		cliquer(f, "BTN_StatutDeplacement");
		// Paris 100 km plus Lyon 200 km gives 300 km, which is 150 at 0,5; Nice is left out.
		assertEquals("Montant des Frais Km ajouté : 150 pour 300 Km", ShadowToast.getTextOfLatestToast());
		hLitPremier(getFichierSansCasseNiAccent("notedefrais"));
		// The new note's label, date, amount, category and status, read as one string.
		assertEquals("Frais Km|" + fin + "|150|1|1", rubrique("notedefrais", "libelle").getString() + "|" + rubrique("notedefrais", "date").getString() + "|"
				+ rubrique("notedefrais", "montant").getString() + "|" + rubrique("notedefrais", "idcategorie").getString() + "|" + rubrique("notedefrais", "statut").getString());
		final int note = rubrique("notedefrais", "idfrais").getInt();
		// Each row holds a trip id, its expected note id and its expected status. Ids 1 to 3
		// follow the order in which the trips were added.
		final int[][] attendus = {{1, note, 2}, {2, note, 2}, {3, 99, 3}};
		for (int[] attendu : attendus)
		{
			lire("kmparcouru", "idkmparcouru", attendu[0]);
			assertEquals(attendu[1], rubrique("kmparcouru", "idfrais").getInt());
			assertEquals(attendu[2], rubrique("kmparcouru", "statut").getInt());
		}
		// Paris has the lowest start, so it is the last row.
		assertTrue(lignes().endsWith("|Paris|1 100|1 000|" + LE_2 + "|100|"));
		// Row 3 is Paris, now shown with the waiting picture.
		assertEquals("statut_en_attente.png", f.mWD_ZR_Km_Recherche.get(3).get("IMG_StatutKm").getString());

		// The posted trips now have a note, so a second tap posts nothing and adds no note.
		cliquer(f, "BTN_StatutDeplacement");
		assertEquals("Tous les frais Km ont déjà été comptabilisé pour cette période !", ShadowToast.getTextOfLatestToast());
		assertEquals(1, hNbEnr(getFichierSansCasseNiAccent("notedefrais")).getInt());
	}

	/**
	 * The e-mail button marks the listed trips as waiting and opens the mail app with the trips' CSV; with no trip
	 * listed, it says there is nothing to send.
	 */
	@Test
	public void envoieLesFraisKm() throws Exception
	{
		demarrerAvec("Paris", 1000, 1100, 1, 1, 0, "Lyon", 2000, 2300, 2, 1, 0);
		cliquer(f, "BTN_EmailDeplacement");
		// The tap starts a send intent rather than a window, so the intent is read from the
		// shadow's started activities.
		final Intent email = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("Mes Frais Kms ", email.getStringExtra(Intent.EXTRA_SUBJECT));
		// The CSV is attached as a stream URI whose path is the file on disk.
		final File csv = new File(((Uri) email.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		final String mois = JOUR.toString().replace("-", "").substring(0, 6);
		// The name spans the month's first and last day; for a 31-day month it ends with 31.csv.
		assertEquals("Mes_Frais_Kms_" + mois + "01_" + mois + JOUR.lengthOfMonth() + ".csv", csv.getName());
		// A CRLF comes before the header and none after the last row. Rows are listed highest
		// start first and prices use a dot. Each status already reads "En attente" after the send.
		assertEquals("\r\nNumero_Km;Date;Km_Depart;Km_Arrive;Motif;Nb_Km;Prix_Km;Montant_Km;Categorie;Client;Projet;Enveloppe;Devise;Numero_Frais;Statut"
				+ "\r\n2;" + LE_2 + ";2000;2300;Lyon;300;0.5;150;;;;;£;0;En attente\r\n1;" + LE_2 + ";1000;1100;Paris;100;0.5;50;;;;;€;0;En attente",
				new String(Files.readAllBytes(csv.toPath()), StandardCharsets.UTF_8));
		assertTrue(lignes().endsWith("|Paris|1 100|1 000|" + LE_2 + "|100|"));
		// Row 2 is Paris, switched to the waiting picture.
		assertEquals("statut_en_attente.png", f.mWD_ZR_Km_Recherche.get(2).get("IMG_StatutKm").getString());

		// The previous month has no trips, so nothing is listed to send.
		cliquer(f, "BTN_Fm_Mois_Précédent");
		cliquer(f, "BTN_EmailDeplacement");
		assertEquals("Aucun frais Kms à envoyer.", ShadowToast.getTextOfLatestToast());
	}
}
