/*
 * Error that carries a window to focus again once the error has been handled. focusFenetre gives
 * the focus at once, or defers it through BasculeEcran while the context reports the window's code
 * as running; clearFenetre turns this off. As an Error it passes through catch blocks for
 * Exception, and its printing overrides output at most one fixed text.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.ihm.ObjetIHM;
import fr.pcsoft.wdjava.framework.ihm.ecran.BasculeEcran;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.io.PrintStream;
import java.io.PrintWriter;

public class FocusError
		extends Error {
	private static final String CONSTANTES[] = {
			decrypt(toChars("")),
			decrypt(toChars("")) };
	private ObjetIHM fenetre = null;

	public FocusError(final ObjetIHM _fenetre) {
		fenetre = _fenetre;
	}

	/**
	 * Each character is XORed in place with a key chosen by its index modulo 5, and the resulting
	 * text is interned.
	 */
	private static String decrypt(char _caracteres[]) {
		final int nb = _caracteres.length;
		for (int i = 0; nb > i; i++) {
			int quote = 52;
			switch (i % 5) {
				case 0 :
					quote = '4';
					break;
				case 1 :
					quote = '4';
					break;
				case 2 :
					quote = 107;
					break;
				case 3 :
					quote = 32;
					break;
			}
			_caracteres[i] ^= quote;
		}
		return new String(_caracteres).intern();
	}

	private static char[] toChars(final String _input) {
		final char[] w = _input.toCharArray();
		if (w.length == 1)
			w[0] ^= 0x34;
		return w;
	}

	public void clearFenetre() {
		fenetre = null;
	}

	public void focusFenetre() {
		if (fenetre != null) {
			// While code of the window is running, the focus change is deferred
			if (WDAppelContexte.getContexte().isExecPCode(16, fenetre)
					|| WDAppelContexte.getContexte().isExecPCode(16, fenetre)) {
				// The window is copied into a final local so the deferred task keeps it even if
				// clearFenetre runs before the task does.
				final ObjetIHM _tmpFen = fenetre;
				BasculeEcran.executerDiffere(new Runnable() {
					@Override
					public void run() {
						_tmpFen.prendreFocus();
					}
				});
			}
			else {
				fenetre.prendreFocus();
			}
		}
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
