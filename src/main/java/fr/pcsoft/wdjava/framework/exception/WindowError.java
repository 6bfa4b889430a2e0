/*
 * Error carrying the window it concerns, which whoever catches it reads back through getFenetre.
 * Its message and PrintStream output are fixed decoded texts, while the other printStackTrace
 * overloads print nothing.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.ihm.ObjetIHM;

import java.io.PrintStream;
import java.io.PrintWriter;

public class WindowError
    extends Error {
	private static final String CONSTANTES[] = {
		decrypt(toChars("")),
		decrypt(toChars("")) };
	private ObjetIHM fenetre = null;

  public WindowError(final ObjetIHM _fenetre) {
    fenetre = _fenetre;
  }

	/**
	 * Each character is XORed in place with a key picked by its index modulo 5, remainder 4 using
	 * the initial value of quote; the text is then interned.
	 */
	private static String decrypt(char _caracteres[]) {
		final int nb = _caracteres.length;
		for (int i = 0; nb > i; i++) {
			int quote = '=';
			switch (i % 5) {
				case 0 :
					quote = 19;
					break;
				case 1 :
					quote = 13;
					break;
				case 2 :
					quote = 27;
					break;
				case 3 :
					quote = '{';
					break;
			}
			_caracteres[i] ^= quote;
		}
		return new String(_caracteres).intern();
	}

	private static char[] toChars(final String _input) {
		final char[] w = _input.toCharArray();
		if (w.length == 1)
			w[0] ^= 0x3d;
		return w;
	}

  public final ObjetIHM getFenetre() {
    return fenetre;
  }

  @Override
  public String getMessage() {
    return CONSTANTES[0];
  }

  @Override
  public void printStackTrace() {
  }

  @Override
  public void printStackTrace(final PrintStream _ps) {
    _ps.println(CONSTANTES[1]);
  }

  @Override
  public void printStackTrace(final PrintWriter _pw) {
  }
}
