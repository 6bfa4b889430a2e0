/*
 * Formats numbers as text. With a format, the value is rounded half up to the format's number of
 * decimals. The decimal point is then swapped for the given separator, and the result is
 * zero-padded to the width.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fonctions sur les nombres.
 */
public class WDAPINum
{
	// Format : largeur (complétée de zéros), séparateur et décimales, type (d entier, f réel)
	private static final Pattern FORMAT = Pattern.compile("0?(\\d*)(?:([.,])(\\d+))?([df])");

	public static WDObjet numeriqueVersChaine(WDObjet nombre)
	{
		return new WDChaineU(nombre.getString());
	}

	/**
	 * @return le nombre écrit selon le format : "0,2f" donne deux décimales après une virgule
	 */
	public static WDObjet numeriqueVersChaine(WDObjet nombre, String format)
	{
		Matcher m = FORMAT.matcher(format);
		// A format that does not match in full throws IllegalArgumentException.
		if (!m.matches())
		{
			throw new IllegalArgumentException(format);
		}
		WDObjet v = nombre.getValeur();
		// Monetary values keep their exact BigDecimal; other values go through double.
		BigDecimal d = v.isMonetaire() ? ((WDMonetaire) v).getMonetaire() : BigDecimal.valueOf(v.getDouble());
		// d forces 0 decimals; f uses the given count, or 6 when none is given.
		int decimales = m.group(4).equals("d") ? 0 : m.group(3) != null ? Integer.parseInt(m.group(3)) : 6;
		String s = d.setScale(decimales, RoundingMode.HALF_UP).toPlainString();
		if (m.group(2) != null)
		{
			s = s.replace('.', m.group(2).charAt(0));
		}
		// Width counts every character: "05.2f" applied to 3.14159 gives "3.14", padded to
		// "03.14".
		int largeur = m.group(1).isEmpty() ? 0 : Integer.parseInt(m.group(1));
		while (s.length() < largeur)
		{
			// Zeros go after the minus sign: -5 with width 4 becomes "-005".
			s = s.startsWith("-") ? "-0" + s.substring(1) : "0" + s;
		}
		return new WDChaineU(s);
	}
}
