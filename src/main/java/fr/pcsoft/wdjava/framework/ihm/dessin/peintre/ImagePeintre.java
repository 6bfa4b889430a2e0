/*
 * Paints a drawable over a view, first matching the drawable's state to the view's current
 * drawable state. The image covers a given rectangle, or else the view's visible area.
 */
package fr.pcsoft.wdjava.framework.ihm.dessin.peintre;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Peint une image de fond sur toute une vue, dans l'état de la vue (normal, enfoncé, grisé).
 */
public class ImagePeintre
{
	private final Drawable image;

	public ImagePeintre(Drawable image)
	{
		this.image = image;
	}

	/**
	 * @param zone zone à peindre, ou null pour toute la vue
	 */
	public void dessiner(Canvas canvas, View vue, Rect zone)
	{
		// The state must be set before drawing so that a state-list image picks the pressed or
		// disabled variant.
		image.setState(vue.getDrawableState());
		if (zone != null)
		{
			image.setBounds(zone);
		}
		else
		{
			// Canvas coordinates follow the view's scroll, so the bounds are shifted by it. A
			// 300x200 view scrolled by (0, 120) gets (0, 120, 300, 320), which covers what is on
			// screen.
			image.setBounds(vue.getScrollX(), vue.getScrollY(), vue.getScrollX() + vue.getWidth(), vue.getScrollY() + vue.getHeight());
		}
		image.draw(canvas);
	}
}
