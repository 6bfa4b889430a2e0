/*
 * Presses Back on FEN_Main through AppDriver.retour and reads the toasts Robolectric records. Back
 * on another page moves to the summary. Back on the summary asks for a second press with a toast,
 * and the main looper's clock makes that request expire.
 */
package com.belrirel.mes_frais.wdgen;

import static com.belrirel.mes_frais.wdgen.AppDriver.retour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Leaving the app from FEN_Main with the Back key (its BTN_Retour).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class RetourTest
{
	/**
	 * Back on the notes page shows the summary; there, Back asks for a second press (toast), which the timer
	 * forgets; asked again, a second press closes the app.
	 */
	@Test
	public void doubleRetour()
	{
		final Activity main = AppDriver.demarrer().get();
		final GWDFFEN_Main f = GWDPMes_Frais.ms_Project.mWD_FEN_Main;
		AppDriver.cliquer(f, "BTN_Notes");
		// From the notes page, Back only changes page: the title shows the summary and no toast
		// appears.
		retour(main);
		assertEquals("Mes Frais\nSynthèse", AppDriver.texte(f, "LIB_application_titre"));
		assertNull(ShadowToast.getLatestToast());
		retour(main);
		assertEquals("Appuyez sur la touche \"Retour\" une fois de plus pour quitter.", ShadowToast.getTextOfLatestToast());
		// Moving the looper's clock on ten seconds lets the timer forget the first press. The next
		// Back therefore shows a second toast instead of quitting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		retour(main);
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(main.isFinishing());
		// Pressed again while the request is fresh, Back finishes the activity.
		retour(main);
		assertTrue(main.isFinishing());
	}
}
