/*
 * Supplies a small table of string key/value pairs to ResourceBundle lookup. Each literal goes
 * through toKeyChars and then decodeString, which XORs it against this class's own five-character
 * key and interns it, and getContents returns the prebuilt static table.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

public class WDResVar_fr extends ListResourceBundle
{
	static final Object[][] contents = {
			{decodeString(toKeyChars("")), decodeString(toKeyChars(""))},
			{decodeString(toKeyChars("")), decodeString(toKeyChars(""))},
			{decodeString(toKeyChars("")), decodeString(toKeyChars(""))},
			{decodeString(toKeyChars("")), decodeString(toKeyChars(""))},
			{decodeString(toKeyChars("")), decodeString(toKeyChars(""))}
	};

	@Override
	public Object[][] getContents(){
		return contents;
	}
	
	// Decode array.
	private static String decodeString(char ch[])
	{
		char _KEY[] = { '[','\u0017','\\','\u001D','^' };
		final int len = ch.length;

		for(int i=0; len > i; i++)
		{
			char chresult = ch[i];
			char chkey;
			
			// On applique l'index courant de la cle au caractere / application de 'xor'
			switch(i % _KEY.length)
			{
				case 0: chkey = _KEY[0]; break;
				case 1: chkey = _KEY[1]; break;
				case 2: chkey = _KEY[2]; break;
				case 3: chkey = _KEY[3]; break;
				default: chkey = _KEY[4];
			}
			ch[i] = (char) ((chresult) ^ (char) chkey);
		}
		return new String(ch).intern();
	}
	private static char[] toKeyChars(String str)
	{
		char[] ch = str.toCharArray();
		// Only a string shorter than 2 is changed here: its single character is XORed with 0x5E,
		// then again with _KEY[0] in decodeString. Longer strings are only copied.
		if (ch.length < 2) { ch[0] = (char) ((ch[0]) ^ (char) 0x5E); }
		return ch;
	}
}
