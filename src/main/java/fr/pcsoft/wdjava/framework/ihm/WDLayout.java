/*
 * Lays out the field views of a window, superchamp or repeated-zone row without Android layout
 * rules. Each child carries its FieldComponent in Params. Measuring and layout both ask that
 * field, through calculerRect, for its rectangle in design units, given how much larger or smaller
 * the container is than its design size. The rectangle is then moved by the container's origin and
 * scaled to pixels. Children stay ordered by altitude so that higher fields draw later.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Conteneur à positions absolues d'une fenêtre, d'un superchamp ou d'une ligne de zone répétée : chaque vue est
 * placée au rectangle que son champ calcule dans l'espace de conception (320 x 533), selon son ancrage, puis
 * mis à l'échelle de l'écran. Les vues sont empilées dans l'ordre de leur altitude.
 */
public class WDLayout extends ViewGroup
{
	/**
	 * Paramètres d'une vue : le champ dont elle est la vue.
	 */
	static class Params extends ViewGroup.LayoutParams
	{
		/**
		 * The field whose calculerRect decides where this view goes.
		 */
		final FieldComponent champ;

		Params(FieldComponent champ)
		{
			super(WRAP_CONTENT, WRAP_CONTENT);
			this.champ = champ;
		}
	}

	/**
	 * Size of the container in design units; a window gets its size after initialiserObjet, a
	 * superchamp at construction.
	 */
	int largeurConception;
	int hauteurConception;
	// Position de conception du conteneur, à laquelle se rapportent celles de ses champs
	int origineX = 0;
	int origineY = 0;

	public WDLayout(Context context)
	{
		super(context);
	}

	WDLayout(Context context, int largeurConception, int hauteurConception)
	{
		super(context);
		this.largeurConception = largeurConception;
		this.hauteurConception = hauteurConception;
	}

	/**
	 * @return le rapport entre les pixels de l'écran et l'espace de conception
	 */
	static float getEchelle(Context context)
	{
		// Pixels per design unit. Example: a screen 720 pixels wide with a design width of 320
		// gives 2.25.
		return context.getResources().getDisplayMetrics().widthPixels / (float) WDFenetre.getLargeurConception();
	}

	/**
	 * Ajoute la vue d'un champ au-dessus des champs d'altitude inférieure ou égale.
	 */
	void ajouterVue(View vue, FieldComponent champ)
	{
		int position = getChildCount();
		// Walks back past views with a higher altitude; a view with the same altitude goes after
		// the existing ones, so the later one draws on top. Example: altitudes [1, 3] with a new 2
		// gives position 1, so the order becomes [1, 2, 3].
		while (position > 0 && ((Params) getChildAt(position - 1).getLayoutParams()).champ.altitude > champ.altitude)
		{
			position--;
		}
		addView(vue, position, new Params(champ));
	}

	private int taille(int spec, int conception)
	{
		// With no constraint, the design size is scaled to pixels; under EXACTLY or AT_MOST the
		// given size is taken as it is.
		return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? Math.round(conception * getEchelle(getContext()))
				: MeasureSpec.getSize(spec);
	}

	@Override
	protected void onMeasure(int largeurSpec, int hauteurSpec)
	{
		final int largeur = taille(largeurSpec, largeurConception);
		final int hauteur = taille(hauteurSpec, hauteurConception);
		setMeasuredDimension(largeur, hauteur);
		final Rect r = new Rect();
		for (int i = 0; i < getChildCount(); i++)
		{
			final View vue = getChildAt(i);
			if (vue.getVisibility() != GONE)
			{
				rectangle(vue, largeur, hauteur, r);
				// Each child is measured exactly to its rectangle; a negative width or height is
				// clamped to 0.
				vue.measure(MeasureSpec.makeMeasureSpec(Math.max(0, r.width()), MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(Math.max(0, r.height()), MeasureSpec.EXACTLY));
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		final Rect rect = new Rect();
		for (int i = 0; i < getChildCount(); i++)
		{
			final View vue = getChildAt(i);
			if (vue.getVisibility() != GONE)
			{
				// The container's own pixel size, computed as in onMeasure, so measure and layout
				// give the same rectangles.
				rectangle(vue, r - l, b - t, rect);
				vue.layout(rect.left, rect.top, rect.right, rect.bottom);
			}
		}
	}

	/**
	 * Rectangle en pixels d'une vue dans ce conteneur de taille donnée.
	 */
	private void rectangle(View vue, int largeur, int hauteur, Rect r)
	{
		final float echelle = getEchelle(getContext());
		// Extra design units given to calculerRect for anchoring. Example: at scale 2.25, a
		// 720-pixel width is 320 units, so dx is 0; a 900-pixel width is 400 units, so dx is 80.
		final int dx = Math.round(largeur / echelle) - largeurConception;
		final int dy = Math.round(hauteur / echelle) - hauteurConception;
		((Params) vue.getLayoutParams()).champ.calculerRect(dx, dy, r);
		r.offset(-origineX, -origineY);
		// Each edge is rounded separately, so neighbouring fields share pixel boundaries.
		r.set(Math.round(r.left * echelle), Math.round(r.top * echelle), Math.round(r.right * echelle), Math.round(r.bottom * echelle));
	}
}
