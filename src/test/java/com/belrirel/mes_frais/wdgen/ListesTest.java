package com.belrirel.mes_frais.wdgen;

import static com.belrirel.mes_frais.wdgen.AppDriver.message;
import static com.belrirel.mes_frais.wdgen.AppDriver.repondre;
import static com.belrirel.mes_frais.wdgen.AppDriver.revenir;
import static com.belrirel.mes_frais.wdgen.AppDriver.rubrique;
import static com.belrirel.mes_frais.wdgen.AppDriver.saisir;
import static com.belrirel.mes_frais.wdgen.AppDriver.texte;
import static com.belrirel.mes_frais.wdgen.AppDriver.trouver;
import static com.belrirel.mes_frais.wdgen.AppDriver.vue;
import static fr.pcsoft.wdjava.api.WDHF.WDAPIHF.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.fichier.WDParcoursFichier;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Categories, clients, projects and currencies: their list windows, opened from the trip editor's
 * choosers and from the settings page, as the user goes through them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class ListesTest
{
	/** Taps a control and follows the window it opens. */
	private static ActivityController<? extends Activity> ouvrir(ActivityController<? extends Activity> depuis, Object bouton)
	{
		vue(bouton).performClick();
		return AppDriver.suivre(depuis.get());
	}

	/** Opens the trip editor from the summary page. */
	private static ActivityController<? extends Activity> trajet(ActivityController<? extends Activity> main)
	{
		return ouvrir(main, GWDPMes_Frais.ms_Project.mWD_FEN_Main.mWD_SC_Synthese.mWD_BTN_NouvelleKmSynthese);
	}

	/** Closes a window with the Back key and brings the window below back. */
	private static void retour(ActivityController<? extends Activity> fenetre, ActivityController<? extends Activity> dessous)
	{
		AppDriver.retour(fenetre.get());
		revenir(fenetre, dessous);
	}

	/** The view of a row (from 0) of a looping control, scrolled into the screen. */
	private static View ligne(Object zone, int i)
	{
		final ListView liste = (ListView) vue(zone);
		liste.setSelection(i);
		shadowOf(Looper.getMainLooper()).idle();
		return liste.getChildAt(i - liste.getFirstVisiblePosition());
	}

	/** The texts each row shows, joined by "|". */
	private static List<String> lignes(Object zone)
	{
		final List<String> lignes = new ArrayList<String>();
		for (int i = 0; i < ((ListView) vue(zone)).getCount(); i++)
		{
			lignes.add(AppDriver.textes(ligne(zone, i)).trim().replace('\n', '|'));
		}
		return lignes;
	}

	/** The row (from 0) whose texts start with the given text. */
	private static int rang(Object zone, String debut)
	{
		final List<String> lignes = lignes(zone);
		for (int i = 0; i < lignes.size(); i++)
		{
			if (lignes.get(i).startsWith(debut))
			{
				return i;
			}
		}
		throw new AssertionError("no row " + debut + " in " + lignes);
	}

	/** Taps the row whose texts start with the given text. */
	private static void choisir(Object zone, String debut)
	{
		AppDriver.choisirLigne(rang(zone, debut) + 1, zone);
	}

	/** Taps the button of a row; the dialog it shows, if any, gets the given answer. */
	private static void editer(Object zone, String debut, String reponse)
	{
		final View bouton = trouver(ligne(zone, rang(zone, debut)), Button.class);
		if (reponse != null)
		{
			repondre(0, reponse);
		}
		bouton.performClick();
	}

	/** Long-presses a row and picks an option of its context menu; the message it shows, if said, is answered. */
	private static void menu(Object zone, String debut, String option, boolean message)
	{
		final int i = rang(zone, debut);
		ligne(zone, i);
		if (message)
		{
			repondre(0, null);
		}
		AppDriver.menuLigne(i + 1, option, zone);
	}

	/** Taps a button whose dialog gets the given answer. */
	private static void cliquer(Object bouton, String reponse)
	{
		repondre(0, reponse);
		vue(bouton).performClick();
	}

	/** Adds a note of today to the data file. */
	private static void ajouteNote(int montant, int devise, int categorie, int client, int projet)
	{
		hRaz(getFichierSansCasseNiAccent("notedefrais"));
		rubrique("notedefrais", "date").setValeur(WDAPIDate.dateDuJour());
		rubrique("notedefrais", "montant").setValeur(montant);
		rubrique("notedefrais", "statut").setValeur(1);
		rubrique("notedefrais", "iddevise").setValeur(devise);
		rubrique("notedefrais", "idcategorie").setValeur(categorie);
		rubrique("notedefrais", "idclient").setValeur(client);
		rubrique("notedefrais", "idprojet").setValeur(projet);
		assertTrue(hAjoute(getFichierSansCasseNiAccent("notedefrais")).getBoolean());
	}

	/** The value of an item of the first record of a file. */
	private static int premier(String fichier, String nom)
	{
		hLitPremier(getFichierSansCasseNiAccent(fichier));
		return rubrique(fichier, nom).getInt();
	}

	private static int idCategorie(String nom)
	{
		hLitRecherchePremier(getFichierSansCasseNiAccent("categorie"), getRubriqueSansCasseNiAccent("nom"), new WDChaineU(nom));
		return hTrouve(getFichierSansCasseNiAccent("categorie")).getBoolean() ? rubrique("categorie", "idcategorie").getInt() : 0;
	}

	/**
	 * Settings → "Gérer les devises": the list with symbol, reference mark and distance unit; a new currency; the
	 * Pound's rate and unit edited, and made the reference; the Dollar deleted (its note goes to the first currency);
	 * the summary's total then converts each note with its currency's rate, in the reference's symbol. The note editor's currency chooser sets the note's currency;
	 * deleting the first currency there moves its notes to the next.
	 */
	@Test
	public void devises()
	{
		final ActivityController<? extends Activity> main = AppDriver.demarrer();
		final GWDFFEN_Main fm = GWDPMes_Frais.ms_Project.mWD_FEN_Main;
		ajouteNote(10, 2, 1, 0, 0);
		ajouteNote(5, 3, 1, 0, 0);
		AppDriver.cliquer(fm, "BTN_Settings");
		final ActivityController<? extends Activity> liste = ouvrir(main, fm.getChamp("BTN_GérerDevises"));
		final GWDFFEN_ListeDevises fl = GWDPMes_Frais.ms_Project.mWD_FEN_ListeDevises;
		assertEquals("[Dollar|$|mi, Euro|€|Devise de référence|km, Pound|£|mi]", lignes(fl.mWD_ZR_Devises).toString());
		// the reference mark keeps its own plain font, not the underlined one of the main window's buttons
		final ArrayList<View> marques = new ArrayList<>();
		vue(fl.mWD_ZR_Devises).findViewsWithText(marques, "Devise de référence", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(0, ((TextView) marques.get(0)).getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);

		ActivityController<? extends Activity> edition = ouvrir(liste, fl.mWD_BTN_NouvelleNote);
		final GWDFFEN_EditionDevise fe = GWDPMes_Frais.ms_Project.mWD_FEN_EditionDevise;
		assertEquals("Nouvelle devise", texte(fe.mWD_LIB_Titre));
		saisir("CHF", fe.mWD_SAI_Symbole);
		saisir("Franc", fe.mWD_SAI_Nom);
		saisir("0,9", fe.mWD_SAI_TauxDeConversion);
		trouver(vue(fe.mWD_COMBO_Distance), Spinner.class).setSelection(1);
		vue(fe.mWD_BTN_Valider).performClick();
		revenir(edition, liste);
		assertEquals("Franc|CHF|mi", lignes(fl.mWD_ZR_Devises).get(rang(fl.mWD_ZR_Devises, "Franc")));
		hLitRecherche(getFichierSansCasseNiAccent("devise"), getRubriqueSansCasseNiAccent("symbole"), new WDChaineU("CHF"));
		assertEquals("Franc 0.9 false mi", rubrique("devise", "nom") + " " + rubrique("devise", "tauxdeconversion") + " "
				+ rubrique("devise", "reference").getBoolean() + " " + rubrique("devise", "distance"));

		editer(fl.mWD_ZR_Devises, "Pound", null);
		edition = AppDriver.suivre(liste.get());
		assertEquals("Edition de la devise", texte(fe.mWD_LIB_Titre));
		assertEquals("£", trouver(vue(fe.mWD_SAI_Symbole), EditText.class).getText().toString());
		saisir("2", fe.mWD_SAI_TauxDeConversion);
		trouver(vue(fe.mWD_COMBO_Distance), Spinner.class).setSelection(0);
		repondre(0, null);
		trouver(vue(fe.mWD_INT_Reference), CheckBox.class).performClick();
		assertEquals("Pensez à modifier les taux de conversion des autres devises.", message());
		vue(fe.mWD_BTN_Valider).performClick();
		revenir(edition, liste);

		menu(fl.mWD_ZR_Devises, "Dollar", "Supprimer", false);
		assertEquals("[Euro|€|km, Franc|CHF|mi, Pound|£|Devise de référence|km]", lignes(fl.mWD_ZR_Devises).toString());
		hLitDernier(getFichierSansCasseNiAccent("notedefrais"), getRubriqueSansCasseNiAccent("idfrais"));
		assertEquals(1, rubrique("notedefrais", "iddevise").getInt());

		retour(liste, main);
		AppDriver.cliquer(fm, "BTN_Synthèse");
		assertEquals("Total frais : 25,00 £", texte(fm, "LIB_TotalFrais"));

		final ActivityController<? extends Activity> note = ouvrir(main, fm.mWD_SC_Synthese.mWD_BTN_NouvelleNoteSynthese);
		final Object devise = AppDriver.champ(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote, "SC_Conteneur", "BTN_Devise");
		assertEquals("£", texte(devise));
		final ActivityController<? extends Activity> choix = ouvrir(note, devise);
		choisir(fl.mWD_ZR_Devises, "Franc");
		assertTrue(choix.get().isFinishing());
		revenir(choix, note);
		assertEquals("CHF", texte(devise));
		ouvrir(note, devise);
		menu(fl.mWD_ZR_Devises, "Euro", "Supprimer", false);
		hLitDernier(getFichierSansCasseNiAccent("notedefrais"), getRubriqueSansCasseNiAccent("idfrais"));
		assertEquals(2, rubrique("notedefrais", "iddevise").getInt());
	}

	/**
	 * The currencies' refusals: an empty symbol, the reference currency, the last currency, and unticking the reference mark
	 * of a saved currency. A new currency ticked as the reference then takes the mark.
	 */
	@Test
	public void devisesRefusees()
	{
		final ActivityController<? extends Activity> main = AppDriver.demarrer();
		final GWDFFEN_Main fm = GWDPMes_Frais.ms_Project.mWD_FEN_Main;
		AppDriver.cliquer(fm, "BTN_Settings");
		final ActivityController<? extends Activity> liste = ouvrir(main, fm.getChamp("BTN_GérerDevises"));
		final GWDFFEN_ListeDevises fl = GWDPMes_Frais.ms_Project.mWD_FEN_ListeDevises;
		final GWDFFEN_EditionDevise fe = GWDPMes_Frais.ms_Project.mWD_FEN_EditionDevise;

		ActivityController<? extends Activity> edition = ouvrir(liste, fl.mWD_BTN_NouvelleNote);
		saisir("Yen", fe.mWD_SAI_Nom);
		repondre(0, null);
		vue(fe.mWD_BTN_Valider).performClick();
		assertEquals("Veuillez entrer un symbole.", message());
		assertFalse(edition.get().isFinishing());
		vue(fe.mWD_BTN_Annuler).performClick();
		revenir(edition, liste);
		assertEquals(3, hNbEnr(getFichierSansCasseNiAccent("devise")).getInt());

		editer(fl.mWD_ZR_Devises, "Euro", null);
		edition = AppDriver.suivre(liste.get());
		final CheckBox reference = trouver(vue(fe.mWD_INT_Reference), CheckBox.class);
		assertTrue(reference.isChecked());
		repondre(0, null);
		reference.performClick();
		assertEquals("Sélectionner d'abord une nouvelle devise de référence avant de désélectionner celle ci.", message());
		assertTrue(reference.isChecked());
		vue(fe.mWD_BTN_Annuler).performClick();
		revenir(edition, liste);

		menu(fl.mWD_ZR_Devises, "Euro", "Supprimer", true);
		assertEquals("Vous ne pouvez pas supprimer la devise de référence.", message());
		menu(fl.mWD_ZR_Devises, "Dollar", "Supprimer", false);
		menu(fl.mWD_ZR_Devises, "Pound", "Supprimer", false);
		menu(fl.mWD_ZR_Devises, "Euro", "Supprimer", true);
		assertEquals("Il ne reste qu'une seule devise.\nVous ne pouvez pas la supprimer.", message());
		assertEquals("[Euro|€|Devise de référence|km]", lignes(fl.mWD_ZR_Devises).toString());

		edition = ouvrir(liste, fl.mWD_BTN_NouvelleNote);
		saisir("¥", fe.mWD_SAI_Symbole);
		saisir("Yen", fe.mWD_SAI_Nom);
		repondre(0, null);
		trouver(vue(fe.mWD_INT_Reference), CheckBox.class).performClick();
		vue(fe.mWD_BTN_Valider).performClick();
		revenir(edition, liste);
		assertEquals("[Euro|€|km, Yen|¥|Devise de référence|km]", lignes(fl.mWD_ZR_Devises).toString());
	}

	/**
	 * Categories in English: the trip editor's category chooser lists the English names; a category is added (generic
	 * picture), renamed, and the one chosen shows in the editor. From the note editor's chooser, while a note is
	 * typed, the category is deleted (the note that has it goes to the first category) and another chosen: the note
	 * keeps what was typed and its own payment, and is saved with them and the new category. Deleting the first
	 * category moves its notes to the next.
	 */
	@Test
	@Config(qualifiers = "en-rUS")
	public void categories()
	{
		final ActivityController<? extends Activity> main = AppDriver.demarrer();
		final ActivityController<? extends Activity> km = trajet(main);
		final GWDFFEN_EditerKmParcouru fk = GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru;
		assertEquals("No category", texte(fk.mWD_SC_Conteneur.mWD_BTN_Categorie));
		final ActivityController<? extends Activity> liste = ouvrir(km, fk.mWD_SC_Conteneur.mWD_BTN_Categorie);
		final GWDFFEN_ListeCategorie fc = GWDPMes_Frais.ms_Project.mWD_FEN_ListeCategorie;
		assertEquals("[Administration, Aircraft, Gifts]", lignes(fc.mWD_ZR_Categories).subList(0, 3).toString());

		cliquer(fc.mWD_BTN_NouvelleNote, "Parking lot");
		final int id = idCategorie("Parking lot");
		assertEquals("Parking lot Divers.png", rubrique("categorie", "nomus") + " " + rubrique("categorie", "picto"));
		rang(fc.mWD_ZR_Categories, "Parking lot");

		editer(fc.mWD_ZR_Categories, "Parking lot", "Car park");
		assertEquals(id, idCategorie("Car park"));
		assertEquals("Car park", rubrique("categorie", "nomus").getString());
		choisir(fc.mWD_ZR_Categories, "Toll");
		revenir(liste, km);
		assertEquals("Toll", texte(fk.mWD_SC_Conteneur.mWD_BTN_Categorie));
		vue(fk.mWD_BTN_AnnulerKm).performClick();
		revenir(km, main);

		AppDriver.ajoute("notedefrais", "montant", 10, "iddevise", 1, "statut", 1, "typepaiement", 1, "idcategorie", id);
		final ActivityController<? extends Activity> note = ouvrir(main, GWDPMes_Frais.ms_Project.mWD_FEN_Main.mWD_SC_Synthese.mWD_BTN_NouvelleNoteSynthese);
		final GWDFFEN_EditerNote fn = GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote;
		saisir("12", fn, "SC_Conteneur", "SAI_Montant");
		saisir("Vélo gare", fn, "SC_Conteneur", "SC_details", "SAI_Titre");
		final ActivityController<? extends Activity> choix = ouvrir(note, AppDriver.champ(fn, "SC_Conteneur", "SC_details", "BTN_Categorie"));
		menu(fc.mWD_ZR_Categories, "Car park", "Delete", false);
		assertFalse(lignes(fc.mWD_ZR_Categories).contains("Car park"));
		choisir(fc.mWD_ZR_Categories, "Toll");
		revenir(choix, note);
		assertEquals("Cash", texte(fn, "SC_Conteneur", "SC_details", "BTN_Paiement"));
		AppDriver.cliquer(fn, "BTN_Enregistrer");
		revenir(note, main);
		assertEquals(0, idCategorie("Car park"));
		assertEquals(1, premier("notedefrais", "idcategorie"));
		final int toll = idCategorie("Péage");
		hLitDernier(getFichierSansCasseNiAccent("notedefrais"), getRubriqueSansCasseNiAccent("idfrais"));
		assertEquals("12 Vélo gare 3 " + toll, rubrique("notedefrais", "montant") + " " + rubrique("notedefrais", "libelle") + " "
				+ rubrique("notedefrais", "typepaiement") + " " + rubrique("notedefrais", "idcategorie"));

		ouvrir(ouvrir(main, GWDPMes_Frais.ms_Project.mWD_FEN_Main.mWD_SC_Synthese.mWD_BTN_NouvelleNoteSynthese), AppDriver.champ(fn, "SC_Conteneur", "SC_details", "BTN_Categorie"));
		menu(fc.mWD_ZR_Categories, "Expense mile", "Delete", false);
		assertEquals(2, premier("notedefrais", "idcategorie"));
	}

	/**
	 * The categories' checks in French: the French names; an empty name adds nothing; the last category cannot be deleted.
	 */
	@Test
	public void categoriesRefusees()
	{
		final ActivityController<? extends Activity> km = trajet(AppDriver.demarrer());
		final Object bouton = GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru.mWD_SC_Conteneur.mWD_BTN_Categorie;
		ActivityController<? extends Activity> liste = ouvrir(km, bouton);
		final GWDFFEN_ListeCategorie fc = GWDPMes_Frais.ms_Project.mWD_FEN_ListeCategorie;
		assertEquals("[Administration, Avion, Cadeaux]", lignes(fc.mWD_ZR_Categories).subList(0, 3).toString());
		cliquer(fc.mWD_BTN_NouvelleNote, "");
		assertEquals(20, hNbEnr(getFichierSansCasseNiAccent("categorie")).getInt());
		assertEquals(20, lignes(fc.mWD_ZR_Categories).size());

		final IWDParcours parcours = WDParcoursFichier.pourTout(getFichierSansCasseNiAccent("categorie"), null, true);
		while (parcours.testParcours())
		{
			if (rubrique("categorie", "idcategorie").getInt() != 1)
			{
				hSupprime(getFichierSansCasseNiAccent("categorie"));
			}
		}
		parcours.finParcours();
		retour(liste, km);
		liste = ouvrir(km, bouton);
		menu(fc.mWD_ZR_Categories, "Frais Km", "Supprimer", true);
		assertEquals("Il ne reste qu'une seule catégorie.\nVous ne pouvez pas la supprimer.", message());
		assertEquals("[Frais Km]", lignes(fc.mWD_ZR_Categories).toString());
	}

	/**
	 * Clients and projects, the same window for clients and projects, from the chooser of a trip being typed: a name added (an
	 * empty one adds nothing), renamed and chosen shows in the editor; deleted, it leaves the note and the other trip
	 * that had it, and the list says there is none; another added and chosen, the trip is saved with what was typed,
	 * its own status and the new name.
	 */
	private static void clientsOuProjets(String fichier, String chooser, String zone, String aucun)
	{
		final ActivityController<? extends Activity> main = AppDriver.demarrer();
		ajouteNote(10, 1, 1, 1, 1);
		AppDriver.ajoute("kmparcouru", "kmdepart", 500, "kmarrivee", 600, "statut", 3, "id" + fichier, 1);
		final ActivityController<? extends Activity> km = trajet(main);
		final GWDFFEN_EditerKmParcouru fk = GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru;
		final Object bouton = AppDriver.champ(fk, "SC_Conteneur", chooser);
		assertEquals(aucun, texte(bouton));
		saisir("100", fk, "SC_Conteneur", "SAI_KmDepart");
		saisir("Client", fk, "SC_Conteneur", "SAI_MotifDeplacement");
		ActivityController<? extends Activity> liste = ouvrir(km, bouton);
		final WDFenetre fl = ((WDActivite) liste.get()).getWDFenetre();
		Object lignes = AppDriver.champ(fl, zone);
		cliquer(AppDriver.champ(fl, "BTN_NouvelleNote"), "Acme");
		cliquer(AppDriver.champ(fl, "BTN_NouvelleNote"), "");
		editer(lignes, "Acme", "Acme SA");
		assertEquals("[Acme SA]", lignes(lignes).toString());
		assertFalse(vue(fl, "LIB_Aucun").isShown());
		choisir(lignes, "Acme SA");
		assertTrue(liste.get().isFinishing());
		revenir(liste, km);
		assertEquals("Acme SA", texte(bouton));

		liste = ouvrir(km, bouton);
		lignes = AppDriver.champ(fl, zone);
		menu(lignes, "Acme SA", "Supprimer", false);
		assertEquals(0, hNbEnr(getFichierSansCasseNiAccent(fichier)).getInt());
		assertEquals(aucun, texte(fl, "LIB_Aucun"));
		assertTrue(vue(fl, "LIB_Aucun").isShown());
		cliquer(AppDriver.champ(fl, "BTN_NouvelleNote"), "Beta");
		choisir(lignes, "Beta");
		revenir(liste, km);
		assertEquals("Beta", texte(bouton));
		AppDriver.cliquer(fk, "BTN_EnregistrerKm");
		revenir(km, main);
		assertEquals(0, premier("notedefrais", "id" + fichier));
		assertEquals(0, premier("kmparcouru", "id" + fichier));
		hLitDernier(getFichierSansCasseNiAccent("kmparcouru"), getRubriqueSansCasseNiAccent("idkmparcouru"));
		assertEquals("100 Client 1 2", rubrique("kmparcouru", "kmdepart") + " " + rubrique("kmparcouru", "motifdeplacement") + " "
				+ rubrique("kmparcouru", "statut") + " " + rubrique("kmparcouru", "id" + fichier));
	}

	@Test
	public void clients()
	{
		clientsOuProjets("client", "BTN_Client", "ZR_Clients", "Aucun client");
	}

	@Test
	public void projets()
	{
		clientsOuProjets("projet", "BTN_Projet", "ZR_Projets", "Aucun projet");
	}
}
