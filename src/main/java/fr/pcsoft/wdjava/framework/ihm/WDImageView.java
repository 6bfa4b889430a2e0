/*
 * Zoomable view whose view bounds come from the WD image's position and size, and whose drawable
 * bounds come from its pixel dimensions.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import fr.pcsoft.wdjava.framework.ihm.zoom.ZoomImageView;

/**
 * Vue d'affichage d'une image WD
 */
class WDImageView extends ZoomImageView
{
	// L'image WD associée
	final WDImage	image;

	WDImageView(WDImage image, Context context)
	{
		super(context);
		this.image =image;
	}

	@Override
	protected RectF getViewBounds()
	{
		// Converts position plus size to right and bottom edges; x 10 with width 100 spans 10 to
		// 110.
		return new RectF(image.posX, image.posY, image.posX+ image.largeur, image.posY + image.hauteur);
	}

	@Override
	protected RectF getDrawableBounds()
	{
		return new RectF(0,0,image.largeurImage ,image.hauteurImage);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// With a source image set, its bitmap is drawn unscaled at the origin instead of the zoom
		// view's normal drawing.
		if (image.imageSource != null) {
			canvas.drawBitmap(image.imageSource.getImage().getBitmap(), 0, 0, null);
		} else {
			super.onDraw(canvas);
		}
	}
}
