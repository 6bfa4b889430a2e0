/*
 * Progress bar field drawn by JaugeView from borneMin, borneMax, valeur, vertical and fond. majVue
 * loads the background and bar images; without a bar image it gives the view a paint colour,
 * taking the text colour when set, otherwise a fixed default. Value and upper-bound changes only
 * trigger a repaint; image changes take effect at the next majVue.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.cache.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.dessin.peintre.ImagePeintre;

/**
 * Jauge (vue JaugeView) : une barre remplie selon sa valeur entre ses bornes, sur une image de fond.
 */
public class WDJauge extends FieldComponent
{
	// Lus par JaugeView
	double borneMin = 0;
	double borneMax = 100;
	double valeur = 0;
	boolean vertical = false;
	ImagePeintre fond = null;

	private String imageFond = "";
	private String imageJauge = "";

	@Override
	protected View creerVue(Context context)
	{
		return new JaugeView(this, context);
	}

	@Override
	protected void majVue(View v)
	{
		super.majVue(v);
		final JaugeView jauge = (JaugeView) v;
		final Drawable imageDeFond = chargerImage(v.getContext(), imageFond);
		// fond is null when the background image cannot be loaded.
		fond = imageDeFond != null ? new ImagePeintre(imageDeFond) : null;
		final Drawable barre = chargerImage(v.getContext(), imageJauge);
		if (barre != null)
		{
			jauge.setDrawable(barre);
		}
		else
		{
			// couleurTexte of -1 means no colour set, so the fixed default is used.
			jauge.setPaintColor(ColorUtils.toArgbCode(couleurTexte != -1 ? couleurTexte : 0xE5B433));
		}
	}

	/**
	 * Redessine la jauge.
	 */
	void repeindreChamp()
	{
		// Invalidates the view only if it exists; before then the new values are drawn once the
		// view is created.
		if (vue != null)
		{
			vue.invalidate();
		}
	}

	@Override
	public WDObjet getValeur()
	{
		return new WDReel(valeur);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Stored as a double, then redrawn without a full view update.
		this.valeur = valeur.getDouble();
		repeindreChamp();
	}

	public void setBorneMax(WDObjet borne)
	{
		this.borneMax = borne.getDouble();
		repeindreChamp();
	}

	/**
	 * Image du fond de la jauge.
	 */
	public void setImageFond(String image)
	{
		// Only stored; majVue loads the image at the next refresh.
		this.imageFond = image;
	}

	/**
	 * Image de la partie remplie de la jauge.
	 */
	public void setImageJauge(String image)
	{
		this.imageJauge = image;
	}
}
