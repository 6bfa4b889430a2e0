/*
 * Builds error texts from the current context's last non-fatal error, records and dispatches new
 * non-fatal errors, and raises WDException for fatal ones. The reportNonFatalError overloads feed
 * errors into WDContexte, and getErrorText later reads the last one back by type. handleThrowable
 * is the single entry point for any Throwable: it unwraps wrappers, rethrows while more than one
 * call level is on the stack, and otherwise displays the error. erreurGeneration either writes a
 * message to the project's error file and ends the application, or asks the user through a dialog.
 * Fixed message fragments come from the encodedStrings table, built once when the class loads.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.charset.ValueConverter;
import fr.pcsoft.wdjava.framework.debug.ErrorLogger;
import fr.pcsoft.wdjava.framework.dialogue.DialogRunner;
import fr.pcsoft.wdjava.framework.hf.FileBrowser;
import fr.pcsoft.wdjava.framework.ihm.ContextWindow;
import fr.pcsoft.wdjava.framework.ihm.ObjetIHM;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;

/**
 * <p>
 * Cette classe permet de lancer des erreurs dans l'application.
 * </p>
 */
public class WDErreurManager {
	
	/**
	 * Renvoie un message d'erreur.
	 * @param p_contexte le contexte à utiliser
	 * @param p_nType le type d'erreur
	 * @return l'erreur correspondante
	 */
	public static final String getErrorText( WDContexte p_contexte, int p_nType ) {
		WDErreurNonFatale dernierErreurNonFatale = p_contexte.getDerniereErreurNonFatale();
		if(dernierErreurNonFatale==null) {
			// Aucune erreur non fatale enregistrée : on utilise une erreur vide
			dernierErreurNonFatale = new WDErreurNonFatale( "", "" );
		}
		StringBuffer sErreur = new StringBuffer( "" );
		// Type 19 builds a multi-line report: the function's message text, a fixed line, then
		// either the detail or a fixed placeholder line, then the raw message, each line starting
		// with the same prefix fragment.
		if( p_nType == 19 ) {
			if( dernierErreurNonFatale.isHfOnly() ) {
				// HF-only errors skip the report built here and take their text from the
				// FileBrowser context instead.
				return WDAppelContexte.getContexte(FileBrowser.class).getInfo( 1089 );
			} else {
				sErreur.append( encodedStrings[10] ).append( WDMSG.formatMessage( encodedStrings[7] ) ).append( encodedStrings[12] ).append( dernierErreurNonFatale.getMessageText() ).append( encodedStrings[9] );
				sErreur.append(encodedStrings[10] ).append( WDMSG.formatMessage( encodedStrings[17] ) ).append( "\n" );
				if(dernierErreurNonFatale.getDetail().equals( "" ) == false) {
					sErreur.append(encodedStrings[10] ).append( WDMSG.formatMessage( encodedStrings[13] ) ).append( encodedStrings[15] ).append( dernierErreurNonFatale.getDetail() ).append( "\n" );
				}else {
					sErreur.append( encodedStrings[10] ).append( WDMSG.formatMessage( encodedStrings[8] ) ).append( "\n" );
				}
				sErreur.append(encodedStrings[10] ).append( WDMSG.formatMessage( encodedStrings[16] ) ).append( encodedStrings[14] ).append( dernierErreurNonFatale.getMessage() ).append( "\n" );
			}
		}else if( p_nType == 2 ) {
			// Type 2 gives the raw message alone; type 1 below gives the same message plus the
			// detail.
			sErreur.append( dernierErreurNonFatale.getMessage() );
		} else if( p_nType == 17 ) {
			sErreur.append( dernierErreurNonFatale.getDetail() );
		} else if( p_nType == 4 ) {
			sErreur.append( dernierErreurNonFatale.getMessageText() );
		} else if( p_nType == 0 ) {
			// The int code is appended in decimal; it stays 0 unless the error was built with the
			// code-taking constructor.
			sErreur.append( dernierErreurNonFatale.getCode() );
		} else if( p_nType == 1 ) {
			sErreur.append( dernierErreurNonFatale.getMessage() );
			// The detail is added on its own line only when it is non-empty, so an error without
			// detail yields just the message.
			if(! dernierErreurNonFatale.getDetail().equals( "" ) ){
				sErreur.append( "\n" ).append( WDMSG.formatMessage( encodedStrings[11] ) ).append( encodedStrings[5] );
				sErreur.append( dernierErreurNonFatale.getDetail() );
			}
		}
		// Any type not matched above returns an empty string rather than failing.
		return sErreur.toString();
	}
	
	/**
	 * A fixed formatted header and the exception's message go on two lines. A null message is
	 * appended as "null" by string concatenation. The result is thrown through
	 * throwError(String...), so the code is 0.
	 */
	public static void reportException( Exception e ) {
		throwError(WDMSG.getFormattedMessage( encodedStrings[6]) +"\n"+e.getMessage());
	}

	
	/**
	 * Signale une erreur non fatale du contexte courant, ses messages un par ligne.
	 */
	public static void reportError( String... messages ) {
		// The messages are joined by StringUtils.join and recorded against the context of the
		// current call.
		reportNonFatalError( WDAppelContexte.getContexte(), StringUtils.join( messages ) );
	}

	/**
	 * Every overload keeps the same order: build the error tagged with the running WL function id,
	 * notify the context with notifErreurNonFatale, then run executerTraitementErreurNonFatale
	 * with 0.
	 */
	public static void reportNonFatalError( WDContexte p_contexte, String msgErreur ) {
		WDErreurNonFatale erreur = new WDErreurNonFatale( msgErreur, p_contexte.getIdFonctionWLEnCours() );
		p_contexte.notifErreurNonFatale( erreur );
		p_contexte.executerTraitementErreurNonFatale( erreur, 0 );
	}

	public static void reportNonFatalError( WDContexte p_contexte, String msgErreur, boolean p_bHfOnly ) {
		// An HF-only error is dropped unless an HF function is running. It is built with a null
		// detail, which getDetail reports as "".
		if( p_bHfOnly && p_contexte.isFonctionHFEnCours() == false ) {
			return;
		}
		WDErreurNonFatale erreur = new WDErreurNonFatale( msgErreur, p_contexte.getIdFonctionWLEnCours(), null, p_bHfOnly );
		p_contexte.notifErreurNonFatale( erreur );
		p_contexte.executerTraitementErreurNonFatale(erreur, 0);
	}

	public static void reportNonFatalError( WDContexte p_contexte, String msgErreur, int p_nCode) {
		// The code stored here is what getErrorText returns for type 0.
		WDErreurNonFatale erreur = new WDErreurNonFatale( msgErreur, p_contexte.getIdFonctionWLEnCours(), p_nCode);
		p_contexte.notifErreurNonFatale( erreur );
		p_contexte.executerTraitementErreurNonFatale(erreur, 0);
	}
	
	public static void reportNonFatalError( WDContexte p_contexte, String msgErreur, String msgDetail) {
		WDErreurNonFatale erreur = new WDErreurNonFatale( msgErreur, p_contexte.getIdFonctionWLEnCours(), msgDetail );
		p_contexte.notifErreurNonFatale( erreur );
		p_contexte.executerTraitementErreurNonFatale( erreur, 0 );
	}

	/**
	 * Lance une erreur utilisateur.
	 * @param code le code de l'erreur
	 * @param messages des messages additionnels.
	 */
	public static final void throwError( int code, String... messages ) {
		// The at-least-one-message check goes through ErrorLogger.assertTrue, after which the
		// joined messages are thrown with the given code.
		boolean hasMessage = messages.length>0;
		ErrorLogger.assertTrue(hasMessage, encodedStrings[4]);
		throw new WDException( StringUtils.join(messages), code);
	}
	
	/**
	 * Java picks a fixed-arity overload first, so one, two or three plain strings go to the
	 * throwError overloads below. This varargs form is reached only with an array, with no
	 * argument, or with four or more strings.
	 */
	public static final void throwError( String... messages ) {
		throwError( 0, messages );
	}

	/**
	 * Lance une erreur composée des messages fournis et d'un détail.
	 * @param detail le détail de l'erreur
	 * @param messages les messages de l'erreur
	 */
	public static final void throwErrorWithDetail( String detail, String... messages ) {
		boolean hasMessage = messages.length>0;
		ErrorLogger.assertTrue(hasMessage, encodedStrings[4]);
		throw new WDException( StringUtils.join(messages), detail, true );
	}

	/**
	 * Lance une erreur avec le message fourni.
	 * @param p_sMsg message à afficher
	 */
	public static void throwError( String p_sMsg ) {
		// A single string lands here rather than in the varargs form, so no message check runs.
		throw new WDException( p_sMsg );
	}

	public static void throwError( String p_sMsg, String p_sDetail ) throws WDException {
		throw new WDException( p_sMsg, p_sDetail, true );
	}

	public static void throwError( String p_sMsg, String p_sDetail, int p_nCode ) throws WDException {
		throw new WDException( p_sMsg, p_sDetail, p_nCode, true );
	}

	public static void throwError( String p_sMsg,String p_sDetail, String p_sDetailHF ) throws WDException {
		throw new WDException( p_sMsg, p_sDetail, p_sDetailHF, true );
	}

	public static void throwError( String p_sMsg,String p_sDetail, String p_sDetailHF, int p_nCode ) throws WDException {
		throw new WDException( p_sMsg, p_sDetail, p_sDetailHF, p_nCode, true );
	}

	public static final void throwFatalError( AbstractDetailException e ) {
		// Only the message and detail are carried over into the new WDException; the
		// AbstractDetailException itself is not attached.
		throw new WDException( e.getMessage(), e.getDetail(), true );
	}
	
	public static void throwError( String p_sMsg, StackTraceElement[] p_eStack ) {
		// The caller-supplied stack frames are kept instead of the frames of this throw site.
		throw new WDException( p_sMsg, p_eStack );
	}

	/**
	 * Affiche un message d'erreur fatale accompagné de la pile d'appels.
	 * @param p_sMsg le message d'erreur.
	 * @param p_infoFrameArray les informations sur l'erreur.
	 */
	public static void showError( String p_sMsg, StackTraceElement[] p_infoFrameArray ) throws WDException {
		// On affiche un message d'erreur fatale
		String msg = WDMSG.getFormattedMessage( encodedStrings[2] ) + "\n" + p_sMsg;
		// The error is logged, then displayed through afficher without being thrown, so the caller
		// carries on after this returns.
		ErrorLogger.logError( msg, p_infoFrameArray );
		WDException wdException = new WDException( msg, p_infoFrameArray );
		wdException.afficher();
	}

	public static void showError( WDException p_erreur ) {
		// This prefixes the message with a fixed header and throws it through throwError(String);
		// it does not display anything here.
		String msg = WDMSG.getFormattedMessage( encodedStrings[3] ) + "\n" + p_erreur.getMessage();
		throwError(msg);
	}

	
	/**
	 * When more than one call level is on the stack, the error is rethrown so an outer level
	 * handles it; at the top level it is displayed instead.
	 */
	private static final void rethrowOrShow( WDException p_Error ) {
		// La pile d'appels contient plus d'un niveau ?
		final boolean fenetreProxy = WDAppelContexte.getContexte().getTaillePileAppel()>1;
		if(fenetreProxy) {
			// On relance l'erreur
			throw p_Error;
		}
		// On affiche le message d'erreur
		p_Error.afficher();
	}
	
	/**
	 * Checks run in this order: WDException, WindowError, FocusError, InvocationTargetException, a
	 * WDException cause, and finally any other throwable, which is displayed with its own stack
	 * trace.
	 */
	public final static void handleThrowable( final Throwable p_Error ){
		if (p_Error instanceof WDException) {
			rethrowOrShow( (WDException)p_Error );
		} else if( (p_Error instanceof WindowError) == false ) {
			if( (p_Error instanceof FocusError) == false ) {
				if( !(p_Error instanceof InvocationTargetException) ) {
					final Throwable cause = p_Error.getCause();
					// Only a direct cause is unwrapped; a WDException nested two levels deep falls
					// through to the generic display.
					if(cause != null && p_Error.getCause() instanceof WDException) {
						rethrowOrShow( (WDException)p_Error.getCause() );
						return;
					}
					// The header defaults to the class name; when a message exists it is replaced
					// by a prefix and the message, so the class name is dropped.
					String entete = p_Error.getClass().getName();
					final String message = p_Error.getMessage();
					if(message!=null) {
						// Affichage du message d'erreur suivi de la pile d'appels
						entete = encodedStrings[5] + message;
					}
					WDErreurManager.showError( entete, p_Error.getStackTrace() );
				} else {
					// The target exception is fed back through handleThrowable, so nested
					// invocation wrappers are peeled one by one.
					handleThrowable( ((InvocationTargetException)p_Error).getTargetException() );
				}
			}else {
				((FocusError)p_Error).focusFenetre();
			}
		} else {
			// Erreur de type fenêtre : on la propage, sauf si l'objet du dernier PCode
			// n'est pas l'objet de l'erreur, n'a pas cet objet pour fenêtre mère et n'est pas libéré
			WDContexte contexte = WDAppelContexte.getContexte();
			// At a single call level a WindowError is neither thrown nor shown. Deeper, it is
			// rethrown when the last PCode has no object or its object is the error's window. It
			// is dropped only when that object is another live object whose parent window is not
			// the error's window; an example is a control of another open window.
			final boolean fenetreProxy = contexte.getTaillePileAppel()>1;
			if(fenetreProxy) {
				final WDContexte.PCode dernierPCode = contexte.getLastPCode();
				final ObjetIHM objet = dernierPCode != null ? dernierPCode.getObjetAPCode() : null;
				ObjetIHM objetRef = ((WindowError)p_Error).getFenetre();
				if(objet!=null && objet!=objetRef ) {
					if(objet.getFenetreMere()!=objetRef && objet.isReleased()==false) {
						return;
					}
					throw (WindowError)p_Error;
				}else {
					throw (WindowError)p_Error;
				}
			}
		}		
	}

	/**
	 * With an error file, the message bytes are written and the application ends. Any exception
	 * skips termination and is swallowed. Without a file, a dialog is shown instead.
	 */
	public static void erreurGeneration( String p_sMessage ) {
		ContextWindow fenetreCourante = null;
		WDContexte contexte = WDAppelContexte.getContexte();
		File f = WDProjet.getInstance().getFichierErrWL();
		if( f != null ) {
			try {
				FileOutputStream os = new FileOutputStream( f );
				os.write( ValueConverter.stringToBytes( p_sMessage ) );
				os.close();

				WDProjet.getInstance().terminerApplication();
			} catch( Exception e ) {
				// On n'a pas pu générer le fichier, dommage
			}
		}else {
			fenetreCourante = contexte.getFenetreEnCours();
			// If the current window has this fixed name, nothing is shown and the application
			// keeps running.
			if(fenetreCourante!=null && fenetreCourante.getNomFenetre().equals( encodedStrings[0] )) {
				return;
			}
			// Only a dialog result of 0 ends the application; any other answer returns to the
			// caller.
			if( DialogRunner.getInstance().showDialog( 2, WDMSG.formatMessage( encodedStrings[1], p_sMessage ),
					new String[0], 1 ) == 0 ) {
				WDProjet.getInstance().terminerApplication();
			}
		}
	}
	
	
	/*
	Chaines protégées
	 */
	private final static String[] encodedStrings = {
			/*0*/decode( prepareChars( "" ) ),
			/*1*/decode( prepareChars( "" ) ),
			/*2*/decode( prepareChars( "" ) ),
			/*3*/decode( prepareChars( "" ) ),
			/*4*/decode( prepareChars( "" ) ),
			/*5*/decode( prepareChars( "" ) ),
			/*6*/decode( prepareChars( "" ) ),
			/*7*/decode( prepareChars( "" ) ),
			/*8*/decode( prepareChars( "" ) ),
			/*9*/decode( prepareChars( "" ) ),
			/*10*/decode( prepareChars( "" ) ),
			/*11*/decode( prepareChars( "" ) ),
			/*12*/decode( prepareChars( "" ) ),
			/*13*/decode( prepareChars( "" ) ),
			/*14*/decode( prepareChars( "" ) ),
			/*15*/decode( prepareChars( "" ) ),
			/*16*/decode( prepareChars( "" ) ),
			/*17*/decode( prepareChars( "" ) ) };
	/*
	 * Prépare une chaîne avant son décodage.
	 */
	private final static char[] prepareChars( String p_sChaine ) {
		// Only a one-character input has its first character XORed here; longer inputs are
		// returned unchanged for decode to process.
		char[] filtre = p_sChaine.toCharArray();
		if (filtre.length == 1) {
			filtre[0]^=0x23;
		}
		return filtre;
	}
	/*
	 * Décode une chaîne protégée.
	 */
	private final static String decode( char[] filtre ) {
	    int taille = filtre.length;
	    // Each character is XORed with one of five constants picked by its index modulo 5, so the
	    // key repeats every five characters. The result is interned, so equal decoded texts share
	    // one instance.
	    for( int i = 0; taille > i; i++ ) {
	      switch( i % 5 ){
	         case 0 : filtre[i] ^= 0x15; break;
	         case 1 : filtre[i] ^= 0x36; break;
	         case 2 : filtre[i] ^= 0x32; break;
	         case 3 : filtre[i] ^= 0x6e; break;
	         default : filtre[i] ^= 0x23; break;
	      }
	    }
	    return new String( filtre ).intern();
	}
}
