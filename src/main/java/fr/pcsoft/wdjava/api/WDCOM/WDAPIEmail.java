/*
 * Holds a single e-mail in public static fields shared by every caller, and turns it into an
 * Android intent that opens a mail application. emailLanceAppli builds the intent from recipients,
 * subject, message and attachments, and starts it from the current activity. It then clears the
 * fields through reset, so the next e-mail starts empty. emailOuvreMessagerie instead hands
 * subject, body and address directly to EmailSender and reports its failures as non-fatal. Both
 * open a context from WDContext.runFunction and close it in a finally block.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauDynamique;
import fr.pcsoft.wdjava.framework.exception.DefaultException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.email.EmailSender;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.util.WDContext;

import java.io.File;
import java.util.ArrayList;

/**
 * API pour la gestion de l'e-mail.<br>
 */
public class WDAPIEmail
{

	public static WDBooleen AccuseReception = new WDBooleen();

	public static WDBooleen ConfirmationLecture = new WDBooleen();

	public static WDChaine AdresseExpediteur = new WDChaine();

	/**
	 * Starts with no element; writing past the end grows it (see TableauEmail).
	 */
	public static WDTableauDynamique Attache = new TableauEmail(0);

	public static WDChaine Categorie = new WDChaine();

	public static WDTableauDynamique Cc = new WDTableauDynamique(1, new int[]{1},0, WDChaine.getTypeChaineAnsiOuUnicode());

	public static WDTableauDynamique Cci = new WDTableauDynamique(1, new int[]{1},0, WDChaine.getTypeChaineAnsiOuUnicode());

	public static WDTableauDynamique Bcc = new WDTableauDynamique(1, new int[]{1},0, WDChaine.getTypeChaineAnsiOuUnicode());

	public static WDEntier Confidentialite = new WDEntier(0);

	public static WDChaine DateReception = new WDChaine();

	/**
	 * Starts with one element, unlike Attache, which starts empty.
	 */
	public static WDTableauDynamique Destinataire = new TableauEmail(1);

	public static WDBooleen EnDehors = new WDBooleen();

	public static WDEntier Erreur = new WDEntier();

	public static WDTableauDynamique Expediteur = new WDTableauDynamique(1, new int[]{1},0, WDChaine.getTypeChaineAnsiOuUnicode());

	public static WDChaine HTML = new WDChaine("");

	public static WDTableauDynamique IdentifiantAttache = new WDTableauDynamique(1, new int[]{1},0, WDChaine.getTypeChaineAnsiOuUnicode());

	public static WDChaine Message = new WDChaine();

	/**
	 * intentMessagerie reads this count, not the size of Attache, to decide how many attachments
	 * to look up and which send action to use.
	 */
	public static WDEntier NbAttache = new WDEntier();

	public static WDEntier NbCc = new WDEntier();

	public static WDEntier NbCci = new WDEntier();

	public static WDEntier NbBcc = new WDEntier();

	/**
	 * intentMessagerie reads this count, not the size of Destinataire, to size the recipient list.
	 */
	public static WDEntier NbDestinataire = new WDEntier();

	/**
	 * 100 is also the value reset restores.
	 */
	public static WDEntier Priorite = new WDEntier(100);

	public static WDChaine Source = new WDChaine();

	public static WDChaine Sujet = new WDChaine();

	public static WDTableauDynamique AttacheContentType = new WDTableauDynamique(1, new int[]{0},0, WDChaine.getTypeChaineAnsiOuUnicode());

	public static WDTableauDynamique AttacheContentDescription = new WDTableauDynamique(1, new int[]{0},0, WDChaine.getTypeChaineAnsiOuUnicode());

	public static WDChaine MessageID = new WDChaine("");

	public static WDChaine Reference = new WDChaine("");

	public static WDChaine TexteBrut = new WDChaine("");

	/**
	 * Tableau de la variable Email : un élément écrit après la fin l'agrandit jusqu'à lui (Email.Attache[1]
	 * après Email.NbAttache = 1).
	 */
	private static final class TableauEmail extends WDTableauDynamique
	{
		TableauEmail(int taille)
		{
			super(1, new int[]{taille}, 0, WDChaine.getTypeChaineAnsiOuUnicode());
		}

		@Override
		public WDObjet get(int rang)
		{
			// Example: with occurrence 0, get(1) first resizes the array to one element, so
			// Email.Attache[1] can be written without a prior resize. Ranks at or below the
			// occurrence go straight to the parent.
			if (rang > getOccurrence().getInt())
			{
				redimensionner(new int[]{rang}, 0);
			}
			return super.get(rang);
		}
	}

	/**
	 * Each array is released and replaced by a new object rather than emptied, so a reference to
	 * an array taken before the call still points to the released one. Scalar fields keep their
	 * object and only change value.
	 */
	private static void reset()
	{
		AccuseReception.setValeur(false);
		ConfirmationLecture.setValeur(false);
		AdresseExpediteur.setValeur("");
		Attache.release();
		Attache = new TableauEmail(0);
		AttacheContentDescription.release();
		AttacheContentDescription = new WDTableauDynamique(1, new int[]{0},0, WDChaine.getTypeChaineAnsiOuUnicode());
		AttacheContentType.release();
		AttacheContentType = new WDTableauDynamique(1, new int[]{0},0, WDChaine.getTypeChaineAnsiOuUnicode());
		Categorie.setValeur("");
		Cc.release();
		Cc = new WDTableauDynamique(1, new int[]{1},0, WDChaine.getTypeChaineAnsiOuUnicode());
		Cci.release();
		Cci = new WDTableauDynamique(1, new int[]{1},0, WDChaine.getTypeChaineAnsiOuUnicode());
		Bcc.release();
		Bcc = new WDTableauDynamique(1, new int[]{1},0, WDChaine.getTypeChaineAnsiOuUnicode());
		Confidentialite.setValeur(0);
		DateReception.setValeur("");
		Destinataire.release();
		Destinataire = new TableauEmail(1);
		EnDehors.setValeur(false);
		Erreur.setValeur(0);
		Expediteur.release();
		Expediteur = new WDTableauDynamique(1, new int[]{1},0, WDChaine.getTypeChaineAnsiOuUnicode());
		HTML.setValeur("");
		IdentifiantAttache.release();
		IdentifiantAttache = new WDTableauDynamique(1, new int[]{1},0, WDChaine.getTypeChaineAnsiOuUnicode());
		Message.setValeur("");
		NbAttache.setValeur(0);
		NbCc.setValeur(0);
		NbCci.setValeur(0);
		NbBcc.setValeur(0);
		NbDestinataire.setValeur(0);
		Priorite.setValeur(100);
		Source.setValeur("");
		Sujet.setValeur("");
		TexteBrut.setValeur("");
		MessageID.setValeur("");
		Reference.setValeur("");
	}

	/**
	 * Lance l'application de messagerie ; la variable Email est ensuite remise à zéro, l'envoi suivant partant
	 * d'un e-mail vide.
	 */
	public static void emailLanceAppli()
	{
		WDContexte contexte = WDContext.runFunction(encodedStrings[0]);
		try
		{
			// EmailSender's intent (action, type, extras) stands in hidden strings: the intent is made here
			ActivityRegistry.getActivityOrCurrent(true).startActivity(intentMessagerie());
		}
		finally
		{
			// Placed in finally so the fields are cleared even when startActivity throws, for
			// instance ActivityNotFoundException when no application handles the intent.
			reset();
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Intent de la messagerie : destinataires, sujet, message, fichiers attachés (envoi multiple s'il y en a plusieurs).
	 */
	private static Intent intentMessagerie()
	{
		final int nbAttache = NbAttache.getInt();
		// More than one declared attachment selects ACTION_SEND_MULTIPLE; zero or one selects
		// ACTION_SEND.
		final Intent intent = new Intent(nbAttache > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND).setType("message/rfc822");
		final String[] destinataires = new String[NbDestinataire.getInt()];
		for (int i = 0; i < destinataires.length; i++)
		{
			// Ranks are 1-based. If NbDestinataire exceeds the array size, TableauEmail.get grows
			// the array instead of failing.
			destinataires[i] = Destinataire.get(i + 1).getString();
		}
		intent.putExtra(Intent.EXTRA_EMAIL, destinataires);
		intent.putExtra(Intent.EXTRA_SUBJECT, Sujet.getString());
		intent.putExtra(Intent.EXTRA_TEXT, Message.getString());
		final ArrayList<Uri> fichiers = new ArrayList<Uri>();
		for (int i = 1; i <= nbAttache; i++)
		{
			final File fichier = FileUtils.toFile(Attache.get(i).getString());
			// Paths that do not name an existing file are dropped without any error.
			if (fichier.exists())
			{
				fichiers.add(Uri.fromFile(fichier));
			}
		}
		// The choice rests on the declared count, not on the files found. NbAttache = 2 with one
		// missing file still sends a one-Uri list through ACTION_SEND_MULTIPLE. NbAttache = 1 with
		// a missing file adds no stream at all.
		if (nbAttache > 1)
		{
			intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fichiers);
		}
		else if (!fichiers.isEmpty())
		{
			intent.putExtra(Intent.EXTRA_STREAM, fichiers.get(0));
		}
		return intent;
	}
	
	
	/**
	 * Ouvre la messagerie sans parametre.
	 */
	public static void emailOuvreMessagerie()
	{
		// Each shorter overload passes null for the arguments it omits.
		emailOuvreMessagerie(null, null, null);
	}

	/**
	 * Ouvre la messagerie.
	 */
	public static void emailOuvreMessagerie(String pObjet)
	{
		emailOuvreMessagerie(pObjet, null, null);
	}

	/**
	 * Ouvre la messagerie.
	 */
	public static void emailOuvreMessagerie(String pObjet,String pCorps)
	{
		emailOuvreMessagerie(pObjet, pCorps, null);
	}
	
	/**
	 * Ouvre la messagerie.
	 */
	public static void emailOuvreMessagerie(String pObjet, String pCorps, String pAdresse)
	{
		WDContexte contexte = WDContext.runFunction(encodedStrings[1]);
		try
		{
			EmailSender.sendEmail(pObjet,pCorps,pAdresse);
		}
		catch (DefaultException e)
		{
			// A DefaultException from EmailSender is reported as a non-fatal error against this
			// context and does not reach the caller.
			WDErreurManager.reportNonFatalError(contexte, e.getMessage(), e.getDetail());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
	
	/**
	 * Remet a zero les variables de l'e-mail.
	 */
	public static void emailRAZ()
	{
		// Public entry point for the same clearing that follows emailLanceAppli.
		reset();
	}

	/**
	 * Built at class initialization. Entry 0 is passed to WDContext.runFunction by
	 * emailLanceAppli, and entry 1 by emailOuvreMessagerie.
	 */
	private static final String[] encodedStrings = {
		decode(prepareChars("")),
		decode(prepareChars("")),
	};
	
	/**
	 * XORs each character in place with a key character chosen by its position modulo 5, so the
	 * argument array itself is overwritten.
	 */
	private static String decode(char[] pChars)
	{
		for(int i=0, L=pChars.length; L>i;++i)
		{
			int val;
			switch(i%5)
			{
				case 0:
					val = 'a';
					break;
				case 1:
					val = '&';
					break;
				case 2:
					val = 'H';
					break;
				case 3:
					val = 'A';
					break;
				default: 
					val = 'N';
			}
			pChars[i] = (char) (pChars[i] ^ val);	
		}
		// Interning makes equal results share one String instance.
		return new String(pChars).intern();
	}
	
	private static char[] prepareChars(String pData)
	{
		char[] chars = pData.toCharArray();
		// Only a single-character input gets this extra XOR with 'N' before decode; longer input
		// is returned unchanged.
		if(chars.length==1)
			chars[0] = (char)(chars[0]^'N');
		return chars;
	}
	
	
	
}
