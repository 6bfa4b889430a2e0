/*
 * Orders tab-separated pairs of integers by the product of the two numbers. For example "640\t480"
 * (307200) sorts before "1280\t720" (921600).
 */
package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.framework.charset.ValueConverter;
import fr.pcsoft.wdjava.framework.debug.ErrorLogger;

import java.util.Comparator;

class TabProductComparator implements Comparator<String> {
	private static final String message = decodeString(encodedChars(""));

	final CameraController			controller;

	TabProductComparator(CameraController controller) {
		this.controller = controller;
	}

	private int parseProduct(String s) {
		int product = 0;
		int pos = s.indexOf("\t");
		// A missing tab, or one that is first or last, logs message and yields product 0, so all
		// such entries compare equal to one another.
		if (pos > 0 && pos < s.length() - 1) {
			product = ValueConverter.parseIntLenient(s.substring(0, pos)) * ValueConverter.parseIntLenient(s.substring(pos + 1));
		} else {
			ErrorLogger.log(message);
		}
		return product;
	}

	private static String decodeString(char[] chars) {
		int len = chars.length;
		for (int i = 0; len > i; i++) {
			int k;
			switch (i % 5) {
				case 0:
					k = 0x19;
					break;
				case 1:
					k = 0x46;
					break;
				case 2:
					k = 0x51;
					break;
				case 3:
					k = 0x3d;
					break;
				default:
					k = 0x07;
					break;
			}
			chars[i] = (char) (chars[i] ^ k);
		}
		return new String(chars).intern();
	}

	private static char[] encodedChars(String t) {
		char[] chars = t.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x07;
		}
		return chars;
	}

	@Override
	public int compare(String s1, String s2) {
		// The sign of the difference between the two products gives the order, and equal products
		// compare as 0.
		return parseProduct(s1) - parseProduct(s2);
	}
}
