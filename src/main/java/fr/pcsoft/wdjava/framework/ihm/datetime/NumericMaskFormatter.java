/*
 * Checks and formats numeric input in an InputField against an edit mask. In the mask, '9' is an
 * optional digit, '0' a padded digit, ',' the decimal point and '+' a sign slot, while '$' and '%'
 * mark currency and percent. setValue resets all state and calls buildPattern, which counts the
 * digit slots, builds validationRegex and sets up the DecimalFormat. formatText and
 * formatTextWithOptions splice each edit into the displayed text and test it against that regex.
 * They then store the value in the field and may move focus. applyMask and formatValue lay a
 * number back into the mask for display. setValue must run before the editing methods, because
 * they depend on the regex and formatter it builds.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.FieldComponent;
import fr.pcsoft.wdjava.framework.ihm.InputField;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.charset.ValueConverter;

import java.text.CharacterIterator;
import java.text.DecimalFormat;
import java.text.StringCharacterIterator;
import java.util.Currency;
import java.util.Locale;

public class NumericMaskFormatter implements MaskHandler {
	private InputField field = null;
	private String mask = "";
	/**
	 * Digit slots ('9' or '0') found before the mask's ','; also the formatter's maximum integer
	 * digits.
	 */
	private int integerDigits = 0;
	/**
	 * Digit slots found after the mask's ','.
	 */
	private int totalDigits = 0;
	/**
	 * All digit slots on both sides of ','.
	 */
	private int digitCount = 0;
	private boolean hasPlusSign = false;
	private boolean hasDecimal = false;
	private DecimalFormat formatter = new DecimalFormat();
	private boolean monetary = false;
	/**
	 * Filled once in the static block; setValue reads indexes 8 to 10 and buildPattern reads 0 to
	 * 7.
	 */
	private static final String[] literals;
	private static final String monetaryMask;
	private static final String percentMask;
	private static final String decimalMask;

	static {
		String[] literalsLocal = new String[11];
		monetaryMask = decode(prepareKey(""));
		percentMask = decode(prepareKey(""));
		literalsLocal[0] = decode(prepareKey(""));
		literalsLocal[1] = decode(prepareKey(""));
		literalsLocal[2] = decode(prepareKey(""));
		literalsLocal[3] = decode(prepareKey(""));
		literalsLocal[4] = decode(prepareKey(""));
		literalsLocal[5] = decode(prepareKey(""));
		literalsLocal[6] = decode(prepareKey(""));
		literalsLocal[7] = decode(prepareKey(""));
		literalsLocal[8] = decode(prepareKey(""));
		literalsLocal[9] = decode(prepareKey(""));
		decimalMask = decode(prepareKey(""));
		literalsLocal[10] = decode(prepareKey(""));
		literals = literalsLocal;
	}

	/**
	 * '0' slots after ','; buildPattern subtracts them from totalDigits to get the minimum
	 * fraction digits.
	 */
	private int fractionZeros = 0;
	private String patternText = "";
	private boolean replaceMode = false;

	public NumericMaskFormatter(InputField inputField, boolean isMonetary) {
		field = inputField;
		monetary = isMonetary;
	}

	/**
	 * Keeps the digits, the first decimalSeparator (turned into '.') and the first '-', and drops
	 * every other character. It parses a long, or a double when a separator was kept, and formats
	 * the result with formatter. Example: "1 234,5" with separator ',' becomes "1234.5" and is
	 * parsed as a double. If parsing fails, for example because '-' ended up after the digits, the
	 * input is returned unchanged.
	 */
	public String normalizeNumber(String s) {

		if (percentMode == true)
			return s;
		if (s.equals("") == true)
			return formatter.format(0.0);

		boolean bDecDigitFound = false;

		boolean bMinusFound = false;
		StringBuffer strBuf = new StringBuffer("");
		StringCharacterIterator sci = new StringCharacterIterator(s);
		char c = sci.first();
		while (sci.getIndex() < sci.getEndIndex()) {
			boolean isDigit = Character.isDigit(c);
			if (isDigit == true) {
				strBuf.append(c);
			} else {
				if (c == decimalSeparator && bDecDigitFound == false) {
					strBuf.append('.');
					bDecDigitFound = true;
				} else if (c == '-' && bMinusFound == false) {
					strBuf.append('-');
					bMinusFound = true;
				}
			}
			c = sci.next();
		}

		String normalized;
		if (bDecDigitFound) {
			try {
				double dNumber = Double.parseDouble(strBuf.toString());
				normalized = formatter.format(dNumber);
			} catch (Exception ex) {
				return s;
			}
		} else {
			try {
				long dNumber = Long.parseLong(strBuf.toString());
				normalized = formatter.format(dNumber);
			} catch (Exception ex) {
				return s;
			}
		}
		return normalized;
	}

	/**
	 * Same flow as formatText, but it acts only when offset is 0 or more and records replaceMode
	 * first; a negative offset returns text untouched.
	 */
	@Override
	public String formatTextWithOptions(InputField txt, String text, int offset,
			int length, boolean decimalSep, boolean replaceMode) {
		if (offset >= 0) {
			this.replaceMode = replaceMode;
			text = filter(text, decimalSep);
			String newText = "";

			boolean isInCorrect = false;

			try {
				// The candidate text is the displayed text with the span [offset, offset+length)
				// replaced by the typed text: "12" with offset 1, length 0 and "5" gives "152".
				// Out-of-range indices return the typed text without checking it.
				String leftPart = txt.getTexteAffiche().substring(FLAG_ZERO,
						offset);
				String rightPart = txt.getTexteAffiche().substring(
						offset + length, txt.getTexteAffiche().length());
				newText = leftPart + text + rightPart;
			} catch (StringIndexOutOfBoundsException e) {
				return text;
			}
			// String.matches needs the whole candidate to match, so one extra digit rejects the
			// whole edit.
			isInCorrect = newText.matches(this.validationRegex);


			if (isInCorrect == true) {
				valid = true;
				String nText = newText.replace(',', '.');

				// In a percent mask the typed number is stored divided by 100, so "50" is stored
				// as 0.5.
				if (percent == true) {
					nText = String
							.valueOf((ValueConverter.parseDecimal(nText) / 100));
				}

				if (monetary)
					field.modifValeurInterne(new WDMonetaire(nText).getString());
				else
					field.modifValeurInterne(nText);



				transferFocusIfComplete(nText);
			} else {
				// A rejected edit returns "" so nothing is inserted; the valid flag records the
				// rejection.
				valid = false;
				if (percentMode)
					txt.selectionnerTout();
				text = "";
			}
		}
		return text;

	}

	@Override
	public void setValue(String newVal) {
		boolean isChanged = false;
		percentMode = false;

		// Three preset mask names are swapped for stored masks; only the percent preset turns on
		// percentMode.
		if (newVal.equals(monetaryMask)) {
			newVal = literals[10];
		} else if (newVal.equals(decimalMask)) {
			newVal = literals[8];
		} else if (newVal.equals(percentMask)) {
			newVal = literals[9];
			percentMode = true;
		}
		// A mask that was already set means a value may be displayed, so it is redisplayed under
		// the new mask at the end.
		if (!mask.equals("")) {
			isChanged = true;
		}

		// buildPattern only increments these counters, so they must be cleared before each new
		// mask.
		integerDigits = 0;
		totalDigits = 0;
		digitCount = 0;
		hasPlusSign = false;
		hasDecimal = false;
		percent = false;
		validationRegex = "";
		valid = true;
		formatter = new DecimalFormat();
		// Uses the default locale's decimal separator, which normalizeNumber and applyMask use to
		// find the fraction.
		decimalSeparator = formatter.getDecimalFormatSymbols()
				.getDecimalSeparator();

		patternText = "";
		firstDigitIndex = -1;
		fractionZeros = 0;
		mask = newVal;
		buildPattern(mask);

		if (isChanged == true) {
			((FieldComponent) this.field).setValeur(((FieldComponent) this.field).getValeur().getString());
		}

	}

	
	/**
	 * Returns the text as given.
	 */
	private String filter(String text, boolean transferFocus) {


		return text;
	}

	
	public static final void placeholder(int i, String chaine) {

	}

	private int firstDigitIndex = -1;
	private static final int FLAG_ONE = 1;
	private boolean percent = false;
	private boolean percentMode = false;
	private static final int FLAG_ZERO = 0;
	private static final int FLAG_TWO = 2;
	private static final char NON_BREAKING_SPACE = '\u00A0';
	private char decimalSeparator = ',';
	private boolean valid = true;
	private String validationRegex = "";

	/**
	 * XORs each character in place with one of five keys, chosen by index modulo 5, and returns
	 * the interned result.
	 */
	private static String decode(char[] data) {
		int datalength = data.length;
		for (int i = 0; datalength > i; i++) {
			int key;
			switch (i % 5) {
			case FLAG_ZERO:
				key = 0x6a;
				break;
			case FLAG_ONE:
				key = 0x41;
				break;
			case FLAG_TWO:
				key = 0x3e;
				break;
			case 3:
				key = 0x6c;
				break;
			default:
				key = 0x25;
			}
			data[i] = (char) (data[i] ^ key);
		}
		return new String(data).intern();
	}
	/**
	 * For arrays shorter than two, applies one extra XOR to the first character before decode
	 * runs.
	 */
	private static char[] prepareKey(String key) {
		char[] data = key.toCharArray();
		if (data.length < 2) {
			data[FLAG_ZERO] ^= 0x25;
		}
		return data;
	}
	/**
	 * Always clears replaceMode, then splices, checks and stores the edit as formatTextWithOptions
	 * does.
	 */
	@Override
	public String formatText(InputField field2, String text, int offset, int length) {
		replaceMode = false;

		String newText = "";

		try {
			String leftPart = field2.getTexteAffiche().substring(FLAG_ZERO,
					offset);
			String rightPart = field2.getTexteAffiche().substring(
					offset + length, field2.getTexteAffiche().length());
			newText = leftPart + text + rightPart;
		} catch (StringIndexOutOfBoundsException e) {
			return text;
		}

		if (newText.matches(this.validationRegex) == true) {
			valid = true;

			String nText = newText.replace(',', '.');

			if (percent == true) {
				nText = String
						.valueOf((ValueConverter.parseDecimal(nText) / 100));
			}

			if (monetary)
				field.modifValeurInterne(new WDMonetaire(nText).getString());
			else
				field.modifValeurInterne(nText);

			transferFocusIfComplete(nText);

		} else {
			valid = false;
			if (percentMode)
				field2.selectionnerTout();
			text = "";
		}

		return text;

	}

	/**
	 * Returns the validity flag from the last edit (true right after setValue), not a test of
	 * whether the text is empty.
	 */
	@Override
	public boolean isEmpty() {

		return valid;

	}

	private void transferFocusIfComplete(String text) {

		// Example with mask "999,99" (digitCount 5, totalDigits 2): "12.3" keeps focus because 3 <
		// 5 digits and 1 < 2 decimals. "1.25" moves focus because both decimals are typed.
		if (field.isFinSaisieAutomatique()) {
			int nbIntCar = 0;
			int nbDecCar = 0;
			boolean dedans = false;
			int l = text.length();
			for (int i = 0; i < l; i++) {
				char c = text.charAt(i);
				boolean isDigit = Character.isDigit(c);
				if (isDigit) {
					if (dedans)
						nbDecCar++;
					else
						nbIntCar++;
				} else {
					// Digits after the first '.' or ',' count as decimals.
					if ((c == '.') || (c == ',')) {
						dedans = true;
					}
				}
			}
			// Keep the focus until the mask is filled or all decimals are typed
			if (nbIntCar + nbDecCar < digitCount && (!hasDecimal || nbDecCar < totalDigits))
				return;
			((FieldComponent) field).transfererFocus();
		}
	}

	
	/**
	 * Example: "999,90" gives integerDigits 3, totalDigits 2, fractionZeros 1, digitCount 5 and
	 * firstDigitIndex 0. The formatter then allows at most 3 integer digits and 1 to 2 fraction
	 * digits.
	 */
	private void buildPattern(String s) {

		CharacterIterator ci = new StringCharacterIterator(s);

		char c = ci.first();
		try {
			while (ci.getIndex() < ci.getEndIndex()) {

				switch (c) {
				case '9':

					if (firstDigitIndex == -1) {
						firstDigitIndex = ci.getIndex();
					}
					if (!hasDecimal) {
						integerDigits++;
					} else {
						totalDigits++;
					}
					digitCount++;
					break;
				case '0':
					if (firstDigitIndex == -1) {
						firstDigitIndex = ci.getIndex();
					}
					if (!hasDecimal) {
						integerDigits++;
					} else {
						fractionZeros++;
						totalDigits++;
					}
					digitCount++;
					break;
				case ',':
					hasDecimal = true;
					break;
				case '+':
					hasPlusSign = true;
					break;
				case '$':
					// "$$" is kept in the mask as a single '$'. A lone '$' is replaced in the mask
					// by the currency symbol for the default locale.
					if ((ci.getIndex() < s.length() - 1)
							&& (s.charAt(ci.getIndex() + 1) == '$')) {
						mask = mask.substring(0, ci.getIndex())
								+ mask.substring(ci.getIndex() + 1, mask
										.length());
						ci.next();
					} else
						mask = mask.substring(0, ci.getIndex())
								+ Currency.getInstance(Locale.getDefault())
										.getSymbol()
								+ mask.substring(ci.getIndex() + 1, mask
										.length());
					break;
				case '%':
					// "%%" is kept in the mask as a single '%'; a lone '%' sets percent, which
					// scales values by 100.
					if ((ci.getIndex() < s.length() - 1)
							&& (s.charAt(ci.getIndex() + 1) == '%')) {
						mask = mask.substring(0, ci.getIndex())
								+ mask.substring(ci.getIndex() + 1, mask
										.length());
						ci.next();
					} else {
						percent = true;
					}

					break;
				}
				c = ci.next();
			}

			// With no digit slots a fixed regex is used. Otherwise the integer and fraction slot
			// counts are written into the regex as numbers between stored fragments.
			if (digitCount == 0) {
				validationRegex = literals[FLAG_TWO];
			} else {
				if (hasPlusSign)
					validationRegex = literals[5];
				validationRegex += literals[6] + integerDigits
						+ "";

				if (hasDecimal) {
					validationRegex += literals[4];
					validationRegex += literals[0] + totalDigits + literals[7];
				} else
					validationRegex += literals[1];
			}

			patternText = "";
			if (hasDecimal)
				patternText = patternText + literals[3];
			formatter.applyPattern(patternText);
			// Grouping size 0 leaves the formatted number with only a sign, digits and the decimal
			// separator, which applyMask reads one character per digit slot.
			formatter.setGroupingSize(0);
			formatter.setMaximumIntegerDigits(integerDigits);
			formatter.setMinimumIntegerDigits(1);
			if (hasDecimal) {
				formatter.setMinimumFractionDigits(totalDigits - fractionZeros);
				formatter.setMaximumFractionDigits(totalDigits);
			}
		} catch (StringIndexOutOfBoundsException e) {
			throw e;
		}

	}

	
	@Override
	public void clear() {
		mask = null;
		validationRegex = null;
		formatter = null;
		patternText = null;
		field = null;
	}
	
	@Override
	public final int getLength() {
		return 0;
	}

	@Override
	public final int getCursorPosition() {
		return 0;
	}

	/**
	 * True when the mask has a fraction part or a single '%'.
	 */
	public boolean isDecimalInput() {
		return hasDecimal || percent;
	}

	/**
	 * Stores the value in the field first: through WDMonetaire when monetary, otherwise WDEntier
	 * for whole numbers and WDReel for the rest. For display it multiplies by 100 in percent
	 * masks. If the integer part, counted with its '-' sign, has more characters than the mask
	 * allows, it returns integerDigits '+' signs. For mask "99", 123 gives "++". A '+' slot allows
	 * one extra character for negative values.
	 */
	public String formatValue(String s) {
		double d = ValueConverter.parseDecimal(s);
		if (monetary)
			field.modifValeurInterne(new WDMonetaire(s).getString());
		else
		{
			if (((d - (int) d) == 0))
				field.modifValeurInterne(new WDEntier(d).getString());
			else
				field.modifValeurInterne(new WDReel(d).getString());
		}

		if (percent)
			d = d * 100;

		int length;
		if (hasPlusSign && d < 0)
			length = integerDigits + 1;
		else
			length = integerDigits;

		String str = new Long((long) d).toString();
		if (str.length() > length) {
			StringBuffer buf = new StringBuffer("");
			for (int i = 0; i < integerDigits; i++) {
				buf.append('+');
			}
			return buf.toString();
		} else
			return applyMask("" + d);
	}

	
	/**
	 * Fills the mask from right to left for the integer part and from left to right for the
	 * fraction. Example: mask "9 990" with 1234 gives "1", a no-break space, then "234". With 45,
	 * the '0' and '9' slots take 5 and 4, and the space and the leading '9' add nothing.
	 */
	public String applyMask(String value) {
		value = value.replace(',', '.');
		if (percentMode) {
			return ValueConverter.formatNumber(ValueConverter
					.parseDecimal(((FieldComponent) field).getString()), 5182);
		}
		double newVal = ValueConverter.parseDecimal(value);
		String formattedValue = formatter.format(newVal);
		StringBuffer formattedText = new StringBuffer("");
		String signe = "";
		// The sign is taken off the digits and placed only where the mask has a '+'.
		if (newVal < 0) {
			signe = "-";
			formattedValue = formattedValue.substring(1, formattedValue
					.length());
		}
		int maskCaracCounter = 0;
		int counter;
		if (hasDecimal) {
			maskCaracCounter = mask.indexOf((int) ',') - 1;
			// indexOf returns -1 when the formatted value has no separator, which makes counter
			// -2; reading then starts at its last character.
			counter = formattedValue.indexOf((int) decimalSeparator) - 1;
			if (counter < -1) {
				counter = formattedValue.length() - 1;
			}
		} else {
			maskCaracCounter = mask.length() - 1;
			counter = formattedValue.length() - 1;
		}
		boolean fin = (counter < 0);
		char digit = 0;

		while (maskCaracCounter >= 0) {
			char caracMask = mask.charAt(maskCaracCounter);
			if (!fin)
				digit = formattedValue.charAt(counter);
			else
				digit = 0;
			if (!fin && digit == '-')
				counter--;

			switch (caracMask) {

			case 48:
				if (!fin) {
					formattedText.insert(0, digit);
					counter--;
				} else
					formattedText.insert(0, '0');
				break;
			case 57:
				if (!fin) {
					formattedText.insert(0, digit);
					counter--;
				}

				break;
			case 46:
			case 32:
				// Separators from the first digit on are dropped once all digits are placed
				if (maskCaracCounter < this.firstDigitIndex || fin == false)
					formattedText.insert(0, NON_BREAKING_SPACE);
				break;
			case 43:
				formattedText.insert(0, signe);
				break;
			default:
				formattedText.insert(0, caracMask);
				break;
			}
			// When the leading digit has been placed, fin stops further reads; counter is reset so
			// charAt never gets a negative index.
			if (!fin && counter < 0) {
				fin = true;
				counter = 0;
			}
			maskCaracCounter--;
		}

		if (hasDecimal) {
			// The fraction part starts right after ',' in both strings. The separator is written
			// only when the formatted value has one.
			maskCaracCounter = mask.indexOf((int) ',') + 1;
			counter = formattedValue.indexOf((int) decimalSeparator) + 1;
			if (counter == 0) {
				counter = formattedValue.length();
			} else {
				formattedText.append(decimalSeparator);
			}
			fin = (counter >= formattedValue.length());

			while (maskCaracCounter < mask.length()) {
				char caracMask = mask.charAt(maskCaracCounter);
				if (!fin)
					digit = formattedValue.charAt(counter);
				else
					digit = 0;
				switch (caracMask) {

				case 57:
				case 48:
					if (!fin) {
						formattedText.append(digit);
						counter++;
					}
					break;
				case 46:
				case 32:
					// Separators in the fraction part become no-break spaces while digits remain,
					// and plain spaces after that.
					if (!fin) {
						formattedText.append(NON_BREAKING_SPACE);
					} else
						formattedText.append(' ');
					break;
				case 43:
					formattedText.append(signe);
					break;
				default:
					formattedText.append(caracMask);
					break;
				}
				maskCaracCounter++;
				if (!fin && counter >= formattedValue.length()) {
					fin = true;
					counter = 0;
				}
			}
		}
		return formattedText.toString();
	}

	public final boolean isDecimalEntered() {
		return hasDecimal;
	}

	public final boolean isPlusSign() {
		return hasPlusSign;
	}

}
