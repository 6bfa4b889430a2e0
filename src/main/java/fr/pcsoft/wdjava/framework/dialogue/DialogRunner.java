package fr.pcsoft.wdjava.framework.dialogue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.widget.EditText;

import fr.pcsoft.wdandroid.core.AndroidNative;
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
	public static final int ICONE_ERREUR = 2;

	private static DialogRunner instance = null;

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

	private int afficher(int icone, String message, String[] boutons, final int annulation, String titre, final String[] texte)
	{
		final Activity activite = ActivityRegistry.getActivityOrCurrent(true);
		final int idMessage = AndroidNative.newMessageId();
		final int[] choix = {annulation};
		final AlertDialog.Builder builder = new AlertDialog.Builder(activite).setMessage(message).setCancelable(true);
		if (!titre.equals(""))
		{
			builder.setTitle(titre);
		}
		builder.setIcon(icone == ICONE_ERREUR ? android.R.drawable.ic_dialog_alert
				: icone == ICONE_QUESTION ? android.R.drawable.ic_menu_help : android.R.drawable.ic_dialog_info);
		final EditText saisie = texte != null ? new EditText(activite) : null;
		if (saisie != null)
		{
			saisie.setText(texte[0]);
			builder.setView(saisie);
		}
		final int[] types = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
		for (int i = 0; i < boutons.length && i < types.length; i++)
		{
			final int indice = i;
			final DialogInterface.OnClickListener ecouteur = new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					choix[0] = indice;
				}
			};
			final String libelle = boutons[i].replace("&", "");
			if (types[i] == DialogInterface.BUTTON_POSITIVE)
			{
				builder.setPositiveButton(libelle, ecouteur);
			}
			else if (types[i] == DialogInterface.BUTTON_NEGATIVE)
			{
				builder.setNegativeButton(libelle, ecouteur);
			}
			else
			{
				builder.setNeutralButton(libelle, ecouteur);
			}
		}
		builder.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface dialog)
			{
				if (saisie != null)
				{
					texte[0] = saisie.getText().toString();
				}
				Message.obtain(AndroidNative.getHandler(), idMessage).sendToTarget();
			}
		});
		builder.show();
		AndroidNative.waitForMessage(0, idMessage, true, null);
		return choix[0];
	}
}
