/*
 * Robolectric test of the main window's maintenance page. It writes a small semicolon-separated km
 * file onto the emulated external storage, and it queues the dialog answers before tapping,
 * because the prompts open during the click. It then taps the import and category buttons and
 * reads the stored records back through the HF file API to check their fields.
 */
package com.belrirel.mes_frais.wdgen;

import static com.belrirel.mes_frais.wdgen.AppDriver.rubrique;
import static fr.pcsoft.wdjava.api.WDHF.WDAPIHF.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import fr.pcsoft.wdjava.framework.WDEntier;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * FEN_Main's maintenance page (plan 7, shown as BTN_SansNom5's code shows it): the import of the km CSV from the
 * storage card and the creation of the default categories.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class MaintenanceTest
{
	/**
	 * "Histo Km", answered "Oui", adds a trip for each line of MesFrais.csv whose start km is a number above 0
	 * (not the header); "Créer Categ" leaves the 20 default categories alone in their file.
	 */
	@Test
	public void importKmEtCategories() throws Exception
	{
		AppDriver.demarrer();
		final GWDFFEN_Main f = GWDPMes_Frais.ms_Project.mWD_FEN_Main;
		// The file sits under BelriRel/MesFrais on external storage. Its parent folders are made
		// first, because Files.write does not create them.
		final File csv = new File(Environment.getExternalStorageDirectory(), "BelriRel/MesFrais/MesFrais.csv");
		csv.getParentFile().mkdirs();
		// There is one header line and two data lines, ISO-8859-1 encoded with CRLF line ends, so
		// two trip records are expected.
		Files.write(csv.toPath(), "Date;Motif;Départ;Arrivée\r\n15/01/2024;Client A;1000;1100\r\n16/01/2024;Client B;1100;1250\r\n"
				.getBytes(StandardCharsets.ISO_8859_1));
		f.setPlan(7);
		// Both answers are queued before the click that raises the prompts, and each picks choice
		// 0.
		AppDriver.repondre(0, null);
		AppDriver.repondre(0, null);
		AppDriver.cliquer(f, "BTN_SansNom1");
		assertEquals(2, hNbEnr(getFichierSansCasseNiAccent("kmparcouru")).getInt());
		// Record id 2 is the second data line, so its date 16/01/2024 is expected to be stored as
		// "20240116".
		hLitRecherche(getFichierSansCasseNiAccent("kmparcouru"), getRubriqueSansCasseNiAccent("idkmparcouru"), new WDEntier(2));
		assertEquals("20240116", rubrique("kmparcouru", "datedeplacement").getString());
		assertEquals("Client B", rubrique("kmparcouru", "motifdeplacement").getString());
		assertEquals(1100, rubrique("kmparcouru", "kmdepart").getInt());
		assertEquals(1250, rubrique("kmparcouru", "kmarrivee").getInt());
		// The tolerance is 0, so the stored rate must equal 0.605 exactly.
		assertEquals(0.605, rubrique("kmparcouru", "prixkm").getDouble(), 0);

		AppDriver.cliquer(f, "BTN_SansNom4");
		assertEquals("Ok", ShadowToast.getTextOfLatestToast());
		assertEquals(20, hNbEnr(getFichierSansCasseNiAccent("categorie")).getInt());
		// Id 1 is read to check the first default category, "Frais Km", with its special label and
		// picture path.
		hLitRecherche(getFichierSansCasseNiAccent("categorie"), getRubriqueSansCasseNiAccent("idcategorie"), new WDEntier(1));
		assertEquals("Frais Km", rubrique("categorie", "nom").getString());
		assertEquals("Kilométrage", rubrique("categorie", "libellespecial").getString());
		assertTrue(rubrique("categorie", "picto").getString().endsWith("/FraisKm.png"));
	}
}
