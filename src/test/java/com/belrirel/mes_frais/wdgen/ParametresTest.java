/*
 * Runs FEN_Main through AppDriver across two starts of the app. The first start checks the default
 * e-mail subject and body, then changes the home-page combo and four input fields, and checks that
 * the ini file on external storage already holds the new home page. The second start checks that
 * the app opens on the notes page and that every field reads back what was typed. The SAISIES
 * array and the two value arrays are matched by index.
 */
package com.belrirel.mes_frais.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.ViewGroup;
import android.widget.Spinner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * FEN_Main's settings page (plan 5): each setting is saved as it changes and comes back on the next start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class ParametresTest
{
	/**
	 * The field at index i here receives tapes[i] and must show montres[i], so the three arrays
	 * must stay in the same order.
	 */
	private static final String[] SAISIES = { "SAI_PrixKm", "SAI_Parmametres_Email_Destinataire", "SAI_Parmametres_Email_Sujet",
			"SAI_Parmametres_Email_Texte" };

	/**
	 * The page shows the defaults; the user picks the notes page as home page and types the price per km and
	 * the e-mail recipients, subject and body; the next start opens on the notes page and the settings page
	 * shows what was typed.
	 */
	@Test
	public void parametresGardes() throws Exception
	{
		AppDriver.demarrer();
		GWDFFEN_Main f = GWDPMes_Frais.ms_Project.mWD_FEN_Main;
		AppDriver.cliquer(f, "BTN_Settings");
		assertEquals("Notes de frais", AppDriver.saisie(f, "SAI_Parmametres_Email_Sujet").getText().toString());
		assertEquals("Veuillez trouver en pièce jointe le compte rendu de mes notes de frais.", AppDriver.saisie(f, "SAI_Parmametres_Email_Texte").getText().toString());
		((Spinner) ((ViewGroup) AppDriver.vue(f, "COMBO_PageAccueil")).getChildAt(1)).setSelection(1);
		final String[] tapes = { "0,6", "a@x.fr;b@y.fr", "Frais", "Ci-joint : C:\\notes" };
		for (int i = 0; i < SAISIES.length; i++)
			AppDriver.saisie(f, SAISIES[i]).setText(tapes[i]);
		final File ini = new File(Environment.getExternalStorageDirectory(), "Acme/MesFrais/MesFrais.ini");
		// No save button is pressed before this read, so finding the value in the file shows the
		// setting is written as soon as it changes.
		assertTrue(new String(Files.readAllBytes(ini.toPath()), StandardCharsets.UTF_8).contains("PREF_PAGE_ACCUEIL=2"));

		AppDriver.demarrer();
		// Starting again builds a new window, so f must be fetched again from ms_Project before it
		// is used.
		f = GWDPMes_Frais.ms_Project.mWD_FEN_Main;
		assertEquals("Mes Frais\nNotes de Frais", AppDriver.texte(f, "LIB_application_titre"));
		AppDriver.cliquer(f, "BTN_Settings");
		// The price per km typed as "0,6" comes back with three decimals as "0,600". The text
		// fields come back unchanged, backslash included.
		final String[] montres = { "0,600", "a@x.fr;b@y.fr", "Frais", "Ci-joint : C:\\notes" };
		for (int i = 0; i < SAISIES.length; i++)
			assertEquals(montres[i], AppDriver.saisie(f, SAISIES[i]).getText().toString());
		assertEquals(1, ((Spinner) ((ViewGroup) AppDriver.vue(f, "COMBO_PageAccueil")).getChildAt(1)).getSelectedItemPosition());
	}
}
