package fr.pcsoft.wdjava.framework.charset;

import fr.pcsoft.wdjava.framework.FrameworkConstants;
import fr.pcsoft.wdjava.framework.debug.ErrorLogger;
import fr.pcsoft.wdjava.framework.exception.FrameworkException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * All members are static, and apart from charsetName the conversions keep no state between calls.
 */
public class CharsetLocales implements FrameworkConstants {
	/*
	 * Classe qui gère les Locale en fonction de la valeur de la constante de la langue
	 * 
	 */
	
	private static String charsetName = Charset.defaultCharset().name();
	
	/**
	 * Inverse of getLanguageCode: takes a combined code and returns the language number it came
	 * from, dropping the country variant. Example: getLanguageCode(9, 3) gives 4, and
	 * getLanguageIndex(4) gives 9. Several codes collapse onto one number (5 and 9 both give 12;
	 * 20, 25 and 36 all give 26), so the result cannot be turned back into a unique code. Codes
	 * with no case, including 0 and negatives, give 0.
	 */
	public static final int getLanguageIndex(int countryCode) {
		// Starts at 9 so that the fall-through group 2, 3, 4 and 30 keeps it; every other listed
		// case overwrites it, and the default resets it to 0.
		int i = 9;
		switch (countryCode) {
		case 1:
			i = 7;
			break;
		case 2:
		case 3:
		case 4:
		case 30:
			break;
		case 5:
			i = 12;
			break;
		case 6:
			i = 6;
			break;
		case 7:
			i = 10;
			break;
		case 8:
			i = 11;
			break;
		case 9:
			i = 12;
			break;
		case 10:
			i = 15;
			break;
		case 11:
			i = 16;
			break;
		case 12:
			i = 19;
			break;
		case 13:
			i = 20;
			break;
		case 14:
			i = 22;
			break;
		case 15:
			i = 22;
			break;
		case 16:
			i = 25;
			break;
		case 17:
			i = 29;
			break;
		case 18:
			i = 5;
			break;
		case 19:
			i = 1;
			break;
		case 20:
			i = 26;
			break;
		case 21:
			i = 2;
			break;
		case 22:
			i = 4;
			break;
		case 23:
			i = 4;
			break;
		case 24:
			i = 18;
			break;
		case 25:
			i = 26;
			break;
		case 26:
			i = 37;
			break;
		case 27:
			i = 8;
			break;
		case 28:
			i = 13;
			break;
		case 29:
			i = 14;
			break;
		case 31:
			i = 17;
			break;
		case 32:
			i = 38;
			break;
		case 33:
			i = 39;
			break;
		case 34:
			i = 21;
			break;
		case 35:
			i = 24;
			break;
		case 36:
			i = 26;
			break;
		case 37:
			i = 27;
			break;
		case 38:
			i = 36;
			break;
		case 39:
			i = 30;
			break;
		case 40:
			i = 31;
			break;
		case 41:
			i = 42;
			break;
		case 42:
			i = 54;
			break;
		case 43:
			i = 69;
			break;
		case 44:
			i = 35;
			break;
		case 45:
			i = 3;
			break;
		case 46:
			i = 33;
			break;
		case 47:
			i = 47;
			break;
		case 48:
			i = 70;
			break;
		case 49:
			i = 89;
			break;
		case 50:
			i = 57;
			break;
		default:
			i = 0;
			break;
		}
		return i;
	}
	
	/**
	 * Returns either the platform default captured at class load or the last name accepted by
	 * setCharsetName.
	 */
	public static final String getCharsetName() {
		return charsetName;
	}
	
	/**
	 * Méthode permettant de déterminer la locale associée à une constante de langue.
	 * @param p_nLanguageNum
	 * 			Numéro de la langue dont on souhaite déterminer la locale.
	 * @return	Locale associée à p_nLanguageNum.
	 */
	public static Locale getLocaleForLanguage(final int p_nLanguageNum, final int p_nCountry) {
		Locale currentLocale;

		// Most branches build a new Locale from a language part and a country part taken from the
		// string table; a few return JDK constants instead. Only language numbers 4, 9, 12, 22 and
		// 26 look at p_nCountry, with the same country splits as getLanguageCode and
		// getLanguageLabel, so a new variant has to be added to all three methods.
		switch (p_nLanguageNum) {
			case 1 :
				currentLocale = new Locale(encodedStrings[26], encodedStrings[25]);
				break;
			case 2 :
				currentLocale = new Locale(encodedStrings[62], encodedStrings[79]);
				break;
			case 3 :
				currentLocale = new Locale(encodedStrings[37], encodedStrings[23]);
				break;
			case 4 :
				// Country 1 selects the traditional constant; any other country, including 0,
				// falls to the simplified one.
				switch (p_nCountry) {
					case 1 :
						currentLocale = Locale.TRADITIONAL_CHINESE;
						break;
					default :
						currentLocale = Locale.SIMPLIFIED_CHINESE;
						break;
				}
				break;
			case 5 :
				currentLocale = new Locale(encodedStrings[46], encodedStrings[28]);
				break;
			case 6 :
				currentLocale = new Locale(encodedStrings[78], encodedStrings[22]);
				break;
			case 7 :
				currentLocale = Locale.GERMAN;
				break;
			case 8 :
				currentLocale = new Locale(encodedStrings[83], encodedStrings[69]);
				break;
			case 9 :
				switch (p_nCountry) {
					case 1 :
						currentLocale = Locale.US;
						break;
					// Countries 3 and 6 build equal locales here, while getLanguageCode keeps them
					// apart (codes 4 and 30), so the distinction survives only in the code and in
					// the label key.
					case 3 :
						currentLocale = new Locale(encodedStrings[47], encodedStrings[67]);
						break;
					case 6 :
						currentLocale = new Locale(encodedStrings[47], encodedStrings[67]);
						break;
					default :
						// Any country other than 1, 3 and 6, including 0, gives Locale.UK, the
						// same locale as the unknown-language fallback.
						currentLocale = Locale.UK;
						break;
				}
				break;
			case 10 :
				currentLocale = new Locale(encodedStrings[42], encodedStrings[23]);
				break;
			case 11 :
				currentLocale = new Locale(encodedStrings[17], encodedStrings[95]);
				break;
			case 12 :
				// Only country 3 yields the Canadian French constant; every other country gets
				// plain Locale.FRENCH, which carries no country part.
				switch (p_nCountry) {
					case 3 :
						currentLocale = Locale.CANADA_FRENCH;
						break;
					default :
						currentLocale = Locale.FRENCH;
						break;
				}
				break;
			case 13 :
				currentLocale = new Locale(encodedStrings[82], encodedStrings[20]);
				break;
			case 14 :
				currentLocale = new Locale(encodedStrings[24], encodedStrings[93]);
				break;
			case 15 :
				currentLocale = new Locale(encodedStrings[48], encodedStrings[32]);
				break;
			case 16 :
				currentLocale = Locale.ITALIAN;
				break;
			case 17 :
				currentLocale = Locale.JAPANESE;
				break;
			case 18 :
				currentLocale = Locale.KOREAN;
				break;
			case 19 :
				currentLocale = new Locale(encodedStrings[41], encodedStrings[33]);
				break;
			case 20 :
				currentLocale = new Locale(encodedStrings[44], encodedStrings[54]);
				break;
			case 21 :
				currentLocale = new Locale(encodedStrings[45], encodedStrings[96]);
				break;
			case 22 :
				// Both branches share the language part at index 76 and differ only in the country
				// part chosen for country 1.
				switch (p_nCountry) {
					case 1 :
						currentLocale = new Locale(encodedStrings[76], encodedStrings[39]);
						break;
					default :
						currentLocale = new Locale(encodedStrings[76], encodedStrings[58]);
						break;
				}
				break;
			case 24 :
				currentLocale = new Locale(encodedStrings[57], encodedStrings[38]);
				break;
			case 25 :
				currentLocale = new Locale(encodedStrings[90], encodedStrings[52]);
				break;
			case 26 :
				switch (p_nCountry) {
					case 2 :
					case 3 :
						currentLocale = new Locale(encodedStrings[16], encodedStrings[77]);
						break;
					default :
						currentLocale = new Locale(encodedStrings[89], encodedStrings[18]);
						break;
				}
				break;
			case 27 :
				currentLocale = new Locale(encodedStrings[59], encodedStrings[29]);
				break;
			case 28 :
				currentLocale = new Locale(encodedStrings[55], encodedStrings[51]);
				break;
			case 29 :
				currentLocale = new Locale(encodedStrings[63], encodedStrings[86]);
				break;
			case 30 :
				currentLocale = new Locale(encodedStrings[49], encodedStrings[61]);
				break;
			case 31 :
				currentLocale = new Locale(encodedStrings[73], encodedStrings[92]);
				break;
			case 33 :
				currentLocale = new Locale(encodedStrings[60], encodedStrings[15]);
				break;
			case 34 :
				currentLocale = new Locale(encodedStrings[85], encodedStrings[91]);
				break;
			case 35 :
				currentLocale = new Locale(encodedStrings[72], encodedStrings[84]);
				break;
			case 36 :
				currentLocale = new Locale(encodedStrings[31], encodedStrings[94]);
				break;
			case 37 :
				currentLocale = new Locale(encodedStrings[34], encodedStrings[53]);
				break;
			case 38 :
				currentLocale = new Locale(encodedStrings[36], encodedStrings[87]);
				break;
			case 39 :
				currentLocale = new Locale(encodedStrings[21], encodedStrings[56]);
				break;
			case 42 :
				currentLocale = new Locale(encodedStrings[75], encodedStrings[74]);
				break;
			case 43 :
				currentLocale = new Locale(encodedStrings[19], encodedStrings[30]);
				break;
			case 47 :
				currentLocale = new Locale(encodedStrings[71], encodedStrings[66]);
				break;
			case 54 :
				currentLocale = new Locale(encodedStrings[88], encodedStrings[43]);
				break;
			case 55 :
				currentLocale = new Locale(encodedStrings[64], encodedStrings[70]);
				break;
			case 57 :
				currentLocale = new Locale(encodedStrings[65], encodedStrings[40]);
				break;
			case 67 :
				currentLocale = new Locale(encodedStrings[80], encodedStrings[50]);
				break;
			case 69 :
				currentLocale = new Locale(encodedStrings[35], encodedStrings[81]);
				break;
			case 70 :
				currentLocale = new Locale(encodedStrings[68], encodedStrings[91]);
				break;
			// Language 89 builds its locale from the same two table entries as language 10.
			case 89 :
				currentLocale = new Locale(encodedStrings[42], encodedStrings[23]);
				break;
			// Unknown language numbers are not rejected: the number is appended to a prefix from
			// the table and logged through ErrorLogger, and Locale.UK is returned, so every call
			// yields a non-null Locale.
			default : {
				ErrorLogger.log(encodedStrings[27] + p_nLanguageNum);
				currentLocale = Locale.UK;
			}
		}

		return currentLocale;
	}

	/**
	 * Validation happens before the assignment, so a rejected name leaves the previous charset in
	 * place.
	 */
	public static final void setCharsetName(String charset) throws FrameworkException {
		try {
			// Charset.isSupported throws the unchecked IllegalCharsetNameException for a
			// syntactically illegal name and IllegalArgumentException for null; those pass the
			// catch below untouched and also leave charsetName unchanged.
			if (!Charset.isSupported(charset)) {
				// Charset inconnu
				throw new FrameworkException(WDMSG.getErrorMessage(encodedStrings[144]));
			}
		} catch (FrameworkException e) {
			throw e;
		}
		// Reached only once the JVM has reported the name as supported, so later readers of
		// charsetName can rely on the charset being available.
		charsetName = charset;
	}

	/**
	 * Renvoie l'index associé à un code langage.
	 * @param code code langage
	 * @return l'index associé à la langue
	 */
	public static int getIndexFromLanguage(final int code) {
		int index;

		// Uses its own numbering, distinct from getLanguageIndex: code 7 gives 6 here but 10
		// there, and code 1 has no case here and falls to the default 5. Codes 10 to 18 map to
		// themselves, 19 to 30 go to the 201–212 block, 31 to 61 go to 19–49 and 65 goes to 50.
		// The default 5 also covers 0, 62–64, anything above 65 and negatives.
		switch (code) {
			case 2:
				index = 3;
				break;
			case 3:
				index = 1;
				break;
			case 4:
				index = 2;
				break;
			case 5:
				index = 4;
				break;
			case 6:
				index = 9;
				break;
			case 7:
				index = 6;
				break;
			case 8:
				index = 7;
				break;
			case 9:
				index = 8;
				break;
			case 10:
				index = 10;
				break;
			case 11:
				index = 11;
				break;
			case 12:
				index = 12;
				break;
			case 13:
				index = 13;
				break;
			case 14:
				index = 14;
				break;
			case 15:
				index = 15;
				break;
			case 16:
				index = 16;
				break;
			case 17:
				index = 17;
				break;
			case 18:
				index = 18;
				break;
			case 19:
				index = 201;
				break;
			case 20:
				index = 202;
				break;
			case 21:
				index = 203;
				break;
			case 22:
				index = 204;
				break;
			case 23:
				index = 205;
				break;
			case 24:
				index = 206;
				break;
			case 25:
				index = 207;
				break;
			case 26:
				index = 208;
				break;
			case 27:
				index = 209;
				break;
			case 28:
				index = 210;
				break;
			case 29:
				index = 211;
				break;
			case 30:
				index = 212;
				break;
			case 31:
				index = 19;
				break;
			case 32:
				index = 20;
				break;
			case 33:
				index = 21;
				break;
			case 34:
				index = 22;
				break;
			case 35:
				index = 23;
				break;
			case 36:
				index = 24;
				break;
			case 37:
				index = 25;
				break;
			case 38:
				index = 26;
				break;
			case 39:
				index = 27;
				break;
			case 40:
				index = 28;
				break;
			case 41:
				index = 29;
				break;
			case 42:
				index = 30;
				break;
			case 43:
				index = 31;
				break;
			case 44:
				index = 32;
				break;
			case 45:
				index = 33;
				break;
			case 46:
				index = 34;
				break;
			case 47:
				index = 35;
				break;
			case 48:
				index = 36;
				break;
			case 49:
				index = 37;
				break;
			case 50:
				index = 38;
				break;
			case 51:
				index = 39;
				break;
			case 52:
				index = 40;
				break;
			case 53:
				index = 41;
				break;
			case 54:
				index = 42;
				break;
			case 55:
				index = 43;
				break;
			case 56:
				index = 44;
				break;
			case 57:
				index = 45;
				break;
			case 58:
				index = 46;
				break;
			case 59:
				index = 47;
				break;
			case 60:
				index = 48;
				break;
			case 61:
				index = 49;
				break;
			case 65:
				index = 50;
				break;
			default:
				index = 5;
		}
		return index;
	}

	/**
	 * Convertit un code mixant la langue et la variante de cette langue en numéro de langue
	 *
	 * @param localeIndex index de la locale a appliquer
	 * @return Numéro de langue
	 */
	public static int getLanguageCode(final int localeIndex, final int countryCodeIndex) {
		int code;
		// Folds a language number and, for numbers 4, 9, 12, 22 and 26, a country variant into one
		// combined code that getLanguageIndex undoes. Example: (12, 3) gives 9 and (12, 0) gives
		// 5, and getLanguageIndex maps both back to 12. The country argument is ignored for every
		// other language, and language numbers with no case give 0, which getLanguageIndex also
		// maps to 0.
		switch (localeIndex) {
			case 1:
				code = 19;
				break;
			case 2:
				code = 21;
				break;
			case 3:
				code = 45;
				break;
			case 4:
				switch (countryCodeIndex) {
					case 1:
						code = 22;
						break;
					default:
						code = 23;
						break;
				}
				break;
			case 5:
				code = 18;
				break;
			case 6:
				code = 6;
				break;
			case 7:
				code = 1;
				break;
			case 8:
				code = 27;
				break;
			case 9:
				// Country 6 gets code 30, which getLanguageIndex reaches through its fall-through
				// group together with 2, 3 and 4.
				switch (countryCodeIndex) {
					case 1:
						code = 2;
						break;
					case 3:
						code = 4;
						break;
					case 6:
						code = 30;
						break;
					default:
						code = 3;
						break;
				}
				break;
			case 10:
				code = 7;
				break;
			case 11:
				code = 8;
				break;
			case 12:
				switch (countryCodeIndex) {
					case 3:
						code = 9;
						break;
					default:
						code = 5;
						break;
				}
				break;
			case 13:
				code = 28;
				break;
			case 14:
				code = 29;
				break;
			case 15:
				code = 10;
				break;
			case 16:
				code = 11;
				break;
			case 17:
				code = 31;
				break;
			case 18:
				code = 24;
				break;
			case 19:
				code = 12;
				break;
			case 20:
				code = 13;
				break;
			case 21:
				code = 34;
				break;
			case 22:
				switch (countryCodeIndex) {
					case 1:
						code = 15;
						break;
					default:
						code = 14;
						break;
				}
				break;
			case 24:
				code = 35;
				break;
			case 25:
				code = 16;
				break;
			case 26:
				// Countries 2 and 3 share code 36; every other country gives 25, and both codes
				// map back to 26.
				switch (countryCodeIndex) {
					case 2:
					case 3:
						code = 36;
						break;
					default:
						code = 25;
						break;
				}
				break;
			case 27:
				code = 37;
				break;
			case 29:
				code = 17;
				break;
			case 30:
				code = 39;
				break;
			case 31:
				code = 40;
				break;
			case 33:
				code = 46;
				break;
			case 35:
				code = 44;
				break;
			case 36:
				code = 38;
				break;
			case 37:
				code = 26;
				break;
			case 38:
				code = 32;
				break;
			case 39:
				code = 33;
				break;
			case 42:
				code = 41;
				break;
			case 47:
				code = 47;
				break;
			case 54:
				code = 42;
				break;
			case 57:
				code = 50;
				break;
			case 69:
				code = 43;
				break;
			case 70:
				code = 48;
				break;
			case 89:
				code = 49;
				break;
			default :
				code = 0;
		}
		return code;
	}

	/**
	 * renvoie une code page depuis le charset
	 */
	public static final int getCodePageFromName(String charsetname) {
		// Compares the name case-insensitively against the charset names at table indices 0 to 14,
		// in a fixed order where the first match wins. It is the reverse of
		// getCharsetNameFromCodePage for the 15 code pages both handle. A name with no match gives
		// 127, for which getCharsetNameFromCodePage has no case and returns the platform default
		// name. 255 is never produced here, so the current charset round-trips only if its name
		// matches one of those entries. A null argument throws NullPointerException at the first
		// equalsIgnoreCase call.
		int result;
		if (charsetname.equalsIgnoreCase(encodedStrings[3])) {
			result = 0;
		} else if (charsetname.equalsIgnoreCase(encodedStrings[6])) {
			result = 178;
		} else if (charsetname.equalsIgnoreCase(encodedStrings[2])) {
			result = 186;
		} else if (charsetname.equalsIgnoreCase(encodedStrings[11])) {
			result = 134;
		} else if (charsetname.equalsIgnoreCase(encodedStrings[7])) {
			result = 136;
		} else if (charsetname.equalsIgnoreCase(encodedStrings[4])) {
			result = 129;
		} else if (charsetname.equalsIgnoreCase(encodedStrings[10])) {
			result = 238;
		} else if (charsetname.equalsIgnoreCase(encodedStrings[13])) {
			result = 161;
		} else if (charsetname.equalsIgnoreCase(encodedStrings[0])) {
			result = 177;
		} else if (charsetname.equalsIgnoreCase(encodedStrings[14])) {
			result = 128;
		} else if (charsetname.equalsIgnoreCase(encodedStrings[12])) {
			result = 65001;
		} else if (charsetname.equalsIgnoreCase(encodedStrings[8])) {
			result = 204;
		} else if (charsetname.equalsIgnoreCase(encodedStrings[5])) {
			result = 222;
		} else if (charsetname.equalsIgnoreCase(encodedStrings[9])) {
			result = 162;
		} else if (charsetname.equalsIgnoreCase(encodedStrings[1])) {
			result = 163;
		} else {
			result = 127;
		}
		return result;
	}

	/**
	 * Méthode permettant de déterminer la code page associé à un numéro de langue.
	 * @param langID
	 * @return code page associé
	 */
	public static int getCodePageFromLanguage(int langID) {
		int result;
		// Groups language numbers onto shared code pages: for example, 2, 25 and 34 all give 204,
		// and 57, 69, 70 and 89 give 65001. Every value it can return, including the default 0 for
		// unlisted numbers, has a case in getCharsetNameFromCodePage, so chaining the two always
		// ends at a table name rather than the platform default.
		switch (langID) {
			case 1:
				result = 178;
				break;
			case 2:
			case 25:
			case 34:
				result = 204;
				break;
			case 4:
				result = 134;
				break;
			case 5:
			case 14:
			case 21:
			case 24:
			case 26:
			case 27:
			case 28:
			case 35:
			case 36:
			case 43:
			case 47:
			case 55:
			case 67:
				result = 238;
				break;
			case 8:
				result = 161;
				break;
			case 13:
				result = 177;
				break;
			case 17:
				result = 128;
				break;
			case 18:
				result = 129;
				break;
			case 30:
				result = 222;
				break;
			case 31:
				result = 162;
				break;
			case 37:
			case 38:
			case 39:
				result = 186;
				break;
			case 42:
				result = 163;
				break;
			case 57:
			case 69:
			case 70:
			case 89:
				result = 65001;
				break;
			default:
				result = 0;
		}

		return result;
	}

	/**
	 * Méthode renvoyant le libellé de la langue correspondant au code donné.
	 * @param langueIndex
	 * 			Code langue associé au libellé demandé.
	 * @param countryIndex
	 * 			Variante de la langue.
	 * @return String -
	 * 			Libellé de la langue, chaîne vide si le code est inconnu.
	 */
	public static final String getLanguageLabel(final int langueIndex, final int countryIndex) {
		String langueLabel;

		// Each case passes a message key from table indices 97 to 143 to WDMSG.getMessage, and the
		// returned text depends on that lookup. The country splits mirror getLocaleForLanguage and
		// getLanguageCode, so for language 9, countries 1, 3 and 6 each have their own key and all
		// other countries share one. Numbers with no case return the empty string without any
		// lookup.
		switch (langueIndex) {
			case 1 :
				langueLabel = WDMSG.getMessage(encodedStrings[99]);
				break;
			case 2 :
				langueLabel = WDMSG.getMessage(encodedStrings[134]);
				break;
			case 3 :
				langueLabel = WDMSG.getMessage(encodedStrings[138]);
				break;
			case 4 :
				switch (countryIndex) {
					case 1 :
						langueLabel = WDMSG.getMessage(encodedStrings[100]);
						break;
					default :
						langueLabel = WDMSG.getMessage(encodedStrings[117]);
						break;
				}
				break;
			case 5 :
				langueLabel = WDMSG.getMessage(encodedStrings[102]);
				break;
			case 6 :
				langueLabel = WDMSG.getMessage(encodedStrings[105]);
				break;
			case 7 :
				langueLabel = WDMSG.getMessage(encodedStrings[122]);
				break;
			case 8 :
				langueLabel = WDMSG.getMessage(encodedStrings[131]);
				break;
			case 9 :
				switch (countryIndex) {
					case 1 :
						langueLabel = WDMSG.getMessage(encodedStrings[125]);
						break;
					case 3 :
						langueLabel = WDMSG.getMessage(encodedStrings[139]);
						break;
					case 6 :
						langueLabel = WDMSG.getMessage(encodedStrings[143]);
						break;
					default :
						langueLabel = WDMSG.getMessage(encodedStrings[116]);
						break;
				}
				break;
			case 10 :
				langueLabel = WDMSG.getMessage(encodedStrings[109]);
				break;
			case 11 :
				langueLabel = WDMSG.getMessage(encodedStrings[129]);
				break;
			case 12 :
				switch (countryIndex) {
					case 3 :
						langueLabel = WDMSG.getMessage(encodedStrings[107]);
						break;
					default :
						langueLabel = WDMSG.getMessage(encodedStrings[113]);
						break;
				}
				break;
			case 13 :
				langueLabel = WDMSG.getMessage(encodedStrings[110]);
				break;
			case 14 :
				langueLabel = WDMSG.getMessage(encodedStrings[126]);
				break;
			case 15 :
				langueLabel = WDMSG.getMessage(encodedStrings[132]);
				break;
			case 16 :
				langueLabel = WDMSG.getMessage(encodedStrings[101]);
				break;
			case 17 :
				langueLabel = WDMSG.getMessage(encodedStrings[127]);
				break;
			case 18 :
				langueLabel = WDMSG.getMessage(encodedStrings[133]);
				break;
			case 19 :
				langueLabel = WDMSG.getMessage(encodedStrings[141]);
				break;
			case 20 :
				langueLabel = WDMSG.getMessage(encodedStrings[114]);
				break;
			case 21 :
				langueLabel = WDMSG.getMessage(encodedStrings[112]);
				break;
			case 22 :
				switch (countryIndex) {
					case 1 :
						langueLabel = WDMSG.getMessage(encodedStrings[104]);
						break;
					default :
						langueLabel = WDMSG.getMessage(encodedStrings[119]);
						break;
				}
				break;
			case 24 :
				langueLabel = WDMSG.getMessage(encodedStrings[124]);
				break;
			case 25 :
				langueLabel = WDMSG.getMessage(encodedStrings[128]);
				break;
			case 26 :
				switch (countryIndex) {
					case 2 :
					case 3 :
						langueLabel = WDMSG.getMessage(encodedStrings[98]);
						break;
					default :
						langueLabel = WDMSG.getMessage(encodedStrings[121]);
						break;
				}
				break;
			case 27 :
				langueLabel = WDMSG.getMessage(encodedStrings[120]);
				break;
			case 29 :
				langueLabel = WDMSG.getMessage(encodedStrings[111]);
				break;
			case 30 :
				langueLabel = WDMSG.getMessage(encodedStrings[115]);
				break;
			case 31 :
				langueLabel = WDMSG.getMessage(encodedStrings[142]);
				break;
			case 33 :
				langueLabel = WDMSG.getMessage(encodedStrings[106]);
				break;
			case 36 :
				langueLabel = WDMSG.getMessage(encodedStrings[123]);
				break;
			case 37 :
				langueLabel = WDMSG.getMessage(encodedStrings[136]);
				break;
			case 38 :
				langueLabel = WDMSG.getMessage(encodedStrings[118]);
				break;
			case 39 :
				langueLabel = WDMSG.getMessage(encodedStrings[130]);
				break;
			case 42 :
				langueLabel = WDMSG.getMessage(encodedStrings[140]);
				break;
			case 54 :
				langueLabel = WDMSG.getMessage(encodedStrings[135]);
				break;
			case 57 :
				langueLabel = WDMSG.getMessage(encodedStrings[137]);
				break;
			case 69 :
				langueLabel = WDMSG.getMessage(encodedStrings[108]);
				break;
			case 70 :
				langueLabel = WDMSG.getMessage(encodedStrings[103]);
				break;
			case 89 :
				langueLabel = WDMSG.getMessage(encodedStrings[97]);
				break;
			default :
				langueLabel = ""; //$NON-NLS-1$
		}
		return langueLabel;
	}

	public static final String getCharsetNameFromCodePage(int codePage) {
		String charsetName;
		// Uses the same index pairs as getCodePageFromName, so for example code page 177 returns
		// the entry at index 0 that getCodePageFromName turns back into 177.
		switch (codePage) {
			case 0:
				charsetName = encodedStrings[3];
				break;
			case 128:
				charsetName = encodedStrings[14];
				break;
			case 129:
				charsetName = encodedStrings[4];
				break;
			case 134:
				charsetName = encodedStrings[11];
				break;
			case 136:
				charsetName = encodedStrings[7];
				break;
			case 161:
				charsetName = encodedStrings[13];
				break;
			case 162:
				charsetName = encodedStrings[9];
				break;
			case 163:
				charsetName = encodedStrings[1];
				break;
			case 177:
				charsetName = encodedStrings[0];
				break;
			case 178:
				charsetName = encodedStrings[6];
				break;
			case 186:
				charsetName = encodedStrings[2];
				break;
			case 204:
				charsetName = encodedStrings[8];
				break;
			case 222:
				charsetName = encodedStrings[5];
				break;
			case 238:
				charsetName = encodedStrings[10];
				break;
			case 255:
				// Goes through the getter, so the result follows whatever setCharsetName last
				// accepted.
				charsetName = CharsetLocales.getCharsetName();
				break;
			case 65001:
				charsetName = encodedStrings[12];
				break;
			default:
				// Any unlisted code page, such as 127 from getCodePageFromName, gives the JVM
				// default charset name, read fresh on each call; it can differ from
				// getCharsetName() once setCharsetName has run.
				charsetName = Charset.defaultCharset().name();
		}
		return charsetName;
	}
	

	
	/**
	 * Built during class initialization, after charsetName because static initializers run in
	 * textual order; each element is a toChars result passed through decode. The methods above
	 * refer to positions: 0–14 hold charset names, 15–96 hold locale parts plus the log prefix at
	 * 27, 97–143 hold label keys and 144 holds the unsupported-charset error key. Inserting or
	 * removing an element shifts every later index and changes those mappings without any error.
	 */
	private static final String[] encodedStrings = {decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars(""))};

	// Déchiffre les caractères par XOR avec une clé cyclique de 5 valeurs
	private static String decode(char[] chars) {
		int length = chars.length;
		// The array is overwritten in place, which has no effect elsewhere because
		// String.toCharArray in toChars always hands over a fresh array.
		for (int i = 0; length > i; i++) {
			char c = chars[i];
			int key;
			// The key cycles by position modulo 5 through 58, 93, 39, 44, 39; position 7, for
			// instance, uses 39 because 7 % 5 is 2.
			switch (i % 5) {
				case 0:
					key = 58;
					break;
				case 1:
					key = 93;
					break;
				case 2:
					key = 39;
					break;
				case 3:
					key = 44;
					break;
				default:
					key = 39;
					break;
			}
			// XOR is its own inverse, so applying the same position keys a second time would
			// restore the input characters.
			chars[i] = (char) (key ^ c);
		}
		// Interning makes equal results share one instance, although the methods compare with
		// equalsIgnoreCase or pass values on and never depend on identity.
		return new String(chars).intern();
	}

	private static char[] toChars(String s) {
		// Only strings of exactly one character get an extra XOR with 0x27 before decode. For
		// those, the net key at position 0 is 0x3A ^ 0x27 = 0x1D, while strings of any other
		// length get only decode's position cycle.
		char[] c = s.toCharArray();
		if (c.length == 1) {
			c[0] ^= 0x27;
		}
		return c;
	}
}
