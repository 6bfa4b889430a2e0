/*
 * Font description, with a name, a design size and four style flags. It builds a Typeface from the
 * name with bold and italic and applies it to a TextView, scaling the size to pixels and setting
 * the underline and strike-through paint flags.
 */
package fr.pcsoft.wdjava.framework.ihm.graphics.font;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Police d'un champ : nom, taille en pixels de conception et style.
 */
public abstract class FontBase
{
	protected final String nom;
	protected final double taille;
	protected final boolean gras;
	protected final boolean italique;
	protected final boolean souligne;
	protected final boolean barre;

	protected FontBase(String nom, double taille, boolean gras, boolean italique, boolean souligne, boolean barre)
	{
		this.nom = nom;
		this.taille = taille;
		this.gras = gras;
		this.italique = italique;
		this.souligne = souligne;
		this.barre = barre;
	}

	public double getSize()
	{
		return taille;
	}

	public Typeface getTypeface()
	{
		// Bold and italic combine as bit flags, so both set gives Typeface.BOLD_ITALIC; a new
		// Typeface is created on every call.
		return Typeface.create(nom, (gras ? Typeface.BOLD : 0) | (italique ? Typeface.ITALIC : 0));
	}

	/**
	 * Applique la police à une vue texte, la taille mise à l'échelle de l'écran.
	 */
	public void appliquer(TextView vue, float echelle)
	{
		vue.setTypeface(getTypeface());
		// The size is set in raw pixels after scaling, for example 20 at scale 1.5 gives 30 px.
		vue.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) taille * echelle);
		// Both decoration flags are cleared first, so a flag the font lacks is removed from a
		// reused view while other paint flags are kept.
		int flags = vue.getPaintFlags() & ~(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
		vue.setPaintFlags(flags | (souligne ? Paint.UNDERLINE_TEXT_FLAG : 0) | (barre ? Paint.STRIKE_THRU_TEXT_FLAG : 0));
	}
}
