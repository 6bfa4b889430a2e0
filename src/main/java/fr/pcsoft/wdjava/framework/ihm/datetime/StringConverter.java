/*
 * Text filter that replaces each occurrence of one stored literal with another in the incoming
 * text using StringUtils.replace. Both literals are built once in the static block.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.ihm.TextInputField;
import fr.pcsoft.wdjava.framework.charset.StringUtils;

class StringConverter implements TextFilter {
	final TextFieldHost host;
	private static final String[] literals;
	static
  {
		literals = new String[2];
		literals[0] = decode(prepareKey(""));
		literals[1] = decode(prepareKey(""));
  }

	StringConverter(TextFieldHost field) {
		host = field;
	}

	@Override
	public String filter(String text, int type, TextInputField modifier) {
		return StringUtils.replace(text,
				literals[1],
				literals[0]);
	}
	/**
	 * XORs each character in place with one of five keys, chosen by index modulo 5, and returns
	 * the interned string.
	 */
	private static String decode(char[] data) {
		int datalength = data.length;
		for (int i = 0; datalength > i; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 0x48;
				break;
			case 1:
				key = 0x62;
				break;
			case 2:
				key = 0x2e;
				break;
			case 3:
				key = 0x6b;
				break;
			default:
				key = 0x7a;
			}
			data[i] = (char) (data[i] ^ key);
		}
		return new String(data).intern();
	}
	private static char[] prepareKey(String key) {
		char[] data = key.toCharArray();
		if (data.length < 2) {
			data[0] ^= 0x7a;
		}
		return data;
	}
}
