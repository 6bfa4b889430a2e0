package com.belrirel.mes_frais.wdgen;

import static com.belrirel.mes_frais.wdgen.AppDriver.choisirLigne;
import static com.belrirel.mes_frais.wdgen.AppDriver.cliquer;
import static com.belrirel.mes_frais.wdgen.AppDriver.message;
import static com.belrirel.mes_frais.wdgen.AppDriver.repondre;
import static com.belrirel.mes_frais.wdgen.AppDriver.revenir;
import static com.belrirel.mes_frais.wdgen.AppDriver.suivre;
import static com.belrirel.mes_frais.wdgen.AppDriver.texte;
import static com.belrirel.mes_frais.wdgen.AppDriver.vue;
import static fr.pcsoft.wdjava.api.WDHF.WDAPIHF.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Expense notes through FEN_EditerNote, opened from FEN_Main's notes page: create one with its choosers, edit it,
 * delete it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class NoteDeFraisTest
{
	private final GWDPMes_Frais p()
	{
		return GWDPMes_Frais.ms_Project;
	}

	/**
	 * @return the input of an edit control of the editor (beside its caption)
	 */
	private TextView saisie(String champ)
	{
		return champ.startsWith("SAI_Montant") || champ.startsWith("SAI_TVA") ? AppDriver.saisie(p().mWD_FEN_EditerNote, "SC_Conteneur", champ)
				: AppDriver.saisie(p().mWD_FEN_EditerNote, "SC_Conteneur", "SC_details", champ);
	}

	/**
	 * Taps a chooser button of the editor, then a button or the first row of a looping control in the window it
	 * opens; back in the editor, returns what the chooser button shows.
	 */
	private String choisir(ActivityController<? extends Activity> note, String bouton, WDFenetre fenetre, String choix)
	{
		AppDriver.choisir(note, fenetre, choix.startsWith("ZR_") ? (choix.equals("ZR_Categories") ? 2 : 1) : 0, choix, "SC_details", bouton);
		return texte(p().mWD_FEN_EditerNote, "SC_Conteneur", "SC_details", bouton);
	}

	private static WDObjet rubrique(String nom)
	{
		return getFichierSansCasseNiAccent("notedefrais").getRubriqueSansCasseNiAccent(nom);
	}

	private static boolean litNote(int id)
	{
		hLitRecherche(getFichierSansCasseNiAccent("notedefrais"), getRubriqueSansCasseNiAccent("idfrais"), new WDEntier(id));
		return hTrouve(getFichierSansCasseNiAccent("notedefrais")).getBoolean();
	}

	/**
	 * A new note from the notes page: amount, VAT (its rate worked out, again when the amount falls below the rate,
	 * then a second VAT line), title, category, client, project, status and payment type chosen in the editor show on
	 * its buttons, are stored by the save button, and the note is listed on the page.
	 */
	@Test
	public void creeUneNote()
	{
		final ActivityController<? extends Activity> main = AppDriver.demarrer();
		AppDriver.ajoute("client", "nom", "Acme");
		AppDriver.ajoute("projet", "nom", "Salon");
		cliquer(p().mWD_FEN_Main, "BTN_Notes");
		cliquer(p().mWD_FEN_Main, "BTN_NouvelleNote1");
		final ActivityController<? extends Activity> note = suivre(main.get());
		assertEquals("Mes Frais\nNouvelle note", texte(p().mWD_FEN_EditerNote, "LIB_application_titre"));
		assertEquals("Liquide", texte(p().mWD_FEN_EditerNote, "SC_Conteneur", "SC_details", "BTN_Paiement"));
		assertEquals("A envoyer", texte(p().mWD_FEN_EditerNote, "SC_Conteneur", "SC_details", "BTN_Statut"));
		saisie("SAI_Montant").setText("42,50");
		saisie("SAI_TVA1").setText("8,50");
		assertEquals("TVA (25%) :", ((TextView) ((ViewGroup) vue(p().mWD_FEN_EditerNote, "SC_Conteneur", "SAI_TVA1")).getChildAt(0)).getText().toString());
		saisie("SAI_Montant").setText("12");
		saisie("SAI_TVA1").setText("2");
		assertEquals("TVA (20%) :", ((TextView) ((ViewGroup) vue(p().mWD_FEN_EditerNote, "SC_Conteneur", "SAI_TVA1")).getChildAt(0)).getText().toString());
		// 10,70 * 100 / 400 = 2,675 : the halfway rounds up, though its double lies just below it
		saisie("SAI_Montant").setText("410,70");
		saisie("SAI_TVA1").setText("10,70");
		assertEquals("TVA (2.68%) :", ((TextView) ((ViewGroup) vue(p().mWD_FEN_EditerNote, "SC_Conteneur", "SAI_TVA1")).getChildAt(0)).getText().toString());
		saisie("SAI_Montant").setText("42,50");
		saisie("SAI_TVA1").setText("8,50");
		assertFalse(vue(p().mWD_FEN_EditerNote, "SC_Conteneur", "SAI_TVA2").isShown());
		cliquer(p().mWD_FEN_EditerNote, "SC_Conteneur", "BTN_AjouteTVA");
		saisie("SAI_TVA2").setText("1");
		saisie("SAI_Titre").setText("Taxi");
		assertEquals("Avion", choisir(note, "BTN_Categorie", p().mWD_FEN_ListeCategorie, "ZR_Categories"));
		assertEquals("Acme", choisir(note, "BTN_Client", p().mWD_FEN_ListeClients, "ZR_Clients"));
		assertEquals("Salon", choisir(note, "BTN_Projet", p().mWD_FEN_ListeProjets, "ZR_Projets"));
		assertEquals("Remboursé", choisir(note, "BTN_Statut", p().mWD_FEN_Statut, "BTN_Rembourse"));
		assertEquals("Carte bleue", choisir(note, "BTN_Paiement", p().mWD_FEN_Paiement, "BTN_CB"));
		cliquer(p().mWD_FEN_EditerNote, "BTN_Enregistrer");
		assertTrue(note.get().isFinishing());
		revenir(note, main);

		assertEquals(1, p().mWD_FEN_Main.mWD_ZR_Notes_Recherche.getOccurrence().getInt());
		assertTrue(litNote(1));
		assertEquals(42.5, rubrique("montant").getDouble(), 0.001);
		assertEquals("Taxi", rubrique("libelle").getString());
		assertEquals(8.5, rubrique("montanttva1").getDouble(), 0.001);
		assertEquals(25, rubrique("tauxtva1").getDouble(), 0.001);
		assertEquals(1, rubrique("montanttva2").getDouble(), 0.001);
		assertEquals(9, rubrique("idcategorie").getInt());
		assertEquals(1, rubrique("idclient").getInt());
		assertEquals(1, rubrique("idprojet").getInt());
		assertEquals(3, rubrique("statut").getInt());
		assertEquals(1, rubrique("typepaiement").getInt());
	}

	/**
	 * A row of the notes page opens its note loaded; the changed amount is saved. The editor's delete button asks
	 * first: "no" keeps the note, "delete" removes it and frees its trip. The row's context menu deletes too.
	 */
	@Test
	public void modifieEtSupprimeUneNote()
	{
		final ActivityController<? extends Activity> main = AppDriver.demarrer();
		final String jour = fr.pcsoft.wdjava.api.WDSTD.WDAPIDate.dateDuJour().getString();
		AppDriver.ajoute("notedefrais", "libelle", "Hôtel", "montant", 80, "date", jour, "statut", 1, "idcategorie", 1, "iddevise", 1);
		AppDriver.ajoute("kmparcouru", "datedeplacement", jour, "kmdepart", 10, "kmarrivee", 20, "idfrais", 1);
		cliquer(p().mWD_FEN_Main, "BTN_Notes");
		choisirLigne(1, p().mWD_FEN_Main, "ZR_Notes_Recherche");
		ActivityController<? extends Activity> note = suivre(main.get());
		assertEquals("Hôtel", saisie("SAI_Titre").getText().toString());
		assertEquals("80,00", saisie("SAI_Montant").getText().toString());
		saisie("SAI_Montant").setText("95");
		cliquer(p().mWD_FEN_EditerNote, "BTN_Enregistrer");
		revenir(note, main);
		assertTrue(litNote(1));
		assertEquals(95, rubrique("montant").getDouble(), 0.001);
		assertEquals("Hôtel", rubrique("libelle").getString());

		choisirLigne(1, p().mWD_FEN_Main, "ZR_Notes_Recherche");
		note = suivre(main.get());
		repondre(1, null);
		cliquer(p().mWD_FEN_EditerNote, "BTN_Supprimer");
		assertEquals("Voulez-vous vraiment supprimer cette fiche Km ?", message());
		assertFalse(note.get().isFinishing());
		assertTrue(litNote(1));
		repondre(0, null);
		cliquer(p().mWD_FEN_EditerNote, "BTN_Supprimer");
		assertTrue(note.get().isFinishing());
		revenir(note, main);
		assertFalse(litNote(1));
		hLitPremier(getFichierSansCasseNiAccent("kmparcouru"));
		assertEquals(0, getFichierSansCasseNiAccent("kmparcouru").getRubriqueSansCasseNiAccent("idfrais").getInt());
		assertEquals(0, p().mWD_FEN_Main.mWD_ZR_Notes_Recherche.getOccurrence().getInt());

		AppDriver.ajoute("notedefrais", "libelle", "Repas", "montant", 20, "date", jour, "statut", 1, "idcategorie", 1, "iddevise", 1);
		cliquer(p().mWD_FEN_Main, "BTN_Notes");
		final ListView liste = (ListView) vue(p().mWD_FEN_Main, "ZR_Notes_Recherche");
		shadowOf(Looper.getMainLooper()).idle();
		liste.getOnItemLongClickListener().onItemLongClick(liste, liste.getChildAt(0), 0, 0);
		repondre(0, null);
		ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(2, 0);
		assertFalse(litNote(2));
		assertEquals(0, p().mWD_FEN_Main.mWD_ZR_Notes_Recherche.getOccurrence().getInt());
	}

	/**
	 * Saving without an amount, then without a category, shows the matching error and keeps the editor open.
	 */
	@Test
	public void controlesDeLEnregistrement()
	{
		final ActivityController<? extends Activity> main = AppDriver.demarrer();
		cliquer(p().mWD_FEN_Main, "BTN_Notes");
		cliquer(p().mWD_FEN_Main, "BTN_NouvelleNote1");
		final ActivityController<? extends Activity> note = suivre(main.get());
		repondre(0, null);
		cliquer(p().mWD_FEN_EditerNote, "BTN_Enregistrer");
		assertEquals("Veuillez saisir un montant.", message());
		saisie("SAI_Montant").setText("10");
		repondre(0, null);
		cliquer(p().mWD_FEN_EditerNote, "BTN_Enregistrer");
		assertEquals("Veuillez choisir une catégorie.", message());
		assertFalse(note.get().isFinishing());
		assertEquals(0, hNbEnr(getFichierSansCasseNiAccent("notedefrais")).getInt());
	}

}
