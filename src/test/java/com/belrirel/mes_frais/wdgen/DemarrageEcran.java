/*
 * Starts the app as its launcher does, draws the first window's whole view tree into a bitmap
 * saved as target/demarrage.png, and prints the texts it shows. It asserts nothing.
 */
package com.belrirel.mes_frais.wdgen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * README's start command: starts the app from its launcher, saves the first window as target/demarrage.png and
 * prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemarrageEcran
{
	@Test
	public void ecran() throws Exception
	{
		// The decor view must already be laid out by the start, or its zero width or height would
		// make createBitmap fail.
		final Activity activite = AppDriver.demarrer().get();
		final View racine = activite.getWindow().getDecorView();
		final Bitmap image = Bitmap.createBitmap(racine.getWidth(), racine.getHeight(), Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(image);
		// Paints white first, so areas the views leave transparent do not come out see-through in
		// the PNG.
		canvas.drawColor(Color.WHITE);
		racine.draw(canvas);
		// The target directory has to exist, because FileOutputStream does not create folders.
		try (FileOutputStream sortie = new FileOutputStream("target/demarrage.png"))
		{
			image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
		// Prints every text of the view tree, as AppDriver.textes collects it, to standard output.
		System.out.print(AppDriver.textes(racine));
	}
}
