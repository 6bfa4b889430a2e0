/*
 * Fills the database through AppDriver.ajoute with notes and trips dated on the first day of this
 * month and of the month before. It then opens FEN_Main's summary and checks its labels, the gauge
 * and the two shortcuts. verifie compares the five labels for one month, and mois builds the
 * expected month heading in upper-case French. Dates reach ajoute as yyyyMMdd text, and amounts
 * are checked in French format with a comma.
 */
package com.belrirel.mes_frais.wdgen;

import static com.belrirel.mes_frais.wdgen.AppDriver.ajoute;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * FEN_Main's summary page (plan 1): the month's totals, the gauge, the month buttons and the two shortcuts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class SyntheseTest
{
	private static String mois(LocalDate date)
	{
		// A date in March 2024, for example, gives "MARS 2024".
		return date.getMonth().getDisplayName(TextStyle.FULL, Locale.FRENCH).toUpperCase(Locale.FRENCH) + " " + date.getYear();
	}

	private static void verifie(GWDFFEN_Main f, LocalDate date, String rembourse, String frais, String notes, String km)
	{
		assertEquals(mois(date), AppDriver.texte(f, "LIB_MoisEnCours"));
		assertEquals("Remboursements : " + rembourse + " €", AppDriver.texte(f, "LIB_Remboursements"));
		assertEquals("Total frais : " + frais + " €", AppDriver.texte(f, "LIB_TotalFrais"));
		assertEquals("Notes de frais : " + notes + " €", AppDriver.texte(f, "LIB_TotalNoteDeFrais"));
		assertEquals(km, AppDriver.texte(f, "LIB_TotalKm"));
	}

	/**
	 * This month: a reimbursed note of 100 €, a note of 50 £ (59,59 €), a trip of 100 km at 0,5 € and a trip
	 * under way; last month, a note of 20 € not yet reimbursed. The summary shows this month's totals, the
	 * reimbursed part on the gauge, "record arrival"; "<" shows last month with nothing reimbursed, ">" comes
	 * back; the shortcuts open a new note and the trip under way.
	 */
	@Test
	public void syntheseDuMois()
	{
		final ActivityController<? extends Activity> main = AppDriver.demarrer();
		final GWDFFEN_Main f = GWDPMes_Frais.ms_Project.mWD_FEN_Main;
		// Using the first day keeps every row inside its month whatever today is, and
		// minusMonths(1) from it never lands on a missing day.
		final LocalDate ce = LocalDate.now().withDayOfMonth(1);
		final String jour = ce.toString().replace("-", ""), avant = ce.minusMonths(1).toString().replace("-", "");
		ajoute("notedefrais", "libelle", "Hôtel", "montant", 100, "date", jour, "statut", 3, "idcategorie", 1, "iddevise", 1);
		// The Taxi note uses currency 2, and its 50 counts as 59,59 € in the totals.
		ajoute("notedefrais", "libelle", "Taxi", "montant", 50, "date", jour, "statut", 1, "idcategorie", 1, "iddevise", 2);
		ajoute("notedefrais", "libelle", "Repas", "montant", 20, "date", avant, "statut", 2, "idcategorie", 1, "iddevise", 1);
		ajoute("kmparcouru", "datedeplacement", jour, "kmdepart", 1000, "kmarrivee", 1100, "prixkm", 0.5, "iddevise", 1, "statut", 1);
		// A kmarrivee of 0 marks the trip under way. It adds no km, and the trip shortcut reads
		// "Enregistrer arrivée".
		ajoute("kmparcouru", "datedeplacement", jour, "kmdepart", 1100, "kmarrivee", 0, "prixkm", 0.5, "iddevise", 1, "statut", 1);

		AppDriver.cliquer(f, "BTN_Synthèse");
		// The notes give 100 + 59,59 = 159,59. The finished trip gives (1100 - 1000) = 100 km at
		// 0,5, that is 50. All fees come to 159,59 + 50 = 209,59, and only the status-3 Hôtel
		// note, 100, counts as reimbursed.
		verifie(f, ce, "100,00", "209,59", "159,59", "Nb Km : 100,00 - Mt Km : 50,00 €");
		// The gauge holds 100, the same value as the reimbursed amount.
		assertEquals(100, f.mWD_JAUGE_Remboursements.getValeur().getDouble(), 0.001);
		assertEquals(View.GONE, AppDriver.vue(f, "LIB_Aucun_Remboursement").getVisibility());
		assertEquals("Enregistrer arrivée", ((TextView) f.mWD_SC_Synthese.mWD_LIB_NouveauFraisKmSynthese.getVue()).getText().toString());

		AppDriver.cliquer(f, "BTN_Synthèse_Mois_Précédent");
		// Last month holds only the 20 € Repas note, with status 2. Nothing is reimbursed, so
		// LIB_Aucun_Remboursement is shown.
		verifie(f, ce.minusMonths(1), "0,00", "20,00", "20,00", "Nb Km : 0,00 - Mt Km : 0,00 €");
		assertEquals(View.VISIBLE, AppDriver.vue(f, "LIB_Aucun_Remboursement").getVisibility());
		AppDriver.cliquer(f, "BTN_Synthèse_Mois_Suivant");
		verifie(f, ce, "100,00", "209,59", "159,59", "Nb Km : 100,00 - Mt Km : 50,00 €");

		f.mWD_SC_Synthese.mWD_BTN_NouvelleNoteSynthese.getVue().performClick();
		// The new-note shortcut starts FEN_EditerNote's activity.
		assertEquals(GWDFFEN_EditerNote.WDActiviteFenetre.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
		f.mWD_SC_Synthese.mWD_BTN_NouvelleKmSynthese.getVue().performClick();
		AppDriver.suivre(main.get());
		// The trip shortcut opens the trip under way, which is the second kmparcouru row, so its
		// id is 2.
		assertEquals(2, GWDPMes_Frais.ms_Project.mWD_FEN_EditerKmParcouru.vWD_gnIDKm.getInt());
	}
}
