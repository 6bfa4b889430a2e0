/*
 * Calls the global procedures of GWDCPpGestionValeurs and GWDCPCOL_Outils directly, without
 * Robolectric. The labels test first sets a project with two languages and the first one current.
 * Status and payment codes then map to French labels, and WDAPIVM.nation(3) makes the same
 * procedures return English labels, as the assertions show.
 */
package com.belrirel.mes_frais.wdgen;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import org.junit.Test;

/**
 * Les procédures globales qui ne font que calculer : libellés des statuts et des paiements, image d'un statut.
 */
public class ProceduresTest
{
	@Test
	public void libellesParLangue()
	{
		new WDProjet().setLangueProjet(new int[] { 1, 2 }, new int[] { 0, 0 }, 1);
		assertEquals("Remboursé", GWDCPpGestionValeurs.fWD_recupereStatut(new WDEntier(3)).getString());
		// Un statut lu comme texte se compare comme le nombre qu'il porte
		assertEquals("En attente", GWDCPpGestionValeurs.fWD_recupereStatut(new WDChaineU("2")).getString());
		// A code with no label, such as 9, gives "Inconnu".
		assertEquals("Inconnu", GWDCPpGestionValeurs.fWD_recupereStatut(new WDEntier(9)).getString());
		assertEquals("Virement bancaire", GWDCPpGestionValeurs.fWD_recupereTypePaiement(new WDEntier(4)).getString());
		// Changes the language for the rest of this test. The assertions below expect English
		// labels.
		WDAPIVM.nation(3);
		assertEquals("Refused", GWDCPpGestionValeurs.fWD_recupereStatut(new WDEntier(4)).getString());
		assertEquals("Credit card", GWDCPpGestionValeurs.fWD_recupereTypePaiement(new WDEntier(1)).getString());
	}

	@Test
	public void imageDuStatut()
	{
		assertEquals("statut_refusee.png", GWDCPCOL_Outils.fWD_donnePictoPourStatut(new WDEntier(4)).getString());
		// Status 0 gets the waiting image, and status 4 the refused one.
		assertEquals("statut_enattente.png", GWDCPCOL_Outils.fWD_donnePictoPourStatut(new WDEntier(0)).getString());
	}
}
