/*
 * Drives the app in Robolectric as a user would. demarrer builds the launcher, suivre turns each
 * intent an activity started into the next window's activity, and revenir goes back one window.
 * champ resolves controls by window name or through public mWD_ fields, and vue, cliquer, saisir
 * and texte act on their Android views. Dialog and camera answers are posted to the main looper
 * before the action that triggers them, and repondre remembers the last dialog it answered in a
 * static field.
 */
package com.belrirel.mes_frais.wdgen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.FieldComponent;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;


/**
 * Drives the app as its user does: starts it from the launcher, follows the windows it opens, answers its
 * dialogs, clicks its controls and reads what they show.
 */
public final class AppDriver
{
	private AppDriver()
	{
	}

	/**
	 * Starts the app from its launcher activity (storage card mounted) and returns the first window's activity,
	 * created and resumed.
	 */
	public static ActivityController<? extends Activity> demarrer()
	{
		// Mounted before the launcher is built, so the storage state is already set while the
		// launcher starts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// setup() takes the launcher through create, start and resume; the first window's intent
		// is then among the intents it started, where suivre takes it.
		final Activity lanceur = Robolectric.buildActivity(GWDPMes_Frais.WDLanceur.class).setup().get();
		return suivre(lanceur);
	}

	/**
	 * @return the activity of the window that the given activity opened last, created and resumed
	 */
	@SuppressWarnings("unchecked")
	public static ActivityController<? extends Activity> suivre(Activity depuis)
	{
		final Intent intent = shadowOf(depuis).getNextStartedActivity();
		try
		{
			final Class<? extends Activity> classe = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(classe, intent).setup();
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * After a window closed (its activity finished), destroys it and brings the window below back to the front.
	 */
	public static void revenir(ActivityController<? extends Activity> fermee, ActivityController<? extends Activity> dessous)
	{
		// The closed activity goes through pause, stop and destroy, then the one below goes
		// through restart, start and resume, so its restart code runs as it does when a user
		// returns to it.
		fermee.pause().stop().destroy();
		dessous.restart().start().resume();
	}

	/**
	 * Shared by every repondre call: the dialog answered last is skipped, so calls made for
	 * dialogs that follow each other each wait for a new dialog instead of clicking the same one
	 * twice. Nothing here resets it between tests.
	 */
	private static AlertDialog dernierRepondu = null;

	/**
	 * Answers the next dialog the app shows: types the text in its input (if not null), then clicks its
	 * button (0 for the first). Call it before the action that opens the dialog; for dialogs that follow each
	 * other, call it once per dialog, in their order.
	 */
	public static void repondre(final int bouton, final String texte)
	{
		// The runnable runs only when the main looper processes its queue, after the caller's
		// action has shown the dialog; that is why repondre must be called first.
		final Handler principal = new Handler(Looper.getMainLooper());
		principal.post(new Runnable()
		{
			private int attentes = 0;

			@Override
			public void run()
			{
				final AlertDialog dialogue = (AlertDialog) ShadowDialog.getLatestDialog();
				// Waits while there is no dialog, only the one answered last, or one not showing.
				// Each re-post goes behind work already queued, which lets that work show the
				// dialog; after 100 tries it gives up silently.
				if (dialogue == null || dialogue == dernierRepondu || !dialogue.isShowing())
				{
					if (++attentes < 100)
					{
						principal.post(this);
					}
					return;
				}
				dernierRepondu = dialogue;
				if (texte != null)
				{
					// The first EditText in the dialog's view tree gets the text; a dialog without
					// one gives null and the call fails here.
					saisie(dialogue.getWindow().getDecorView()).setText(texte);
				}
				// 0 clicks the positive button, 1 the negative one and any other number the
				// neutral one; e.g. repondre(1, null) answers with the negative button.
				dialogue.getButton(bouton == 0 ? DialogInterface.BUTTON_POSITIVE
						: bouton == 1 ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_NEUTRAL).performClick();
			}
		});
	}

	/**
	 * @return the message of the last dialog the app showed
	 */
	public static String message()
	{
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * @return an item of a data file, as its record buffer holds it
	 */
	public static WDObjet rubrique(String fichier, String nom)
	{
		return WDAPIHF.getFichierSansCasseNiAccent(fichier).getRubriqueSansCasseNiAccent(nom);
	}

	/**
	 * Adds a record to a data file through the data layer, its items given as name, value pairs.
	 */
	public static void ajoute(String fichier, Object... rubriquesValeurs)
	{
		WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent(fichier));
		// Arguments are read in pairs, name then value. Values pass through String.valueOf, so
		// 12.5 is set as "12.5" and null as "null". An odd count throws
		// ArrayIndexOutOfBoundsException at the last name.
		for (int i = 0; i < rubriquesValeurs.length; i += 2)
		{
			rubrique(fichier, (String) rubriquesValeurs[i]).setValeur(String.valueOf(rubriquesValeurs[i + 1]));
		}
		WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent(fichier));
	}

	/**
	 * @return an item of the record of a file read by its id (the file's first item), or null if none has it
	 */
	public static WDObjet lu(String fichier, String cle, int id, String rubrique)
	{
		// The search uses the item named by cle, with id wrapped as a WDEntier, and hTrouve then
		// chooses between the requested item and null.
		WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent(fichier), WDAPIHF.getRubriqueSansCasseNiAccent(cle), new WDEntier(id));
		return WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent(fichier)).getBoolean() ? rubrique(fichier, rubrique) : null;
	}

	/**
	 * @return a date as the app shows it (dd/MM/yyyy)
	 */
	public static String jour(LocalDate date)
	{
		// Day and month come out on two digits, followed by the year.
		return date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
	}

	private static EditText saisie(View vue)
	{
		return trouver(vue, EditText.class);
	}

	/**
	 * @return the input of an input control (beside its caption)
	 */
	public static EditText saisie(Object fenetre, String... noms)
	{
		return saisie(vue(fenetre, noms));
	}

	/**
	 * @return the first view of a class in a view and the views it holds
	 */
	static <T extends View> T trouver(View vue, Class<T> classe)
	{
		// Searches depth first, the view itself before its children in index order, and returns
		// null when nothing matches, a null view included.
		if (classe.isInstance(vue))
		{
			return classe.cast(vue);
		}
		for (int i = 0; vue instanceof ViewGroup && i < ((ViewGroup) vue).getChildCount(); i++)
		{
			final T trouve = trouver(((ViewGroup) vue).getChildAt(i), classe);
			if (trouve != null)
			{
				return trouve;
			}
		}
		return null;
	}

	/**
	 * @return a control by its name in the window, or by the names of its generated members (without "mWD_") from
	 *         the window down through its containers, e.g. champ(fenetre, "SC_Synthese", "BTN_NouvelleNoteSynthese")
	 */
	public static FieldComponent champ(Object fenetre, String... noms)
	{
		Object objet = fenetre;
		try
		{
			for (String nom : noms)
			{
				// Each name is tried first through getChamp when the current object is a
				// WDFenetre, then as the public field "mWD_" + name read by reflection. E.g. for
				// ("SC_Synthese", "BTN_NouvelleNoteSynthese") the container comes from the window,
				// and the button from the container's field mWD_BTN_NouvelleNoteSynthese. A null
				// object on the way throws NullPointerException.
				final Object parNom = objet instanceof WDFenetre ? ((WDFenetre) objet).getChamp(nom) : null;
				objet = parNom != null ? parNom : objet.getClass().getField("mWD_" + nom).get(objet);
			}
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalArgumentException(String.join(".", noms), e);
		}
		// The object reached last must be a FieldComponent, otherwise this cast throws
		// ClassCastException.
		return (FieldComponent) objet;
	}

	/**
	 * @return the Android view of a control
	 */
	public static View vue(Object fenetre, String... noms)
	{
		return (View) champ(fenetre, noms).getUIComp();
	}

	/**
	 * Clicks a control, as the user's tap does.
	 */
	public static void cliquer(Object fenetre, String... noms)
	{
		vue(fenetre, noms).performClick();
	}

	/**
	 * Types a text in an input control, as the user's keyboard does.
	 */
	public static void saisir(String texte, Object fenetre, String... noms)
	{
		saisie(vue(fenetre, noms)).setText(texte);
	}

	/**
	 * Picks a date in a date input: taps it and sets the date picker it opens, then OK.
	 */
	public static void choisirDate(java.time.LocalDate date, Object fenetre, String... noms)
	{
		saisie(vue(fenetre, noms)).performClick();
		// The latest dialog must be the date picker the tap opened; any other kind makes this cast
		// throw ClassCastException.
		final DatePickerDialog dialogue = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The picker counts months from 0, so the month is lowered by one: March, month 3, is set
		// as 2.
		dialogue.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
		dialogue.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Running the main looper's queued work lets the chosen date reach the control before the
		// caller reads it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * @return the text a control shows
	 */
	public static String texte(Object fenetre, String... noms)
	{
		return ((TextView) vue(fenetre, noms)).getText().toString();
	}

	/**
	 * Taps a row (from 1) of a looping control.
	 */
	public static void choisirLigne(int ligne, Object fenetre, String... noms)
	{
		((ListView) vue(fenetre, noms)).performItemClick(null, ligne - 1, ligne - 1);
	}

	/**
	 * In the note editor, taps a chooser button (under SC_Conteneur), then in the window it opens the row of a looping
	 * control (ligne > 0) or a button (ligne = 0), which closes it; with no row (0) of a looping control, does nothing.
	 */
	public static void choisir(ActivityController<? extends Activity> note, WDFenetre fenetre, int ligne, String choix, String... bouton)
	{
		// A looping control (name starting with ZR_) with row 0 means no choice, so nothing is
		// tapped and no window is opened.
		if (ligne == 0 && choix.startsWith("ZR_"))
		{
			return;
		}
		final String[] chemin = new String[bouton.length + 1];
		chemin[0] = "SC_Conteneur";
		System.arraycopy(bouton, 0, chemin, 1, bouton.length);
		// The chooser button is looked up in the project's note editor window, whatever window is
		// passed as fenetre.
		cliquer(GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote, chemin);
		final ActivityController<? extends Activity> fille = suivre(note.get());
		if (ligne > 0)
		{
			choisirLigne(ligne, fenetre, choix);
		}
		else
		{
			cliquer(fenetre, choix);
		}
		assertTrue(fille.get().isFinishing());
		revenir(fille, note);
	}

	/**
	 * Presses and releases the Back key in an activity.
	 */
	public static void retour(Activity activite)
	{
		activite.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activite.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Taps the check box of a row (from 1) of a looping control, once pending layout has run.
	 */
	public static void cocherLigne(int ligne, Object fenetre, String... noms)
	{
		// Running queued work first lets the list lay out its rows, so getChildAt finds them.
		shadowOf(Looper.getMainLooper()).idle();
		final ListView liste = (ListView) vue(fenetre, noms);
		// Children are counted from the first visible row, so row 5 with index 2 first visible is
		// child 2. A row out of view gives null, trouver returns null and the click throws
		// NullPointerException.
		trouver(liste.getChildAt(ligne - 1 - liste.getFirstVisiblePosition()), CheckBox.class).performClick();
	}

	/**
	 * @return the texts shown in a view and the views it holds, one line each, once pending layout has run
	 */
	public static String textes(View vue)
	{
		shadowOf(Looper.getMainLooper()).idle();
		return textesAffiches(vue);
	}

	private static String textesAffiches(View vue)
	{
		// isShown is false when the view or any ancestor is not visible, so a hidden subtree adds
		// nothing.
		if (!vue.isShown())
		{
			return "";
		}
		final StringBuilder sb = new StringBuilder();
		if (vue instanceof TextView && ((TextView) vue).getText().length() > 0)
		{
			// Line breaks inside a text become spaces so each view gives exactly one line, e.g.
			// "A\nB" adds "A B" and a newline; empty texts add nothing.
			sb.append(((TextView) vue).getText().toString().replace('\n', ' ')).append('\n');
		}
		for (int i = 0; vue instanceof ViewGroup && i < ((ViewGroup) vue).getChildCount(); i++)
		{
			sb.append(textesAffiches(((ViewGroup) vue).getChildAt(i)));
		}
		return sb.toString();
	}

	/**
	 * Long-presses a row (from 1) of a looping control and picks an option of the context menu it opens.
	 */
	public static void menuLigne(int ligne, String option, Object fenetre, String... noms)
	{
		final ListView liste = (ListView) vue(fenetre, noms);
		// The long-click listener is called directly, with position and id both set to row - 1; a
		// list without one throws NullPointerException.
		liste.getOnItemLongClickListener().onItemLongClick(liste, liste.getChildAt(ligne - 1 - liste.getFirstVisiblePosition()), ligne - 1, ligne - 1);
		final PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		// The first item whose title equals option exactly is clicked through the menu's listener;
		// no match throws IllegalArgumentException naming the option.
		for (int i = 0; i < menu.getMenu().size(); i++)
		{
			if (menu.getMenu().getItem(i).getTitle().toString().equals(option))
			{
				shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
				return;
			}
		}
		throw new IllegalArgumentException(option);
	}

	/**
	 * Answers the next photo capture the window's activity asks for, as the device's camera does: with a
	 * rotation (0, 90, 180 or 270 degrees, the photo's EXIF orientation), makes a 40x30 JPEG, writes it where the
	 * capture intent says and returns OK; with null, the user cancels. Call it before the tap that starts it.
	 */
	public static void photographier(final Activity activite, final Integer rotation)
	{
		new Handler(Looper.getMainLooper()).post(() -> {
			final Intent capture = shadowOf(activite).getNextStartedActivity();
			if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.getAction()))
			{
				throw new IllegalStateException("No capture asked for: " + capture);
			}
			if (rotation != null)
			{
				try
				{
					// The photo is built in a temporary file: a blue 40x30 JPEG at quality 90,
					// then its EXIF orientation, then a copy to the capture's EXTRA_OUTPUT URI
					// through the content resolver.
					final File photo = File.createTempFile("photo", ".jpg");
					final Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
					image.eraseColor(Color.BLUE);
					try (FileOutputStream sortie = new FileOutputStream(photo))
					{
						image.compress(Bitmap.CompressFormat.JPEG, 90, sortie);
					}
					final ExifInterface exif = new ExifInterface(photo.getPath());
					// rotation / 90 picks the tag: 90 gives index 1, ORIENTATION_ROTATE_90; 45
					// gives 0, normal; 360 gives 4 and throws ArrayIndexOutOfBoundsException.
					exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(new int[] {ExifInterface.ORIENTATION_NORMAL,
							ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_ROTATE_270}[rotation / 90]));
					// saveAttributes writes the tag into the file, and this must happen before the
					// copy so that the output carries it.
					exif.saveAttributes();
					try (OutputStream sortie = activite.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)))
					{
						Files.copy(photo.toPath(), sortie);
					}
				}
				catch (IOException e)
				{
					throw new IllegalStateException(e);
				}
			}
			// The result carries no data, so with a rotation the photo exists only at the output
			// URI.
			shadowOf(activite).receiveResult(capture, rotation != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
		});
	}
}
