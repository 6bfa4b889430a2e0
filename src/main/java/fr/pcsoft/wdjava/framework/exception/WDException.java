/*
 * Runtime exception that builds an error report from its message, an optional code, a function
 * name and the call stack, and shows or saves that report. Its message, code and location live in
 * static fields that every constructor resets first, so the static getters describe only the most
 * recently built exception. Each constructor stores its arguments, then buildDetail formats the
 * text and captures the stack from the first matching frame on. afficher, getCause and the
 * printStackTrace overloads all pass that text to report, which shows a dialog or writes an error
 * file and ends the application.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.ValueConverter;
import fr.pcsoft.wdjava.framework.dialogue.DialogRunner;
import fr.pcsoft.wdjava.framework.ihm.ContextWindow;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.log.ErrorLogger;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;

public class WDException
		extends RuntimeException {

	/**
	 * Static and shared by all instances; overwritten by reset and by buildDetail of each new
	 * exception.
	 */
	private static String className;

	private static String messageDetail;

	private static String messageException;

	private static int lineNumber;

	private static String methodName;

	private static String fileName;

	/**
	 * Window that was current in the calling context at the last reset.
	 */
	public static ContextWindow m_fenetreEnCours;

	private static final String CONSTANTES[] = {
			decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars("")),
			decrypt(toChars(""))
	};

	/**
	 * Constructors that take a code set it after reset, so buildDetail sees it.
	 */
	private static int code = 0;

	private static String nomFonction = null;

	/**
	 * Report text built once in the constructor and passed to report; stays empty when a
	 * constructor is told not to capture the stack.
	 */
	private String stackDetail = "";
	/**
	 * Frames from the first one whose file name starts with CONSTANTES[4] through the end of the
	 * stack, one per line.
	 */
	private String stackTrace = "";

	public WDException(final String _message) {
		super(_message);
		// reset must run before the assignments below because it clears the same static fields,
		// and messageException must be set before buildDetail, which prefixes it.
		reset();
		messageException = _message;
		stackDetail = buildDetail(getStackTrace());
	}

	public WDException(final String _message,
											final int _code) {
		super(_message);
		reset();
		messageException = _message;
		code = _code;
		stackDetail = buildDetail(getStackTrace());
	}

	public WDException(final String _message,
											final String _nomFonction) {
		super(_message);
		reset();
		messageException = _message;
		nomFonction = _nomFonction;
		stackDetail = buildDetail(getStackTrace());
	}

	public WDException(final String _message,
											final String _messageDetail,
											final int _code,
											final boolean _avecStack) {
		super(_message);
		reset();
		messageException = _message;
		messageDetail = _messageDetail;
		code = _code;
		if (_avecStack)
			stackDetail = buildDetail(getStackTrace());
	}

	public WDException(final String _message,
											final String _messageDetail,
											final String _nomFonction,
											final int _code,
											final boolean _avecStack) {
		super(_message);
		reset();
		messageException = _message;
		messageDetail = _messageDetail;
		nomFonction = _nomFonction;
		code = _code;
		if (_avecStack)
			stackDetail = buildDetail(getStackTrace());
	}

	public WDException(final String _message,
											final String _messageDetail,
											final String _nomFonction,
											final boolean _avecStack) {
		super(_message);
		reset();
		messageException = _message;
		messageDetail = _messageDetail;
		nomFonction = _nomFonction;
		if (_avecStack)
			stackDetail = buildDetail(getStackTrace());
	}

	public WDException(final String _message,
											final String _messageDetail,
											final boolean _avecStack) {
		super(_message);
		reset();
		messageException = _message;
		messageDetail = _messageDetail;
		if (_avecStack)
			stackDetail = buildDetail(getStackTrace());
	}

	public WDException(final String _message,
											final boolean _avecStack) {
		super(_message);
		reset();
		messageException = _message;
		if (_avecStack)
			stackDetail = buildDetail(getStackTrace());
	}

	/**
	 * Formats the report from the given frames instead of this exception's own stack; a null array
	 * yields the header text with no location lines.
	 */
	public WDException(final String _message,
											final StackTraceElement _stackTraceElement[]) {
		super(_message);
		reset();
		messageException = _message;
		stackDetail = buildDetail(_stackTraceElement);
	}

	/**
	 * Returns the report text; as side effects it rewrites messageException and fills the static
	 * location fields and stackTrace.
	 */
	private String buildDetail(final StackTraceElement _arrayStackTraceElement[]) {
		String detail = "";

		// Codes from 1 to 1000 skip the context prefix: code 0 or 73001 gets the source and
		// function lines, code 500 does not.
		if (code <= 0 || code > 1000) {

			String wlSource = WDAppelContexte.getContexte().getNomLastPCode();
			if (!wlSource.equals(""))
				detail += WDMSG.formatMessage(CONSTANTES[6], wlSource) + "\n";

			// A missing function name falls back to the function running in the current context,
			// and the result is kept in the static field.
			if (nomFonction == null || nomFonction.equals(""))
				nomFonction = WDAppelContexte.getContexte().getNomFonctionWLEnCours();

			if (!nomFonction.equals(""))
				detail += WDMSG.formatText(CONSTANTES[10], nomFonction) + "\n";

			// Only code 73001 adds an extra message line here.
			switch (code) {
				case 73001 :
					detail += WDMSG.getFormattedMessage(CONSTANTES[5]) + CONSTANTES[3];
					break;
			}
			messageException = detail + messageException;
		}

		String messChamp = messageException + CONSTANTES[1];
		final StringBuffer detailStack = new StringBuffer();

		if (_arrayStackTraceElement != null) {
			boolean trouve = false;
			// For frames [a, b, c] where only b matches, the location lines and static fields come
			// from b and stackTrace holds b and c.
			for (int i = 0, size = _arrayStackTraceElement.length; i < size; i++) {
				if (!trouve && _arrayStackTraceElement[i] != null) {
					final String fName = _arrayStackTraceElement[i].getFileName();
					if (fName != null )
					{
						if(fName.startsWith(CONSTANTES[4])) {
							trouve = true;
							
							fileName = _arrayStackTraceElement[i].getFileName();
							messChamp += CONSTANTES[3] + WDMSG.formatMessage(CONSTANTES[9]) + CONSTANTES[8] + fileName;
							
							className = _arrayStackTraceElement[i].getClassName();
							messChamp += "\n" + WDMSG.formatMessage(CONSTANTES[7]) + CONSTANTES[8] + className;
							
							methodName = _arrayStackTraceElement[i].getMethodName();
							messChamp += "\n" + WDMSG.formatMessage(CONSTANTES[0]) + CONSTANTES[8] + methodName;
							
							lineNumber = _arrayStackTraceElement[i].getLineNumber();
							messChamp += "\n" + WDMSG.formatMessage(CONSTANTES[2]) + CONSTANTES[8] + lineNumber;
						}
					}
				}

				// Once the first matching frame is found, it and all following frames are kept
				if (trouve) {
					detailStack.append(_arrayStackTraceElement[i]).append("\n");
				}
			}
			stackTrace = detailStack.toString();
		}
		return messChamp;
	}

	/**
	 * _msg is the formatted report written to the error file, while any dialog shows
	 * messageException.
	 */
	private void report(String _msg) {
		// The prefix is added to messageException in place, so each further report call for code
		// 73001 adds it again.
		switch (code) {
			case 73001 :
				messageException = WDMSG.getFormattedMessage(CONSTANTES[13]) + CONSTANTES[3]	+ messageException;
				break;
		}

		// Without a calling context the message is only shown in a dialog.
		if (WDAppelContexte.getContexte() == null) {
			DialogRunner.getInstance().afficherMessage(99, messageException, new String[] {}, 0);
		} else {
			final File fileErrWL = WDProjet.getInstance().getFichierErrWL();
			// With an error file the report is written there and the application ends; any
			// exception from writing or ending is caught, so report then returns normally.
			if (fileErrWL != null) {
				try {
					final FileOutputStream err = new FileOutputStream(fileErrWL);
					err.write(ValueConverter.stringToBytes(_msg));
					err.close();

					WDProjet.getInstance().terminerApplication();
				} catch (final Exception e) {
				}
			} else {
				String titre = WDProjet.getInstance().getNom() + CONSTANTES[12] + WDMSG.formatMessage(CONSTANTES[14]);
				DialogRunner.getInstance().afficherMessage(99, messageException, new String[] {}, 0);
			}
		}
	}

	/**
	 * Static getters return data from the last exception built, or the reset defaults when no
	 * frame matched.
	 */
	public static String getClasse() {
		return className;
	}

	public static int getCode() {
		return code;
	}

	public static String getFichier() {
		return fileName;
	}

	public static int getLigne() {
		return lineNumber;
	}

	public static String getMessageException() {
		return messageException;
	}

	public static String getMethode() {
		return methodName;
	}

	/**
	 * Restores defaults for every static field and records the context's current window; each
	 * constructor calls it first.
	 */
	public static void reset() {
		messageException = "";
		messageDetail = "";
		lineNumber = 0;
		code = 0;
		methodName = "";
		fileName = "";
		className = "";
		nomFonction = null;
		m_fenetreEnCours = WDAppelContexte.getContexte().getFenetreEnCours();
	}

	// XOR-decodes an obfuscated constant with a 5-character key
	private static String decrypt(char _caracteres[]) {
		final int nb = _caracteres.length;
		// Positions with index modulo 5 equal to 4 keep the initial value of quote.
		for (int i = 0; nb > i; i++) {
			int quote = 65;
			switch (i % 5) {
				case 0 :
					quote = '1';
					break;
				case 1 :
					quote = '8';
					break;
				case 2 :
					quote = 27;
					break;
				case 3 :
					quote = 51;
					break;
			}
			_caracteres[i] ^= quote;
		}
		return new String(_caracteres).intern();
	}

	/**
	 * Only a one-character input gets its character XORed before decrypt; other inputs pass
	 * through unchanged.
	 */
	private static char[] toChars(final String _input) {
		final char[] w = _input.toCharArray();
		if (w.length == 1)
			w[0] ^= 0x41;
		return w;
	}

	public void afficher() {
		report(stackDetail);
	}

	/**
	 * Runs the procedure named _proc with no arguments; when no procedure of that name is found
	 * nothing happens.
	 */
	public void executerProcedureWL(final String _proc) {
		WDCallback fonctionExecution = WDCallback.chercherProcedure(_proc, 0);
		if (fonctionExecution != null) {
			Object objetRes = null;
			try {
				objetRes = fonctionExecution.executerProcedureCallback(new WDObjet[0], 1);
			} catch (final IllegalArgumentException e) {
				ErrorLogger.logError(CONSTANTES[11] + _proc, e);
			} catch (final IllegalAccessException e) {
				ErrorLogger.logError(CONSTANTES[11] + _proc, e);
			} catch (final InvocationTargetException e) {
				ErrorLogger.logError(CONSTANTES[11] + _proc, e);
				final Throwable e2 = e.getTargetException();
				if (e2 instanceof WDException)
					throw (WDException) e2;
			}
			// Special return codes of the procedure: rethrow this exception or abort the current process
			if (objetRes != null && objetRes instanceof WDObjet && ((WDObjet) objetRes).isNumerique())
				switch (((WDObjet) objetRes).getInt()) {
					case -2147483647 :
						throw this;

					case -2147483645 :
						// Built with no window, so its focusFenetre does nothing.
						throw new FocusError(null);
				}
			// Any other result, including none after a logged failure, ends the application.
			WDProjet.getInstance().terminerApplication();
		}
	}

	@Override
	public Throwable getCause() {
		report(stackDetail);
		return super.getCause();
	}

	public String getMessageDetail() {
		return messageDetail;
	}

	/**
	 * Reads the shared static name, giving empty text when it is unset.
	 */
	public final String getNomFonctionWL() {
		return nomFonction != null ? nomFonction : "";
	}

	@Override
	public void printStackTrace() {
		report(stackDetail);
	}

	@Override
	public void printStackTrace(final PrintStream _ps) {
		report(stackDetail);
	}

	@Override
	public void printStackTrace(final PrintWriter _pw) {
		report(stackDetail);
	}

	/**
	 * Writes the static field, so it changes what every instance returns and what the next
	 * buildDetail uses.
	 */
	public final void setNomFonctionWL(final String string) {
		nomFonction = string;
	}
}
