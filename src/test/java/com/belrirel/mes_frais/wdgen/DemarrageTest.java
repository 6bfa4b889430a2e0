package com.belrirel.mes_frais.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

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
		final GWDFFEN_Main fenetre = GWDPMes_Frais.ms_Project.mWD_FEN_Main;
		assertTrue(main.get() instanceof GWDFFEN_Main.WDActiviteFenetre);
		assertEquals(1, fenetre.getPlan().getInt());
		assertEquals("Mes Frais\nSynthèse", AppDriver.texte(fenetre, "LIB_application_titre"));
	}
}
