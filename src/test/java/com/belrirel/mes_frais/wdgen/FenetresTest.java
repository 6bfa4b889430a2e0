/*
 * Walks through every page of FEN_Main and every other window the way a user opens them. For each
 * one it checks that the right activity opened and that each of its visible controls is really on
 * screen with a size. Other tests check that a dialog's answer reaches the window's code, and that
 * looping controls fill, sort and refill their rows. All windows are reached through the single
 * project object, and each new activity is taken from the activity that opened it.
 */
package com.belrirel.mes_frais.wdgen;

import static com.belrirel.mes_frais.wdgen.AppDriver.champ;
import static com.belrirel.mes_frais.wdgen.AppDriver.choisirLigne;
import static com.belrirel.mes_frais.wdgen.AppDriver.cliquer;
import static com.belrirel.mes_frais.wdgen.AppDriver.repondre;
import static com.belrirel.mes_frais.wdgen.AppDriver.revenir;
import static com.belrirel.mes_frais.wdgen.AppDriver.suivre;
import static com.belrirel.mes_frais.wdgen.AppDriver.texte;
import static com.belrirel.mes_frais.wdgen.AppDriver.vue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.ihm.FieldComponent;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * FEN_Main's pages and the other windows, opened as the user opens them, with their controls, dialogs and
 * looping controls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class FenetresTest
{
	/**
	 * Per page: the bottom bar button, the title's second line, and a control shown on that page
	 * only.
	 */
	private static final String[][] PAGES = {
			{"BTN_Synthese", "Synthèse", "LIB_TotalFrais"},
			{"BTN_Notes", "Notes de Frais", "SAI_Recherche"},
			{"BTN_Km", "Frais Km", "SAI_RechercheKm"},
			{"BTN_DemandeDeRemboursement", "Enveloppes", "SAI_Recherche_Demande"},
			{"BTN_Settings", "Paramètres", "COMBO_PageAccueil"},
			{"BTN_APropos", "A Propos", "IMG_BELRIREL"}};

	private final GWDPMes_Frais projet()
	{
		return GWDPMes_Frais.ms_Project;
	}

	@Test
	public void leBandeauDuBasChangeDePage()
	{
		AppDriver.demarrer();
		final GWDFFEN_Main main = projet().mWD_FEN_Main;
		// Going from page 6 down makes every tap leave a different page, because the app starts on
		// page 1.
		for (int page = 6; page >= 1; page--)
		{
			cliquer(main, PAGES[page - 1][0]);
			assertEquals(page, main.getPlan().getInt());
			assertEquals("Mes Frais\n" + PAGES[page - 1][1], texte(main, "LIB_application_titre"));
			for (int autre = 1; autre <= 6; autre++)
			{
				// Each page's marker control must be shown on its own page and hidden on all the
				// others.
				assertEquals(PAGES[autre - 1][2], autre == page, vue(main, PAGES[autre - 1][2]).isShown());
			}
			assertChampsAffiches(main);
		}
		cliquer(main, "BTN_APropos");
		// The About page's picture must have been loaded.
		assertNotNull(((ImageView) vue(main, "IMG_BELRIREL")).getDrawable());
	}

	@Test
	public void chaqueFenetreSOuvre()
	{
		final ActivityController<? extends Activity> main = AppDriver.demarrer();
		final GWDPMes_Frais p = projet();
		cliquer(p.mWD_FEN_Main, "SC_Synthese", "BTN_NouvelleNoteSynthese");
		assertOuverte(suivre(main.get()), p.mWD_FEN_EditerNote);
		// Opened as a child of the current window, the note editor, so its activity is started
		// from the editor's activity.
		WDAPIFenetre.ouvreFille(p.mWD_FEN_Paiement);
		assertOuverte(suivre(p.mWD_FEN_EditerNote.getActivite()), p.mWD_FEN_Paiement);

		cliquer(p.mWD_FEN_Main, "SC_Synthese", "BTN_NouvelleKmSynthese");
		final ActivityController<? extends Activity> km = suivre(main.get());
		assertOuverte(km, p.mWD_FEN_EditerKmParcouru);
		final Object[][] filles = {{"BTN_Projet", p.mWD_FEN_ListeProjets}, {"BTN_Client", p.mWD_FEN_ListeClients},
				{"BTN_Enveloppe", p.mWD_FEN_ListeEnveloppes}, {"BTN_Statut", p.mWD_FEN_Statut},
				{"BTN_Categorie", p.mWD_FEN_ListeCategorie}, {"BTN_Devise", p.mWD_FEN_ListeDevises}};
		// Each chooser is opened from the trip editor's activity; the last one opened, the
		// currency list, is used just below.
		for (Object[] fille : filles)
		{
			cliquer(p.mWD_FEN_EditerKmParcouru, "SC_Conteneur", (String) fille[0]);
			assertOuverte(suivre(km.get()), (WDFenetre) fille[1]);
		}
		cliquer(p.mWD_FEN_ListeDevises, "BTN_NouvelleNote");
		assertOuverte(suivre(p.mWD_FEN_ListeDevises.getActivite()), p.mWD_FEN_EditionDevise);
	}

	/**
	 * A name typed in the dialog that ListeEnveloppes shows reaches its code, which adds the envelope; FEN_Main's
	 * looping control shows the row its code adds, and a tap on it opens the envelope.
	 */
	@Test
	public void laReponseDuDialogueArriveAuCode()
	{
		final ActivityController<? extends Activity> main = AppDriver.demarrer();
		final GWDFFEN_Main fenetre = projet().mWD_FEN_Main;
		cliquer(fenetre, "BTN_DemandeDeRemboursement");
		// Answer 1 cancels the dialog, so no envelope and no row are added.
		repondre(1, "Annulée");
		cliquer(fenetre, "BTN_NouvelleEnveloppe");
		revenir(suivre(main.get()), main);
		assertEquals(0, fenetre.mWD_ZR_Enveloppes.getOccurrence().getInt());

		repondre(0, "Voyage");
		cliquer(fenetre, "BTN_NouvelleEnveloppe");
		final ActivityController<? extends Activity> liste = suivre(main.get());
		// After a valid name the chooser adds the envelope and finishes by itself.
		assertTrue(liste.get().isFinishing());
		revenir(liste, main);
		assertEquals(1, fenetre.mWD_ZR_Enveloppes.getOccurrence().getInt());
		assertEquals("Voyage", fenetre.mWD_ZR_Enveloppes.get(1).get("ATT_Nom").getString());
		assertTrue(AppDriver.textes(vue(fenetre, "ZR_Enveloppes")).contains("Voyage"));

		choisirLigne(1, fenetre, "ZR_Enveloppes");
		assertOuverte(suivre(main.get()), projet().mWD_FEN_DetailsEnveloppe);
		assertEquals("Voyage", texte(projet().mWD_FEN_DetailsEnveloppe, "LIB_application_titre"));
	}

	/**
	 * The category list shows each row's name as its display code sets it. Two notes saved from the note editor
	 * show as two rows on the notes page, whose sort button orders them; the
	 * page's search empties the rows before it adds them again.
	 */
	@Test
	public void lesLignesSeTrient()
	{
		final ActivityController<? extends Activity> main = AppDriver.demarrer();
		final GWDPMes_Frais p = projet();
		// Two notes of different amounts, so the sort has an order to show.
		for (String montant : new String[] {"12,50", "30"})
		{
			cliquer(p.mWD_FEN_Main, "SC_Synthese", "BTN_NouvelleNoteSynthese");
			final ActivityController<? extends Activity> note = suivre(main.get());
			cliquer(p.mWD_FEN_EditerNote, "SC_Conteneur", "SC_details", "BTN_Categorie");
			final ActivityController<? extends Activity> categories = suivre(note.get());
			assertTrue(AppDriver.textes(vue(p.mWD_FEN_ListeCategorie, "ZR_Categories")).contains("Avion\n"));
			choisirLigne(2, p.mWD_FEN_ListeCategorie, "ZR_Categories");
			revenir(categories, note);
			// The typed value goes into child 1 of the amount control's view group, its text box.
			final TextView saisie = (TextView) ((android.view.ViewGroup) vue(p.mWD_FEN_EditerNote, "SC_Conteneur", "SAI_Montant")).getChildAt(1);
			saisie.setText(montant);
			cliquer(p.mWD_FEN_EditerNote, "BTN_Enregistrer");
			revenir(note, main);
		}
		cliquer(p.mWD_FEN_Main, "BTN_Notes");
		final FieldComponent zone = p.mWD_FEN_Main.mWD_ZR_Notes_Recherche;
		assertEquals(2, zone.getOccurrence().getInt());
		cliquer(p.mWD_FEN_Main, "BTN_Trie_Montant");
		final double premier = zone.get(1).get("ATT_Montant").getDouble();
		cliquer(p.mWD_FEN_Main, "BTN_Trie_Montant");
		// The first order depends on the sort's start state, so only the reversal by the second
		// tap is checked.
		assertEquals(premier == 30 ? 12.5 : 30, zone.get(1).get("ATT_Montant").getDouble(), 0.001);
		assertEquals(premier, zone.get(2).get("ATT_Montant").getDouble(), 0.001);
		cliquer(p.mWD_FEN_Main, "BTN_Notes");
		// Reopening the notes page runs the search again; still 2 rows, not 4, shows the rows are
		// emptied before they are added back.
		assertEquals(2, zone.getOccurrence().getInt());
	}

	private static void assertOuverte(ActivityController<? extends Activity> activite, WDFenetre fenetre)
	{
		// Each window's activity class is nested in the window's class, so its enclosing class
		// names the window.
		assertEquals(fenetre.getClass(), activite.get().getClass().getEnclosingClass());
		assertFalse(activite.get().isFinishing());
		assertChampsAffiches(fenetre);
	}

	/**
	 * Each visible control of the window's shown page is on screen with a size.
	 */
	private static void assertChampsAffiches(WDFenetre fenetre)
	{
		// Runs the pending main-thread work first, so layout has given the views their sizes.
		shadowOf(Looper.getMainLooper()).idle();
		final int plan = fenetre.getPlan().getInt();
		int affiches = 0;
		// getFields returns the public fields only. Controls are those named "mWD_" with a control
		// type, and dropping those four characters gives the name champ looks up.
		for (Field membre : fenetre.getClass().getFields())
		{
			if (membre.getName().startsWith("mWD_") && FieldComponent.class.isAssignableFrom(membre.getType()))
			{
				final FieldComponent c = champ(fenetre, membre.getName().substring(4));
				final int p = c.getPlan().getInt();
				// Plan 0 means the control shows on every page; any other plan must equal the
				// window's current one.
				if (c.getVisible().getBoolean() && (p == 0 || p == plan))
				{
					final View v = (View) c.getUIComp();
					assertTrue(membre.getName(), v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
					affiches++;
				}
			}
		}
		// At least one control must be shown, so a window that shows nothing cannot pass.
		assertTrue(affiches > 0);
	}
}
