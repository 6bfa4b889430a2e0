/*
 * Checks the value rules that the procedures rely on. These cover joining strings with
 * WDChaineOptionnelle, comparing text with numbers, exact decimal arithmetic with WDMonetaire, and
 * mixing it with WDReel and WDEntier. Each step builds values, combines them with the op* methods,
 * which return a new value, and checks the resulting string or number.
 */
package fr.pcsoft.wdjava.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDMAT.WDAPIMath;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Règles de calcul des valeurs, comme les procédures les emploient.
 */
public class WDObjetTest
{
	@Test
	public void chainesConcateneesEtComparees()
	{
		// Export CSV : chaque ligne, l'en-tête compris, est précédée d'un retour à la ligne
		WDObjet resultat = new WDChaineU();
		// opPlus leaves resultat unchanged, so setValeur is needed to store the joined text back.
		resultat.setValeur(resultat.opPlus(new WDChaineOptionnelle("\r\n").opPlus("Numero;Date")));
		WDObjet ligne = new WDChaineU();
		ligne.setValeur(new WDEntier(12));
		// The monetary 9.50 joins as "9.5": the trailing zero is dropped.
		ligne.setValeur(ligne.opPlus(new WDChaineU(";").opPlus(new WDMonetaire(new BigDecimal("9.50")))));
		resultat.setValeur(resultat.opPlus(new WDChaineOptionnelle("\r\n").opPlus(ligne)));
		assertEquals("\r\nNumero;Date\r\n12;9.5", resultat.getString());
		// Chemin : le séparateur optionnel n'est pas doublé
		assertEquals("/sdcard/a/b.ini", new WDChaineU("/sdcard/a").opPlus(new WDChaineOptionnelle("/")).opPlus("b.ini").getString());
		assertEquals("/sdcard/a/b.ini", new WDChaineU("/sdcard/a/").opPlus(new WDChaineOptionnelle("/")).opPlus("b.ini").getString());
		assertEquals("3 km", new WDEntier(3).opPlus(" km").getString());

		// Comparaisons : un texte qui est un nombre se compare comme un nombre
		assertTrue(new WDChaineU("1").opEgal(1));
		assertTrue(new WDChaineU("10").opSup(new WDEntier(9)));
		// Between two texts the comparison is by characters, so "10" sorts before "9".
		assertTrue(new WDChaineU("10").opInf(new WDChaineU("9")));
		// An integer 0 is not equal to empty text.
		assertFalse(new WDEntier(0).opEgal(""));
		assertTrue(new WDChaineU("Euro").opDiff("Pound"));
		// opEgalSouple treats text made only of spaces as equal to empty text.
		assertTrue(new WDChaineU("  ").opEgalSouple(""));
		assertTrue(new WDBooleen(true).opEgal(true));
	}

	@Test
	public void calculsExacts()
	{
		// Monétaire : pas d'erreur d'arrondi binaire
		WDObjet total = new WDMonetaire();
		for (int i = 0; i < 3; i++)
		{
			total.setValeur(total.opPlus(new WDMonetaire(new BigDecimal("0.10"))));
		}
		// Three additions of 0.10 give exactly 0.3, which equals the real 0.3 and prints as "0.3".
		assertTrue(total.opEgal(new WDReel(0.3)));
		assertEquals("0.3", total.getString());
		// Frais km : (arrivée - départ) * prix du km, monétaire
		WDObjet montant = new WDEntier(12480).opMoins(new WDEntier(12345)).opMult(new WDMonetaire(new BigDecimal("0.595")));
		assertTrue(montant.isMonetaire());
		assertEquals("80.325", montant.getString());
		// The mask "0,2f" rounds to two decimals with a comma: 80.325 gives 80,33.
		assertEquals("80,33", WDAPINum.numeriqueVersChaine(montant, "0,2f").getString());
		// Un réel cumulé avec un monétaire garde la valeur exacte
		WDObjet cumul = new WDReel();
		cumul.setValeur(cumul.opPlus(montant));
		assertEquals("80.325", cumul.getString());
		// Taux de TVA : TVA * 100 / (montant - TVA), arrondi à deux décimales
		WDObjet tva = new WDMonetaire(new BigDecimal("3.27"));
		// 3.27 * 100 / (20 - 3.27) = 327 / 16.73 = 19.5457..., which rounds to 19.55.
		WDObjet taux = tva.opMult(100).opDiv(new WDMonetaire(new BigDecimal("20")).opMoins(tva));
		assertEquals("19.55", WDAPIMath.arrondi(taux, 2).getString());
		// Une saisie texte entre dans un calcul comme le nombre qu'elle porte
		assertEquals(20, new WDChaineU("20").opMult(100).opDiv(new WDChaineU("120").opMoins(new WDChaineU("20"))).getInt());
		// Entiers : compteurs
		WDObjet n = new WDEntier(1);
		// opInc changes n in place instead of returning a new value.
		n.opInc();
		assertTrue(n.opEgal(2));
		// val reads the number at the start of the text, so "5 km" gives 5.
		assertEquals(5, WDAPIChaine.val(new WDChaineU("5 km")).getInt());
	}
}
