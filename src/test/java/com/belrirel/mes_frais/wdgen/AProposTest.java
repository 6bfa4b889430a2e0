/*
 * Checks the main window's about page under a French locale: after its button is tapped, the title
 * must read as expected, each of three link controls must start a view intent with its address,
 * and the contact button must start a send intent with one recipient and a fixed subject.
 */
package com.belrirel.mes_frais.wdgen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * FEN_Main's about page (plan 6): its links open the browser, its contact button the mail app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class AProposTest
{
	@Test
	public void liensEtContact()
	{
		final Activity main = AppDriver.demarrer().get();
		final GWDFFEN_Main f = GWDPMes_Frais.ms_Project.mWD_FEN_Main;
		AppDriver.cliquer(f, "BTN_APropos");
		assertEquals("Mes Frais\nA Propos", AppDriver.texte(f, "LIB_application_titre"));
		final String[][] liens = { { "IMG_BELRIREL", "http://www.company.example" }, { "BTN_SansNom3", "http://www.editeur-logiciel.example" },
				{ "BTN_SansNom6", "http://www.editeur.example" } };
		for (String[] lien : liens)
		{
			AppDriver.cliquer(f, lien[0]);
			// getNextStartedActivity removes the intent it returns, so reading it right after each
			// click ties each intent to the control that started it.
			final Intent navigateur = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, navigateur.getAction());
			assertEquals(lien[1], navigateur.getDataString());
		}
		AppDriver.cliquer(f, "BTN_SansNom2");
		final Intent email = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertArrayEquals(new String[] { "contact@company.example" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Demande d'information depuis Mes Frais", email.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
