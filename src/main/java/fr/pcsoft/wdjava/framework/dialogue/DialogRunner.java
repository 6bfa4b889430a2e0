/*
 * One shared instance builds each dialog in the activity given by ActivityRegistry, shows it, and
 * blocks in attendre until the dialog's dismissal posts a message. Listeners store the user's
 * choice in one-element arrays, which the blocked method reads and returns after the wait. Every
 * way of closing the dialog (a button, a list item, a picker confirmation or the back key)
 * dismisses it, so every one of them ends the wait.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import fr.pcsoft.wdandroid.core.AndroidNative;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;

/**
 * Boîtes de message modales : la boîte est affichée dans l'activité en cours, puis l'appelant attend la réponse
 * de l'utilisateur dans la boucle de messages du thread principal (AndroidNative) et la reçoit en retour.
 */
public class DialogRunner
{
	// Icônes des boîtes
	public static final int ICONE_INFORMATION = 0;
	public static final int ICONE_QUESTION = 1;
	/**
	 * afficher gives the information icon to any other value, including ICONE_INFORMATION.
	 */
	public static final int ICONE_ERREUR = 2;

	private static DialogRunner instance = null;

	/**
	 * The instance is created on first use; synchronized keeps two threads from creating two
	 * instances.
	 */
	public static synchronized DialogRunner getInstance()
	{
		if (instance == null)
		{
			instance = new DialogRunner();
		}
		return instance;
	}

	/**
	 * Affiche un message avec ses boutons et attend le choix de l'utilisateur.
	 *
	 * @param annulation indice du bouton choisi quand la boîte est annulée (touche Retour)
	 * @return l'indice (à partir de 0) du bouton choisi
	 */
	public int showDialog(int icone, String message, String[] boutons, int annulation)
	{
		// An empty title leaves the dialog untitled, and a null texte means the dialog has no
		// input field.
		return afficher(icone, message, boutons, annulation, "", null);
	}

	public int afficherMessage(int icone, String message, String[] boutons, int annulation)
	{
		return showDialog(icone, message, boutons, annulation);
	}

	/**
	 * Demande un texte : la boîte a une zone de saisie pré-remplie avec texte[0], qui reçoit le texte saisi.
	 *
	 * @return l'indice (à partir de 0) du bouton choisi
	 */
	public int saisir(String message, String[] boutons, int annulation, String titre, String[] texte)
	{
		return afficher(ICONE_QUESTION, message, boutons, annulation, titre, texte);
	}

	/**
	 * Demande une date (sélecteur sur la date donnée) et attend le choix de l'utilisateur.
	 *
	 * @return la date choisie, ou null si la boîte est annulée
	 */
	public WDDate choisirDate(WDDate date, String titre)
	{
		final WDDate[] choix = {null};
		// date.getString() is read as 'AAAAMMJJ': characters 0-4 give the year, 4-6 the month and
		// 6-8 the day.
		final String s = date.getString();
		attendre(new DatePickerDialog(ActivityRegistry.getActivityOrCurrent(true), new DatePickerDialog.OnDateSetListener()
		{
			@Override
			public void onDateSet(DatePicker picker, int annee, int mois, int jour)
			{
				// DatePickerDialog counts months from 0, so the month is raised by 1 here and
				// lowered by 1 when the picker is opened.
				choix[0] = new WDDate(String.format("%04d%02d%02d", annee, mois + 1, jour));
			}
		}, Integer.parseInt(s.substring(0, 4)), Integer.parseInt(s.substring(4, 6)) - 1, Integer.parseInt(s.substring(6, 8))), titre);
		// Only onDateSet writes choix[0], and a cancelled picker never calls it.
		return choix[0];
	}

	/**
	 * Demande une heure (sélecteur sur l'heure donnée, sur 24 heures si demandé) et attend le choix de l'utilisateur.
	 *
	 * @return l'heure choisie, ou null si la boîte est annulée
	 */
	public WDHeure choisirHeure(WDHeure heure, boolean format24, String titre)
	{
		final WDHeure[] choix = {null};
		attendre(new TimePickerDialog(ActivityRegistry.getActivityOrCurrent(true), new TimePickerDialog.OnTimeSetListener()
		{
			@Override
			public void onTimeSet(TimePicker picker, int heures, int minutes)
			{
				// Writes hours and minutes as two digits each, followed by five zeros.
				choix[0] = new WDHeure(String.format("%02d%02d00000", heures, minutes));
			}
		}, Integer.parseInt(heure.getChaineHeure()), Integer.parseInt(heure.getChaineMinute()), format24), titre);
		return choix[0];
	}

	/**
	 * Propose une liste et attend le choix de l'utilisateur.
	 *
	 * @return l'indice (à partir de 0) de l'élément choisi, -1 si la boîte est annulée
	 */
	public int selectIndex(String[] elements)
	{
		final int[] choix = {-1};
		// Touching an item closes the list, which fires the dismiss listener that attendre sets.
		attendre(new AlertDialog.Builder(ActivityRegistry.getActivityOrCurrent(true)).setItems(elements, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				choix[0] = which;
			}
		}).create(), "");
		return choix[0];
	}

	/**
	 * Affiche la boîte et attend sa fermeture.
	 */
	private void attendre(AlertDialog dialogue, String titre)
	{
		// A fresh id for each call keeps one dialog's dismissal from ending another dialog's wait.
		final int idMessage = AndroidNative.newMessageId();
		if (!titre.equals(""))
		{
			dialogue.setTitle(titre);
		}
		// The listener is set before show, so no dismissal goes unseen; it runs after the click
		// listeners, so the choice is already stored when the wait ends.
		dialogue.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface dialog)
			{
				Message.obtain(AndroidNative.getHandler(), idMessage).sendToTarget();
			}
		});
		dialogue.show();
		// Blocks here until the message posted by onDismiss arrives.
		AndroidNative.waitForMessage(0, idMessage, true, null);
	}

	private int afficher(int icone, String message, String[] boutons, final int annulation, String titre, String[] texte)
	{
		final Activity activite = ActivityRegistry.getActivityOrCurrent(true);
		// Starts at annulation, so the back key or an outside touch, both allowed by
		// setCancelable(true), returns that index without any click.
		final int[] choix = {annulation};
		final AlertDialog dialogue = new AlertDialog.Builder(activite).setMessage(message).setCancelable(true).create();
		dialogue.setIcon(icone == ICONE_ERREUR ? android.R.drawable.ic_dialog_alert
				: icone == ICONE_QUESTION ? android.R.drawable.ic_menu_help : android.R.drawable.ic_dialog_info);
		final EditText saisie = texte != null ? new EditText(activite) : null;
		if (saisie != null)
		{
			saisie.setText(texte[0]);
			dialogue.setView(saisie);
		}
		// Buttons are mapped by index: 0 is positive, 1 negative, 2 neutral; a fourth or later
		// button is not shown.
		final int[] types = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
		for (int i = 0; i < boutons.length && i < types.length; i++)
		{
			final int indice = i;
			// The label is shown without any '&'; the index returned is the button's position in
			// boutons.
			dialogue.setButton(types[i], boutons[i].replace("&", ""), new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					choix[0] = indice;
				}
			});
		}
		attendre(dialogue, titre);
		if (saisie != null)
		{
			// The typed text is written back even when the dialog was cancelled.
			texte[0] = saisie.getText().toString();
		}
		return choix[0];
	}
}
