/*
 * Starts the app from its launcher and checks the first window, its title, the bottom bar buttons
 * and the files written to the storage card. The French run expects the summary page. The English
 * run then adds a note and checks that the summary total is converted into the dollar.
 */
package com.belrirel.mes_frais.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The app starts from its launcher and shows FEN_Main on its summary page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class DemarrageTest
{
	@Test
	public void demarreSurLaSynthese()
	{
		final ActivityController<? extends Activity> main = AppDriver.demarrer();
		// The project object holds the single FEN_Main instance whose page and controls are read
		// below.
		final GWDFFEN_Main fenetre = GWDPMes_Frais.ms_Project.mWD_FEN_Main;
		assertTrue(main.get() instanceof GWDFFEN_Main.WDActiviteFenetre);
		assertTrue(main.get().getWindow().getDecorView().isShown());
		// Plan 1 is the summary page.
		assertEquals(1, fenetre.getPlan().getInt());
		assertEquals("Mes Frais\nSynthèse", AppDriver.texte(fenetre, "LIB_application_titre"));
		for (String bouton : new String[] {"BTN_Synthese", "BTN_Notes", "BTN_Km", "BTN_DemandeDeRemboursement", "BTN_Settings", "BTN_APropos"})
		{
			assertTrue(bouton, AppDriver.vue(fenetre, bouton).isShown());
		}
		final File carte = Environment.getExternalStorageDirectory();
		// Both the settings file and the database must have been written to the storage card by
		// the start.
		assertTrue(new File(carte, "Acme/MesFrais/MesFrais.ini").isFile());
		assertTrue(new File(carte, "AppVendor/MesFrais/Mes_Frais.db").isFile());
	}

	/**
	 * In English, with the dollar as the reference: the summary counts a note in euros at the euro's rate.
	 */
	@Test
	@Config(qualifiers = "en-rUS")
	public void demarreEnAnglais()
	{
		AppDriver.demarrer();
		assertEquals("My Expense\nSummary", AppDriver.texte(GWDPMes_Frais.ms_Project.mWD_FEN_Main, "LIB_application_titre"));
		// The English start keeps its settings file in a different folder from the French one.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "wm_expense_account/MesFrais.ini").isFile());
		// Adds a note of 100 in currency 1 with today's date, so it falls inside the summary's
		// period.
		AppDriver.ajoute("notedefrais", "montant", 100, "date", WDAPIDate.dateDuJour(), "statut", 1, "idcategorie", 1, "iddevise", 1);
		AppDriver.cliquer(GWDPMes_Frais.ms_Project.mWD_FEN_Main, "BTN_Synthèse");
		// Refreshing the summary must count the note at the euro's rate against the dollar
		// reference: 100 becomes 131,70 $.
		assertEquals("Total expense : 131,70 $", AppDriver.texte(GWDPMes_Frais.ms_Project.mWD_FEN_Main, "LIB_TotalFrais"));
	}
}
