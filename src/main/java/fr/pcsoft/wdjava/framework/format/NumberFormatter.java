/*
 * Static numeric helpers: factorial, rounding a WDObjet to a scale, minimum and maximum over
 * WDObjet arrays, and printf-style formatting of int and double values. formatInt and formatReal
 * pass any non-empty format string to applyFormat. applyFormat strips the flags, reads the width,
 * precision and final conversion letter, then dispatches. 'f' goes to formatFloat; 'e' goes to
 * formatScientific, which calls formatFloat for its mantissa. formatFloat in turn calls
 * formatExponent for the integer part, and the octal, decimal and hex paths all end in
 * formatRadix. Error texts come from a static table decoded at class load.
 */
package fr.pcsoft.wdjava.framework.format;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.charset.ValueConverter;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public class NumberFormatter
{
	/**
	 * Index 0 is reported for a negative factorial argument, 1 for a negative decimal count, and 2
	 * for every format string that applyFormat rejects.
	 */
	private final static String errors[] = new String[]
	{		// 0
			decodeString(toChars(""))
			// 1
			,decodeString(toChars(""))
			// 2
			,decodeString(toChars(""))};

	/**
	 * Fonction valeur permettant de retourner la factorielle d'une valeur.
	 * 
	 * @param p_valeur
	 *            valeur.
	 * @return le résultat de la factorielle.
	 */
	public static final long factorial(int p_valeur)
	{
		// Computes the product 2·3·…·n, so 0 and 1 give 1 and 5 gives 120. A long holds the result
		// exactly up to 20! = 2432902008176640000; from 21 the multiplication overflows and wraps.
		// A negative argument goes to WDErreurManager.throwError and, if control returns, the
		// method returns 0.
		long lResultat = 1;
		if (p_valeur < 0)
		{
			WDErreurManager.throwError(new String[]
			{
				WDMSG.getFormattedMessage(errors[0])
			});
			lResultat = 0;
		}
		else if (p_valeur > 1)
		{
			for (int i = 2; i <= p_valeur; i++)
			{
				lResultat *= i;
			}
		}
		return lResultat;
	}

	/**
	 * Fonction valeur de formatage d'un entier.
	 * 
	 * @param p_valeur
	 *            Entier à formater
	 * @param p_chFormat
	 *            Chaine de format
	 * @return Une chaine contenant la valeur formatée
	 */
	public static final WDChaine formatInt(int p_valeur, String p_chFormat) throws NumberFormatException
	{
		// A null or empty format skips applyFormat and converts the int directly; otherwise the
		// int is widened to double, so every conversion letter applies.
		if (p_chFormat==null || p_chFormat.equals(""))
		{
			return new WDChaine(p_valeur);
		}
		return new WDChaine(applyFormat(p_valeur, p_chFormat));
	}

	/**
	 * Fonction valeur permettant d'arrondir un nombre à un nombre de décimales
	 * précisé et suivant un mode défini
	 * 
	 * @param p_valeur
	 *            <valeur>: c'est la valeur à traiter
	 * @param p_nbDecimales
	 *            <décimales>: c'est le nombre de décimales attendues
	 * @param p_modeArrondi
	 *            <modeArrondi>: c'est le mode d'arrondi à appliquer.
	 * @return Le nombre désiré
	 */
	public static final WDObjet roundValue(WDObjet p_valeur,
											int p_nbDecimales,
											int p_modeArrondi)
	{
		if (p_nbDecimales < 0)
		{
			WDErreurManager.throwError(WDMSG.getFormattedMessage(errors[1]));
		}
		// Monetary values keep their BigDecimal and only change scale. Every other value goes
		// through double, is rounded by BigDecimal.setScale, and comes back as WDReel if it was
		// real, else as WDEntier. Example: 2.345 with 2 decimals and BigDecimal.ROUND_HALF_UP
		// gives 2.35, because BigDecimal.valueOf uses the double's shortest decimal text. When the
		// rounded value exceeds int range, intValue() keeps only its low 32 bits.
		WDObjet resultat = p_valeur.getValeur();
		BigDecimal nombre = null;
		if (resultat.isMonetaire())
		{
			nombre = ((WDMonetaire) resultat).getMonetaire();
			resultat = new WDMonetaire(nombre.setScale(p_nbDecimales,
														p_modeArrondi));
		}
		else
		{
			nombre = BigDecimal.valueOf(resultat.getDouble());
			nombre = nombre.setScale(p_nbDecimales, p_modeArrondi);
			resultat = (resultat.isReel()) ? new WDReel(nombre.doubleValue())
											: new WDEntier(nombre.intValue());
		}
		return resultat;
	}

	/**
	 * Null or empty input returns an empty WDChaine. Each element's getValeur() is compared with
	 * the current result: strings through StringUtils.compare with option 8, other values through
	 * opInf. Only a strictly smaller value replaces the result, so ties keep the earlier element,
	 * and null values are skipped. The loop starts from p_params[0] itself, so if it stays
	 * smallest, that element is returned rather than its getValeur().
	 */
	public static WDObjet minimum(WDObjet[] p_params)
	{
		if (p_params==null || p_params.length==0) {
			return new WDChaine("");
		}
		
		// Code standard de recherche du minimum
		WDObjet oResultat = p_params[0];
		for (WDObjet feuille : p_params)
		{
			WDObjet oResultatTmp = feuille.getValeur();
			if (oResultatTmp == null)
			{
				oResultatTmp = oResultat;
			}
			else if (oResultatTmp.isChaine())
			{
				if (StringUtils.compare(oResultatTmp.getString(),oResultat.getString(),8) >= 0)
				{
					oResultatTmp = oResultat;
				}
			}
			else if (!oResultatTmp.opInf(oResultat))
			{
				oResultatTmp = oResultat;
			}
			oResultat = oResultatTmp;
		}
		return oResultat;
	}

	/**
	 * Reads the format from both ends: first the leading flags, then an optional trailing 's' or
	 * 'S' for digit grouping, then the last character as the conversion letter. Whatever lies
	 * between is the width and precision text. A width or precision above 100, or an unknown
	 * letter, throws NumberFormatException.
	 */
	private static final String applyFormat(	double p_valeur,
												String p_chFormat) throws NumberFormatException
	{
		String sOpDisplay = null;
		boolean bLeftSide = false;
		boolean bUseLeadingZero = false;
		boolean bUseDigitGrouping = false;
		boolean bUseSignIndicator = false;
		char cTemp = 0;
		char cDControl = 0;
		String sDecimales = null;
		int nOldPrecision = 0;
		int nPrecision = 0;
		// On regarde si les options de formatage sont précisées avant le type (-, +, 0)
		do
		{
			// '-' (left alignment) and '+' (forced sign) loop back to read the next character, but
			// '0' exits the loop, so it must be the last flag. In "-+08d" all three flags are
			// read, while in "0-8d" the '-' stays in the width text.
			switch (p_chFormat.charAt(0))
			{
				case '-' :
					bLeftSide = true;
					p_chFormat = p_chFormat.substring(1, p_chFormat.length());
					continue ;
				case '0' :
					bUseLeadingZero = true;
					p_chFormat = p_chFormat.substring(1, p_chFormat.length());
					break ;
				case '+' :
					bUseSignIndicator = true;
					p_chFormat = p_chFormat.substring(1, p_chFormat.length());
					continue ;
			}
			break ;
		}
		while (true);
		if (p_chFormat.charAt(p_chFormat.length() - 1) == 's'
			|| p_chFormat.charAt(p_chFormat.length() - 1) == 'S')
		{
			bUseDigitGrouping = true;
			p_chFormat = p_chFormat.substring(0, p_chFormat.length() - 1);
		}
		cDControl = p_chFormat.charAt(p_chFormat.length() - 1);
		sDecimales = p_chFormat.substring(0, p_chFormat.length() - 1);
		if (!(cDControl == 'd' || cDControl == 'e' || cDControl == 'f'
				|| cDControl == 'o' || cDControl == 'x' || cDControl == 'D'
				|| cDControl == 'E' || cDControl == 'F' || cDControl == 'O' || cDControl == 'X'))
		{
			throw new NumberFormatException(WDMSG.getFormattedMessage(errors[2]));
		}
		// The width is parsed from the whole text before the conversion letter by
		// ValueConverter.parseIntLenient.
		nOldPrecision = ValueConverter.parseIntLenient(sDecimales);
		if (nOldPrecision > 100)
		{
			throw new NumberFormatException(WDMSG.getFormattedMessage(errors[2]));
		}
		cTemp = '.';
		if (sDecimales.indexOf("") != -1)
		{
			nPrecision = ValueConverter.parseIntLenient(sDecimales.substring(sDecimales.indexOf(""
																					+ "") + 1,
																				sDecimales.length()));
		}
		else if (sDecimales.indexOf("") != -1)
		{
			cTemp = ',';
			nPrecision = ValueConverter.parseIntLenient(sDecimales.substring(sDecimales.indexOf(""
																					+ "") + 1,
																				sDecimales.length()));
		}
		else
		{
			nPrecision = 6;
		}
		if (nPrecision > 100)
		{
			throw new NumberFormatException(WDMSG.getFormattedMessage(errors[2]));
		}
		if (cDControl == 'f' || cDControl == 'F')
		{
			sOpDisplay = formatFloat(	bLeftSide,
										bUseSignIndicator,
										bUseLeadingZero,
										nOldPrecision,
										nPrecision,
										bUseDigitGrouping,
										p_valeur,
										cTemp);
		}
		else if (cDControl == 'e')
		{
			sOpDisplay = formatScientific(	bLeftSide,
											bUseSignIndicator,
											bUseLeadingZero,
											nOldPrecision,
											nPrecision,
											bUseDigitGrouping,
											p_valeur,
											cTemp);
		}
		else if (cDControl == 'E')
		{
			sOpDisplay = formatScientific(	bLeftSide,
											bUseSignIndicator,
											bUseLeadingZero,
											nOldPrecision,
											nPrecision,
											bUseDigitGrouping,
											p_valeur,
											cTemp).toUpperCase();
		}
		else if (cDControl == 'o' || cDControl == 'O')
		{
			sOpDisplay = formatFixed(	bLeftSide,
										bUseSignIndicator,
										bUseLeadingZero,
										nOldPrecision,
										nPrecision,
										bUseDigitGrouping,
										p_valeur);
		}
		else if (cDControl == 'd' || cDControl == 'D')
		{
			// 'd' rounds first with StrictMath.round, which rounds halves upward: 2.5 gives 3 and
			// -2.5 gives -2. 'f' and 'F' behave the same, as do 'o' and 'O'; 'E' and 'X'
			// upper-case the output of 'e' and 'x'.
			sOpDisplay = formatExponent(bLeftSide,
										bUseSignIndicator,
										bUseLeadingZero,
										nOldPrecision,
										nPrecision,
										bUseDigitGrouping,
										StrictMath.round(p_valeur));
		}
		else if (cDControl == 'x')
		{
			sOpDisplay = formatHex(	bLeftSide,
									bUseSignIndicator,
									bUseLeadingZero,
									nOldPrecision,
									nPrecision,
									bUseDigitGrouping,
									p_valeur);
		}
		else if (cDControl == 'X')
		{
			sOpDisplay = formatHex(	bLeftSide,
									bUseSignIndicator,
									bUseLeadingZero,
									nOldPrecision,
									nPrecision,
									bUseDigitGrouping,
									p_valeur).toUpperCase();
		}
		else
		{
			sOpDisplay = "";
		}
		return sOpDisplay;
	}

	/**
	 * Octal conversion through formatRadix; grouping is passed on, but formatRadix groups only in
	 * base 10.
	 */
	private static final String formatFixed(boolean p_bLeftSide,
											boolean p_bUseSignIndicator,
											boolean p_bUseLeadingZero,
											int p_nDigitCount,
											int p_nPrecision,
											boolean p_bUseDigitGrouping,
											double p_dbValeur)
	{
		return formatRadix(	p_bLeftSide,
							p_bUseSignIndicator,
							p_bUseLeadingZero,
							p_nDigitCount,
							p_nPrecision,
							p_bUseDigitGrouping,
							p_dbValeur,
							8);
	}

	/**
	 * Decimal integer conversion through formatRadix in base 10; formatFloat also uses it for the
	 * integer part.
	 */
	private static final String formatExponent(	boolean p_bLeftSide,
												boolean p_bUseSignIndicator,
												boolean p_bUseLeadingZero,
												int p_nDigitCount,
												int p_nPrecision,
												boolean p_bUseDigitGrouping,
												double p_dbValeur)
	{
		return formatRadix(	p_bLeftSide,
							p_bUseSignIndicator,
							p_bUseLeadingZero,
							p_nDigitCount,
							p_nPrecision,
							p_bUseDigitGrouping,
							p_dbValeur,
							10);
	}

	/**
	 * Hexadecimal conversion through formatRadix in base 16, with lower-case digits.
	 */
	private static final String formatHex(	boolean p_bLeftSide,
											boolean p_bUseSignIndicator,
											boolean p_bUseLeadingZero,
											int p_nDigitCount,
											int p_nPrecision,
											boolean p_bUseDigitGrouping,
											double p_dbValeur)
	{
		return formatRadix(	p_bLeftSide,
							p_bUseSignIndicator,
							p_bUseLeadingZero,
							p_nDigitCount,
							p_nPrecision,
							p_bUseDigitGrouping,
							p_dbValeur,
							16);
	}

	/**
	 * Produces fixed-point text in steps. The fractional part is rounded to p_nPrecision digits.
	 * The integer part is formatted by formatExponent, with the width reduced by the separator and
	 * the decimals. Padding spaces are trimmed, then p_cDec and the decimals are appended and the
	 * whole is padded to p_nDigitCount. Example: 3.14159 at precision 2 gives fraction 0.14 and
	 * the text 3.14.
	 */
	private static final String formatFloat(boolean p_bLeftSide,
											boolean p_bUseSignIndicator,
											boolean p_bUseLeadingZero,
											int p_nDigitCount,
											int p_nPrecision,
											boolean p_bUseDigitGrouping,
											double p_dbValeur,
											char p_cDec)
	{
		String sFormat;
		double dbValeur = 0;
		double dbDecimales = 0;
		String sDecimales = null;
		dbDecimales = StrictMath.round((StrictMath.abs(p_dbValeur) - StrictMath.floor(StrictMath.abs(p_dbValeur)))
										* StrictMath.pow(10, p_nPrecision))
						/ StrictMath.pow(10, p_nPrecision);
		dbValeur = p_dbValeur;
		// Rounding the fraction can reach 1: 2.996 at precision 2 gives 100/100. The value is then
		// moved one unit away from zero, so the truncated integer part carries over (3.996 prints
		// 3).
		if (dbDecimales >= 1)
		{
			dbValeur = p_dbValeur < 0 ? p_dbValeur - 1 : p_dbValeur + 1;
		}
		sDecimales = "" + "" + BigDecimal.valueOf(dbDecimales).toPlainString();
		sDecimales = sDecimales.substring(2, sDecimales.length());
		sFormat = formatExponent(	p_bLeftSide,
									p_bUseSignIndicator,
									p_bUseLeadingZero,
									p_nDigitCount - (p_nPrecision + 1),
									p_nPrecision,
									p_bUseDigitGrouping,
									dbValeur);
		// With left alignment, formatExponent padded on the right, so those spaces are removed.
		// Leading spaces are removed in every case, and padding is redone once the decimals are
		// appended.
		if (p_bLeftSide)
		{
			do
			{
				if (sFormat.charAt(sFormat.length() - 1) == ' ')
				{
					sFormat = sFormat.substring(0, sFormat.length() - 1);
					continue ;
				}
				break ;
			}
			while (true);
		}
		do
		{
			if (sFormat.charAt(0) != ' ')
			{
				break ;
			}
			sFormat = sFormat.substring(1);
		}
		while (true);
		if (p_nPrecision > 0)
		{
			sFormat = sFormat + p_cDec;
			for (; sDecimales.length() < p_nPrecision; sDecimales += "")
			{
			}
			// Decimals longer than the precision are cut, not rounded again.
			sDecimales = sDecimales.substring(0, p_nPrecision);
			sFormat += sDecimales;
		}
		do
		{
			if (sFormat.length() >= p_nDigitCount)
			{
				break ;
			}
			if (p_bLeftSide)
			{
				sFormat += ""
							+ (p_bUseLeadingZero ? ""
													: " ");
			}
			else
			{
				sFormat = "" + (p_bUseLeadingZero ? ""
													: " ") + sFormat;
			}
		}
		while (true);
		return sFormat;
	}

	/**
	 * Produces scientific text. The exponent is floor(log10|v|), and the mantissa v/10^exponent
	 * goes through formatFloat with the width reduced by the exponent part. After trailing spaces
	 * are trimmed, the exponent digits are appended. Example: 12345 gives exponent 4 and mantissa
	 * 1.2345; 0.05 gives exponent -2 and mantissa 5.
	 */
	private static final String formatScientific(	boolean p_bLeftSide,
													boolean p_bUseSignIndicator,
													boolean p_bUseLeadingZero,
													int p_nDigitCount,
													int p_nPrecision,
													boolean p_bUseDigitGrouping,
													double p_dbValeur,
													char p_cDec)
	{
		int nPuissance = 0;
		double dbValeur = 0;
		String sFormat;
		nPuissance = (int) StrictMath.floor(StrictMath.log(StrictMath.abs(p_dbValeur)) / StrictMath.log(10));
		// For zero the logarithm is negative infinity, which the int cast turns into
		// Integer.MIN_VALUE. The exponent is then forced to 0, so the mantissa is the value
		// itself.
		if (nPuissance == Integer.MIN_VALUE)
		{
			nPuissance = 0;
		}
		dbValeur = StrictMath.pow(10, nPuissance);
		sFormat = formatFloat(	p_bLeftSide,
								p_bUseSignIndicator,
								p_bUseLeadingZero,
								(nPuissance < 10 ? p_nDigitCount - 3
													: p_nDigitCount - 2)
									- ("" + StrictMath.abs(nPuissance)).length(),
								p_nPrecision,
								p_bUseDigitGrouping,
								p_dbValeur / dbValeur,
								p_cDec);
		do
		{
			if (sFormat.charAt(sFormat.length() - 1) != ' ')
			{
				break ;
			}
			sFormat = sFormat.substring(0, sFormat.length() - 1);
		}
		while (true);
		sFormat += "";
		sFormat = (nPuissance >= 0 ? sFormat + ""
										: sFormat + "")
				+ (nPuissance < 10 ? "" : "")
				+ StrictMath.abs(nPuissance);
		// Pads to p_nDigitCount with spaces, on the right for left alignment, otherwise on the
		// left.
		do
		{
			if (sFormat.length() >= p_nDigitCount)
			{
				break ;
			}
			if (p_bLeftSide)
			{
				sFormat = sFormat + " ";
			}
			else
			{
				sFormat = " " + sFormat;
			}
		}
		while (true);
		return sFormat;
	}

	/**
	 * Builds the digit text and counts its visible width in nDigitCount (digits, the sign slot in
	 * base 10, and group spaces), pads to p_nDigitCount, then places the sign. Base 10 formats the
	 * absolute value and adds the sign afterwards. Bases 8 and 16 use the long's two's-complement
	 * form, so -1 in hex is sixteen f's. The long cast truncates the double toward zero.
	 */
	private static final String formatRadix(boolean p_bLeftSide,
											boolean p_bUseSignIndicator,
											boolean p_bUseLeadingZero,
											int p_nDigitCount,
											int p_nPrecision,
											final boolean p_bUseDigitGrouping,
											double p_dbValue,
											int p_nRadix)
	{
		String sValue = "";
		int nDigitCount = 0;
		String sTemp2;
		int i;
		if (p_nRadix == 10)
		{
			sValue = Long.toString((long) StrictMath.abs(p_dbValue),
									p_nRadix);
		}
		else if (p_nRadix == 16)
		{
			sValue = Long.toHexString((long) p_dbValue);
		}
		else if (p_nRadix == 8)
		{
			sValue = Long.toOctalString((long) p_dbValue);
		}
		nDigitCount = sValue.length();
		if (p_nRadix == 10 && (p_bUseSignIndicator || p_dbValue < 0))
		{
			nDigitCount++;
		}
		// Grouping splits the decimal digits into threes from the right, each followed by a space,
		// and trims the last space: 1234567 becomes 1 234 567. nDigitCount grows by one per group
		// minus one, here from 7 to 9.
		if (p_bUseDigitGrouping && p_nRadix == 10)
		{
			sTemp2 = "";
			for (i = 0; i < StrictMath.ceil(sValue.length() / 3.0); i++)
			{
				int nDebutChaine = sValue.length() - (i + 1) * 3;
				if (nDebutChaine < 0)
				{
					nDebutChaine = 0;
				}
				sTemp2 = sValue.substring(nDebutChaine, sValue.length() - i
																			* 3)
						+ " " + sTemp2;
				nDigitCount++;
			}
			sValue = sTemp2.substring(0, sTemp2.length()).trim();
			nDigitCount--;
		}
		if (nDigitCount < p_nDigitCount)
		{
			if (p_bLeftSide)
			{
				while (nDigitCount < p_nDigitCount)
				{
					sValue = sValue + " ";
					nDigitCount++;
				}
			}
			else if (p_bUseLeadingZero)
			{
				while (nDigitCount < p_nDigitCount)
				{
					// With grouping, a space is prepended whenever the new length would be a
					// multiple of four, which keeps the three-digit groups aligned while padding.
					if (p_bUseDigitGrouping && (sValue.length() + 1) % 4 == 0)
					{
						sValue = " " + sValue;
					}
					else
					{
						sValue = "" + sValue;
					}
					nDigitCount++;
				}
			}
			else
			{
				while (nDigitCount < p_nDigitCount)
				{
					sValue = " " + sValue;
					nDigitCount++;
				}
			}
		}
		if ((p_bUseSignIndicator || p_dbValue < 0) && p_nRadix == 10)
		{
			// The sign text is inserted after the leading padding spaces: for -42 at width 5, the
			// padded "  42" receives it at index 2.
			int nStartIndex = 0;
			while (sValue.charAt(nStartIndex) == ' ' && nStartIndex < nDigitCount)
			{
				nStartIndex++;
			}
			sTemp2 = p_dbValue < 0 ? "" : "";
			sValue = sValue.substring(0, nStartIndex) + sTemp2
						+ sValue.substring(nStartIndex, sValue.length());
		}
		else if (!(p_nRadix == 10) && p_dbValue < 0 && p_nDigitCount > 0)
		{
			sValue = sValue.substring(sValue.length() - p_nDigitCount,
										sValue.length());
		}
		return sValue;
	}

	/**
	 * The double counterpart of formatInt: a null or empty format gives the default WDChaine
	 * conversion.
	 */
	public static final WDChaine formatReal(double p_valeur, String p_chFormat) throws NumberFormatException
	{
		if (p_chFormat==null || p_chFormat.equals(""))
		{
			return new WDChaine(p_valeur);
		}
		return new WDChaine(applyFormat(p_valeur, p_chFormat));
	}

	/**
	 * Mirror of minimum: only a strictly greater value replaces the result, judged by
	 * StringUtils.compare with option 8 for strings and opSup otherwise. Ties keep the earlier
	 * element, and p_params[0] itself is returned if it stays largest.
	 */
	public static WDObjet maximum(WDObjet[] p_params)
	{
		if (p_params==null || p_params.length==0) {
			return new WDChaine("");
		}
		
		// Code standard de recherche du maximum
		WDObjet oResultat = p_params[0];
		for (WDObjet feuille : p_params)
		{
			WDObjet oResultatTmp = feuille.getValeur();
			if (oResultatTmp == null)
			{
				oResultatTmp = oResultat;
			}
			else if (oResultatTmp.isChaine())
			{
				if (StringUtils.compare(oResultatTmp.getString(),oResultat.getString(),8) <= 0)
				{
					oResultatTmp = oResultat;
				}
			}
			else if (!oResultatTmp.opSup(oResultat))
			{
				oResultatTmp = oResultat;
			}
			oResultat = oResultatTmp;
		}
		return oResultat;
	}

	/**
	 * XORs each character in place with a key that cycles over five values by index modulo 5, then
	 * returns the interned string; the key differs from the one in ErrorMessageBuilder.
	 */
	private static String decodeString(char[] enc)
	{
		int i=0,len=enc.length;
		char b=0;
		while (len>i)
		{
			switch (i%5)
			{
				case 0:
					b=99;
					break;
				case 1:
					b=14;
					break;
				case 2:
					b=117;
					break;
				case 3:
					b=19;
					break;
				default:
					b=28;
					break;
			}
			enc[i++]^=b;
		}
		return new String(enc).intern();
	}

	/**
	 * When the input has exactly one character, that character is XORed with 0x1c before decoding.
	 */
	private static char[] toChars(String p_string)
	{
		char[] chars=p_string.toCharArray();
		if (chars.length==1)
			chars[0]^=0x1c;
		return chars;
	}
}
