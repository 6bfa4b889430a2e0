/*
 * Input filter that hands text to StringUtils.replaceChars with two strings built once, at class
 * load, passed first then second.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.InputControl;

class ReplaceFilterFour implements InputFilter {

	/**
	 * Each entry runs through prepareChars and then decodeChars during class initialization.
	 */
	private static final String[] replacementPair = new String[]{decodeChars(prepareChars("")),
			decodeChars(prepareChars(""))};
	final TextFieldHost host;

	ReplaceFilterFour(TextFieldHost host) {
		this.host = host;
	}

	/**
	 * XORs each character in place with one of five fixed keys chosen by index modulo 5, then
	 * interns the result. The array passed in is overwritten.
	 */
	private static String decodeChars(char[] chars) {
		char[] decoded = chars;
		int length = chars.length;

		for (int index = 0; length > index; ++index) {
			char current = decoded[index];
			byte key;
			switch (index % 5) {
				case 0:
					key = 45;
					break;
				case 1:
					key = 15;
					break;
				case 2:
					key = 119;
					break;
				case 3:
					key = 52;
					break;
				case 4:
				default:
					key = 88;
			}

			decoded[index] = (char) (current ^ key);
		}

		return (new String(decoded)).intern();
	}

	private static char[] prepareChars(String text) {
		char[] chars = text.toCharArray();
		// A single character is XORed with 88 here and then with 45 by decodeChars at index 0.
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 88);
		}

		return chars;
	}

	@Override
	public String filter(String text, int position, InputControl field) {
		return StringUtils.replaceChars(text, replacementPair[0], replacementPair[1]);
	}
}
