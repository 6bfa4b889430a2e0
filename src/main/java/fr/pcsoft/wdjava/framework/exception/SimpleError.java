/*
 * Error with no state whose message and PrintStream output are fixed decoded texts; the
 * no-argument and PrintWriter printStackTrace overloads print nothing. As an Error it passes
 * through catch blocks for Exception.
 */
package fr.pcsoft.wdjava.framework.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

public class SimpleError
    extends Error {
	private static final String CONSTANTES[] = {
		decrypt(toChars("")),
		decrypt(toChars("")) };

	/**
	 * Decodes by XORing each character with a key chosen by its index modulo 5, then interns the
	 * text.
	 */
	private static String decrypt(char _caracteres[]) {
		final int nb = _caracteres.length;
		for (int i = 0; nb > i; i++) {
			int quote = 'R';
			switch (i % 5) {
				case 0 :
					quote = 42;
					break;
				case 1 :
					quote = '?';
					break;
				case 2 :
					quote = 27;
					break;
				case 3 :
					quote = 63;
					break;
			}
			_caracteres[i] ^= quote;
		}
		return new String(_caracteres).intern();
	}
		
	private static char[] toChars(final String _input) {
		final char[] w = _input.toCharArray();
		if (w.length < 2)
			w[0] ^= 0x52;
		return w;
	}

  @Override
  public String getMessage() {
    return CONSTANTES[1];
  }

  @Override
  public void printStackTrace() {
  }
  
  @Override
  public void printStackTrace(final PrintStream _ps) {
    _ps.println(CONSTANTES[0]);
  }

  @Override
  public void printStackTrace(final PrintWriter _pw) {
  }
}
