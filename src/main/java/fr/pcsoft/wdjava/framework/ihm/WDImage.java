/*
 * Shows an image field in an ImageView: majVue picks the scale type from mode, shows either a
 * drawn bitmap or the image loaded from the value's path, and records the displayed size. A drawn
 * bitmap (setBitmap) replaces the path image until the next setValeur, and getBitmap returns
 * whichever image is shown, rendering a non-bitmap drawable into a new bitmap.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.image.ImageSource;

/**
 * Image : sa valeur est le chemin de l'image (chemin de conception résolu par les ressources du projet, ou
 * fichier), affichée selon son mode (étirée, homothétique, centrée).
 */
public class WDImage extends FieldComponent
{
	/**
	 * Set by setParamImage; majVue reads it on each refresh.
	 */
	private int mode = 1;
	// Image modifiée par les fonctions de dessin, montrée à la place de celle du chemin
	private Bitmap dessin = null;
	// Taille de l'image affichée ; source qui donne l'image à la place du chemin (aucune par défaut)
	int largeurImage = 0;
	int hauteurImage = 0;
	ImageSource imageSource = null;

	@Override
	protected View creerVue(Context context)
	{
		return new ImageView(context);
	}

	@Override
	protected void majVue(View v)
	{
		super.majVue(v);
		final ImageView image = (ImageView) v;
		// Mode 3 stretches (FIT_XY), mode 1 centres without scaling (CENTER), and any other mode,
		// such as 6 or 7, scales keeping proportions (FIT_CENTER).
		image.setScaleType(mode == 3 ? ImageView.ScaleType.FIT_XY : mode == 1 ? ImageView.ScaleType.CENTER : ImageView.ScaleType.FIT_CENTER);
		if (dessin != null)
		{
			image.setImageBitmap(dessin);
		}
		else
		{
			image.setImageDrawable(chargerImage(v.getContext(), valeurChamp.getString()));
		}
		final Drawable affichee = image.getDrawable();
		// Intrinsic size of the displayed drawable, 0 when nothing is shown.
		largeurImage = affichee != null ? affichee.getIntrinsicWidth() : 0;
		hauteurImage = affichee != null ? affichee.getIntrinsicHeight() : 0;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// The drawn bitmap is cleared before the new value is applied, so the new path is the one
		// shown.
		dessin = null;
		super.setValeur(valeur);
	}

	/**
	 * @return l'image affichée, ou null s'il n'y en a pas
	 */
	public Bitmap getBitmap()
	{
		if (dessin != null)
		{
			return dessin;
		}
		// Needs the window's activity to load the image, so the window must be open.
		final Drawable image = chargerImage(fenetre.getActivite(), valeurChamp.getString());
		// A missing image, or a drawable with no intrinsic size (width -1 or 0), gives null.
		if (image == null || image.getIntrinsicWidth() <= 0)
		{
			return null;
		}
		if (image instanceof BitmapDrawable)
		{
			return ((BitmapDrawable) image).getBitmap();
		}
		// Other drawables are rendered into a new ARGB_8888 bitmap at their intrinsic size.
		final Bitmap bitmap = Bitmap.createBitmap(image.getIntrinsicWidth(), image.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		image.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
		image.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * Montre une image dessinée (jusqu'à la prochaine affectation).
	 */
	public void setBitmap(Bitmap bitmap)
	{
		dessin = bitmap;
		rafraichir();
	}

	/**
	 * Affichage : mode (1 normal, 3 étiré, 6 et 7 homothétique), position, lissage, pourcentage.
	 */
	public void setParamImage(int mode, int position, boolean lissage, int pourcentage)
	{
		this.mode = mode;
	}

	public void setTransparence(int transparence)
	{
	}

	public void setZoneClicage(boolean zone)
	{
	}

	public void setPCodeMultitouch(boolean multitouch)
	{
		pcodeMultitouch = multitouch;
	}

	public void setSymetrie(int symetrie)
	{
	}
}
