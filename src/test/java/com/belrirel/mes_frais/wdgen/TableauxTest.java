/*
 * Uses the framework's array API directly, the way the windows use it. The tests split a recipient
 * string, loop over it with POUR TOUT, remove by rank, build an array of GWDCSTPhoto structures
 * through an allocator, and pass an array as a procedure parameter. Ranks start at 1, so get(1) is
 * the first element.
 */
package com.belrirel.mes_frais.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.WDParcoursFactory;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

import org.junit.Test;

/**
 * Tableaux comme les fenêtres les emploient : destinataires découpés, photos d'une note, identifiants passés
 * en paramètre.
 */
public class TableauxTest
{
	@Test
	public void destinatairesParcourusDansLOrdre()
	{
		WDTableauSimple destinataires = new WDTableauSimple(1, new int[] { 0 }, 0, 16);
		// Splitting on ";" gives one element per recipient: "a@x;b@y;c@z" gives 3.
		WDAPITableau.chaineVersTableau(new WDChaineU("a@x;b@y;c@z"), destinataires, ";");
		assertEquals(3, WDAPITableau.tableauOccurrence(destinataires).getInt());
		// POUR TOUT (option 2 du code généré) : le compteur va de 1 à n avec les éléments
		StringBuilder vus = new StringBuilder();
		WDEntier compteur = new WDEntier();
		// The loop is driven by testParcours, which advances both the element and the counter, and
		// finParcours must close it.
		IWDParcours parcours = WDParcoursFactory.pourTout(destinataires, WDParcoursFactory.creerVariableParcours(destinataires), compteur, null, null, 2);
		while (parcours.testParcours())
		{
			vus.append(compteur.getInt()).append(parcours.getVariableParcours().getString()).append(' ');
		}
		parcours.finParcours();
		assertEquals("1a@x 2b@y 3c@z ", vus.toString());
		// Suppression par rang, puis de tout
		WDAPITableau.tableauSupprime(destinataires, new WDEntier(1));
		assertEquals("b@y", destinataires.get(1).getString());
		WDAPITableau.tableauSupprimeTout(destinataires);
		assertEquals(0, WDAPITableau.tableauOccurrence(destinataires).getInt());
	}

	@Test
	public void photosCopieesDansLeTableau()
	{
		// The allocator tells the array how to build its elements: each new slot is a fresh
		// GWDCSTPhoto.
		WDObjet photos = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur()
		{
			@Override
			public WDObjet creerInstance()
			{
				return new GWDCSTPhoto();
			}

			@Override
			public Class getClasseWD()
			{
				return GWDCSTPhoto.class;
			}

			@Override
			public int getTypeWL()
			{
				return 36;
			}

			@Override
			public boolean isDynamique()
			{
				return false;
			}
		});
		GWDCSTPhoto capture = new GWDCSTPhoto();
		capture.mWD_sChemin.setValeur("/photos/1.jpg");
		// Both members are set, so the checks below can see that the copy carries every member.
		capture.mWD_bDepuisDonnees.setValeur(true);
		WDAPITableau.tableauAjoute(photos, capture);
		// L'élément est une copie : changer la variable ne change pas le tableau
		capture.mWD_sChemin.setValeur("/photos/2.jpg");
		WDAPITableau.tableauAjoute(photos, capture);
		// getValeur on rank 1 gives back the stored structure, which keeps the first path even
		// though capture changed.
		GWDCSTPhoto premiere = (GWDCSTPhoto) photos.get(1).getValeur();
		assertEquals("/photos/1.jpg", premiere.mWD_sChemin.getString());
		assertEquals(true, premiere.mWD_bDepuisDonnees.getBoolean());
		assertEquals(2, photos.getOccurrence().getInt());
	}

	@Test
	public void identifiantsEnParametre()
	{
		// Un tableau absent reste Null ; un tableau passé par valeur est copié
		assertFalse(WDParametre.traiterParametreTableau(WDObjet.NULL, 1, false, new int[] { 0 }, 8, null).isNotNull());
		WDTableauSimple ids = new WDTableauSimple(1, new int[] { 0 }, 0, 8);
		WDAPITableau.tableauAjoute(ids, new WDEntier(12));
		WDAPITableau.tableauAjoute(ids, new WDEntier(15));
		// The array given by value comes back as a separate copy. Emptying ids afterwards leaves
		// the copy with two elements, 15 at rank 2.
		WDObjet copie = WDParametre.traiterParametreTableau(ids, 1, false, new int[] { 0 }, 8, null);
		WDAPITableau.tableauSupprimeTout(ids);
		assertEquals(2, WDAPITableau.tableauOccurrence(copie).getInt());
		assertEquals(15, copie.get(2).getInt());
	}
}
