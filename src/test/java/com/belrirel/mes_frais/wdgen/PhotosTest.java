/*
 * Tests the receipt photos of FEN_EditerNote through AppDriver. photographier is always called
 * before the click that takes a photo, and its second argument sets the capture's rotation, with
 * null for a cancelled capture. On a note with no photo, clicking IMG_Photo starts a capture; once
 * a photo is shown, the same click opens the SC_Action panel, whose buttons add, replace, view or
 * delete it. After a save, photosDeLaNote reads the Photo table straight from the database file,
 * and the tests check the photo files, their thumbnails, the cache folder and the copy made for
 * viewing.
 */
package com.belrirel.mes_frais.wdgen;

import static com.belrirel.mes_frais.wdgen.AppDriver.champ;
import static com.belrirel.mes_frais.wdgen.AppDriver.choisir;
import static com.belrirel.mes_frais.wdgen.AppDriver.choisirLigne;
import static com.belrirel.mes_frais.wdgen.AppDriver.cliquer;
import static com.belrirel.mes_frais.wdgen.AppDriver.photographier;
import static com.belrirel.mes_frais.wdgen.AppDriver.revenir;
import static com.belrirel.mes_frais.wdgen.AppDriver.saisir;
import static com.belrirel.mes_frais.wdgen.AppDriver.suivre;
import static com.belrirel.mes_frais.wdgen.AppDriver.vue;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Receipt photos on a note in FEN_EditerNote: taken with the device's camera, browsed, kept with the note
 * when it is saved, deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotosTest
{
	/**
	 * A new note shows no photo arrows. A note saved with two photos (the first taken turned by 90°, shown upright),
	 * browsed with the arrows, and a third taken from the top bar then deleted, has two Photo rows and their files
	 * next to the data; opened again, it shows the first, and deleting it takes it off the disk and the Photo file.
	 * A photo added then leaves the one kept as it was, and replacing the photo added leaves two.
	 */
	@Test
	public void uneNoteGardeSesPhotos() throws Exception
	{
		final ActivityController<? extends Activity> main = AppDriver.demarrer();
		final GWDPMes_Frais p = GWDPMes_Frais.ms_Project;
		final GWDFFEN_EditerNote f = p.mWD_FEN_EditerNote;
		ActivityController<? extends Activity> note = nouvelleNote(main);
		// A new note has no photo, so neither arrow may be shown.
		assertFalse(vue(f, "SC_Conteneur", "BTN_Photo_Precedente").isShown() || vue(f, "SC_Conteneur", "BTN_Photo_Suivante").isShown());
		photographier(note.get(), 90);
		cliquer(f, "SC_Conteneur", "IMG_Photo");
		// The capture turned by 90 shows as 30x40 while unturned ones show as 40x30, so the
		// display puts the picture upright.
		assertEquals("30x40", taillePhotoAffichee(f));
		assertFalse(vue(f, "SC_Conteneur", "LIB_Aucune_Photo").isShown());
		cliquer(f, "SC_Conteneur", "IMG_Photo");
		// Clicking the photo on show sets SC_Action's column to 0. After viewing, the second test
		// finds it below 0.
		assertEquals(0, champ(f, "SC_Action").getColonne().getInt());
		photographier(note.get(), 0);
		// BTN_AjoutePhoto appends a second photo and shows it. Being last, it has only the back
		// arrow.
		cliquer(f, "SC_Action", "BTN_AjoutePhoto");
		assertEquals("40x30", taillePhotoAffichee(f));
		assertTrue(vue(f, "SC_Conteneur", "BTN_Photo_Precedente").isShown());
		assertFalse(vue(f, "SC_Conteneur", "BTN_Photo_Suivante").isShown());
		cliquer(f, "SC_Conteneur", "BTN_Photo_Precedente");
		assertEquals("30x40", taillePhotoAffichee(f));
		assertFalse(vue(f, "SC_Conteneur", "BTN_Photo_Precedente").isShown());
		assertTrue(vue(f, "SC_Conteneur", "BTN_Photo_Suivante").isShown());
		photographier(note.get(), 0);
		// BTN_Camera in the top bar adds a third photo at the end and shows it. Deleting it next
		// brings back the second one, which still has a back arrow.
		cliquer(f, "BTN_Camera");
		assertTrue(vue(f, "SC_Conteneur", "BTN_Photo_Precedente").isShown());
		assertFalse(vue(f, "SC_Conteneur", "BTN_Photo_Suivante").isShown());
		cliquer(f, "SC_Conteneur", "IMG_Photo");
		cliquer(f, "SC_Action", "BTN_Supprimer");
		assertTrue(vue(f, "SC_Conteneur", "BTN_Photo_Precedente").isShown());
		cliquer(f, "BTN_Enregistrer");
		revenir(note, main);
		// Reads the rows for IDFrais 1, the only note this test creates. They come ordered by
		// path.
		final List<String> photos = photosDeLaNote(1);
		assertEquals(2, photos.size());
		for (String chemin : photos)
		{
			// Each saved photo has a thumbnail whose name swaps ".jpg" for "mini.jpg". Both must
			// exist as files.
			assertTrue(chemin, new File(chemin).isFile() && new File(chemin.replace(".jpg", "mini.jpg")).isFile());
		}
		// Photos wait in the cache folder until the note is saved. After the save it must be
		// empty, so the third photo, deleted before saving, left no file behind.
		assertEquals(0, note.get().getCacheDir().list().length);

		cliquer(p.mWD_FEN_Main, "BTN_Notes");
		choisirLigne(1, p.mWD_FEN_Main, "ZR_Notes_Recherche");
		// choisirLigne opens row 1 of the notes list, and suivre follows the activity it starts,
		// giving the note's new controller.
		note = suivre(main.get());
		assertEquals("30x40", taillePhotoAffichee(f));
		assertTrue(vue(f, "SC_Conteneur", "BTN_Photo_Suivante").isShown());
		cliquer(f, "SC_Conteneur", "IMG_Photo");
		cliquer(f, "SC_Action", "BTN_Supprimer");
		cliquer(f, "BTN_Enregistrer");
		// Deleting the first photo leaves only the second row. Its photo file and thumbnail are
		// gone from the disk once the note is saved.
		assertEquals(photos.subList(1, 2), photosDeLaNote(1));
		assertFalse(new File(photos.get(0)).exists() || new File(photos.get(0).replace(".jpg", "mini.jpg")).exists());

		// The kept photo's bytes are read now, to prove at the end that adding and replacing
		// photos never rewrite this file.
		final byte[] gardee = Files.readAllBytes(Paths.get(photos.get(1)));
		revenir(note, main);
		choisirLigne(1, p.mWD_FEN_Main, "ZR_Notes_Recherche");
		note = suivre(main.get());
		photographier(note.get(), 90);
		cliquer(f, "BTN_Camera");
		cliquer(f, "BTN_Enregistrer");
		// One kept photo plus the one added from the top bar gives two rows.
		assertEquals(2, photosDeLaNote(1).size());
		revenir(note, main);
		choisirLigne(1, p.mWD_FEN_Main, "ZR_Notes_Recherche");
		note = suivre(main.get());
		cliquer(f, "SC_Conteneur", "BTN_Photo_Suivante");
		cliquer(f, "SC_Conteneur", "IMG_Photo");
		photographier(note.get(), 0);
		// Moving to the second photo and replacing it through SC_Action's BTN_Camera keeps the
		// count at two.
		cliquer(f, "SC_Action", "BTN_Camera");
		cliquer(f, "BTN_Enregistrer");
		assertEquals(2, photosDeLaNote(1).size());
		assertArrayEquals(gardee, Files.readAllBytes(Paths.get(photos.get(1))));
	}

	/**
	 * A cancelled capture adds nothing; a photo replaced shows the new one, alone; it is viewed with the app that
	 * opens images, from a copy in the temporary folder; an added photo cancelled leaves nothing to view (error
	 * message); leaving the note without saving deletes the photo taken.
	 */
	@Test
	public void captureAnnuleeRemplaceeVueAbandonnee()
	{
		final ActivityController<? extends Activity> main = AppDriver.demarrer();
		final GWDFFEN_EditerNote f = GWDPMes_Frais.ms_Project.mWD_FEN_EditerNote;
		final ActivityController<? extends Activity> note = nouvelleNote(main);
		// A null answer stands for a cancelled capture: nothing is added and LIB_Aucune_Photo
		// stays shown.
		photographier(note.get(), null);
		cliquer(f, "SC_Conteneur", "IMG_Photo");
		assertTrue(vue(f, "SC_Conteneur", "LIB_Aucune_Photo").isShown());
		photographier(note.get(), 90);
		cliquer(f, "SC_Conteneur", "IMG_Photo");
		assertEquals("30x40", taillePhotoAffichee(f));
		cliquer(f, "SC_Conteneur", "IMG_Photo");
		photographier(note.get(), 0);
		cliquer(f, "SC_Action", "BTN_Camera");
		// SC_Action's BTN_Camera swaps the photo in place. The new 40x30 one is shown alone, with
		// no arrows.
		assertEquals("40x30", taillePhotoAffichee(f));
		assertFalse(vue(f, "SC_Conteneur", "BTN_Photo_Suivante").isShown() || vue(f, "SC_Conteneur", "BTN_Photo_Precedente").isShown());

		cliquer(f, "SC_Conteneur", "IMG_Photo");
		cliquer(f, "SC_Action", "BTN_Afficher");
		// BTN_Afficher starts an ACTION_VIEW intent for a JPEG. Its data is a copy in the
		// TempPhoto folder under external storage, and the panel's column drops below 0.
		final Intent visionneuse = Shadows.shadowOf(note.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, visionneuse.getAction());
		assertEquals("image/jpeg", visionneuse.getType());
		final File copie = new File(visionneuse.getData().getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Acme/MesFrais/TempPhoto/" + copie.getName()), copie);
		assertTrue(copie.isFile());
		assertTrue(champ(f, "SC_Action").getColonne().getInt() < 0);

		cliquer(f, "SC_Conteneur", "IMG_Photo");
		photographier(note.get(), null);
		// A capture cancelled from BTN_AjoutePhoto leaves a photo slot with nothing behind it.
		cliquer(f, "SC_Action", "BTN_AjoutePhoto");
		cliquer(f, "SC_Conteneur", "IMG_Photo");
		AppDriver.repondre(0, null);
		cliquer(f, "SC_Action", "BTN_Afficher");
		// Viewing that slot ends in the error dialog instead of an intent.
		assertEquals("Erreur lors de la récupération de l'image.", Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());

		// Before saving, the photo is in the cache folder under the same name as the copy made for
		// viewing.
		final File photo = new File(note.get().getCacheDir(), copie.getName());
		assertTrue(photo.isFile());
		// Leaving without saving finishes the activity and deletes both the photo and its
		// thumbnail from the cache.
		cliquer(f, "BTN_Annuler");
		assertTrue(note.get().isFinishing());
		assertFalse(photo.exists() || new File(photo.getPath().replace(".jpg", "mini.jpg")).exists());
	}

	/**
	 * Opens a new note from the summary's shortcut, picks the category on row 2 of
	 * FEN_ListeCategorie and types an amount of 20. It returns the note's controller so the tests
	 * can hand camera answers to its activity.
	 */
	private static ActivityController<? extends Activity> nouvelleNote(ActivityController<? extends Activity> main)
	{
		final GWDPMes_Frais p = GWDPMes_Frais.ms_Project;
		cliquer(p.mWD_FEN_Main, "SC_Synthese", "BTN_NouvelleNoteSynthese");
		final ActivityController<? extends Activity> note = suivre(main.get());
		choisir(note, p.mWD_FEN_ListeCategorie, 2, "ZR_Categories", "SC_details", "BTN_Categorie");
		saisir("20", p.mWD_FEN_EditerNote, "SC_Conteneur", "SAI_Montant");
		return note;
	}

	private static String taillePhotoAffichee(GWDFFEN_EditerNote f)
	{
		// Runs the tasks posted to the main looper first, so the image view holds the latest
		// bitmap when it is read.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		// The drawable must be a BitmapDrawable; anything else fails the cast and the test.
		final Bitmap photo = ((BitmapDrawable) ((ImageView) vue(f, "SC_Conteneur", "IMG_Photo")).getDrawable()).getBitmap();
		return photo.getWidth() + "x" + photo.getHeight();
	}

	/**
	 * @return the paths the Photo file holds for a note, read from the database file
	 */
	private static List<String> photosDeLaNote(int idFrais)
	{
		final List<String> chemins = new ArrayList<>();
		// Opens the database file read-only. The ORDER BY gives the same order on every call, so
		// the lists can be compared by index, and the database is closed after the cursor.
		final SQLiteDatabase base = SQLiteDatabase.openDatabase(new File(Environment.getExternalStorageDirectory(),
				"AppVendor/MesFrais/Mes_Frais.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		try (Cursor lignes = base.rawQuery("SELECT Chemin FROM Photo WHERE IDFrais = ? ORDER BY Chemin", new String[] {String.valueOf(idFrais)}))
		{
			while (lignes.moveToNext())
			{
				chemins.add(lignes.getString(0));
			}
		}
		base.close();
		return chemins;
	}
}
