/*
 * Wraps the action bar of a window's activity: the constructor fills the inherited name and action
 * bar from a static string table, checks that the bar exists, and reports itself as the default
 * bar.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.debug.ErrorLogger;

public class ActionBarHandler extends ActionBarBase
{
	private static final String[]	encodedStrings	= {
		xorDecode(toCharArray("")), 
		xorDecode(toCharArray(""))
	};

	@SuppressWarnings("synthetic-access")
	public ActionBarHandler(WDFenetre fenetre)
	{
		nom = encodedStrings[1];

		actionBar = fenetre.getActivite().getActionBar();
		ErrorLogger.check(actionBar != null, encodedStrings[0]);
	}

	/**
	 * XORs each character in place with a key picked by its index modulo 5, so the key sequence
	 * repeats every five characters, then interns the result.
	 */
	private static String xorDecode(char[] buffer)
	{
		int len = buffer.length;
		for (int i = 0; len > i; i++)
			buffer[i] ^= (i % 5 == 0 ? 122 : (i % 5 == 1 ? 107 : (i % 5 == 2 ? 78 : (i % 5 == 3 ? 71 : 94))));
		return new String(buffer).intern();
	}

	private static char[] toCharArray(String s)
	{
		char[] retValue = s.toCharArray();
		// A one-character array gets its first character XORed with 94 here, on top of the index-0
		// key that xorDecode applies afterwards.
		if (retValue.length < 2)
			retValue[0] ^= 94;
		return retValue;
	}

	@Override
	public boolean isActionBarDefaut()
	{
		return true;
	}
}
