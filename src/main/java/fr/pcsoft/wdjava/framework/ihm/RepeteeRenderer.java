/*
 * Draws one repeated-zone item: an optional background colour, then the item's content, then the
 * zone's separators.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;

import fr.pcsoft.wdjava.framework.ihm.graphics.color.Color;

class RepeteeRenderer extends WDZoneRepetee.AbstractRenderer
{
	final WDZoneRepetee zoneRepetee;

	private Color	backgroundStyle	= null;

	public RepeteeRenderer(WDZoneRepetee zoneRepetee, Context context)
	{
		super(context);
		this.zoneRepetee = zoneRepetee;
	}

	/**
	 * isDrawing is true while the item is pressed or selected, and then the background colour is
	 * skipped. For the item being dragged, its field is hidden during draw and shown again in
	 * finally, even if draw throws. Separators are drawn last, over the content.
	 */
	void drawRepeatedItem(Canvas canvas, int itemIdx, boolean isDrawing)
	{
		if (backgroundStyle != null && backgroundStyle.getArgb() != 0 && !isDrawing)
			canvas.drawColor(backgroundStyle.getArgb());

		if (zoneRepetee.isDeplacementEnCours() && zoneRepetee.convertirIndiceVueVersModele(zoneRepetee.deplacement.getIndiceVue()) == itemIdx)
		{
			zoneRepetee.deplacement.getChamp().appliquerVisibilite(false);
			try
			{
				draw(canvas);
			}
			finally
			{
				zoneRepetee.deplacement.getChamp().appliquerVisibilite(true);
			}
		}
		else
			draw(canvas);

		zoneRepetee.dessinerSeparateurs(canvas, getWidth(), getHeight());
	}

	public final void setBackgroundStyle(Color backgroundStyle)
	{
		this.backgroundStyle = backgroundStyle;
	}
}
