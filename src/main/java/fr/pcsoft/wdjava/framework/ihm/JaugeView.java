/*
 * Gauge view: onDraw paints the gauge's background, then draw fills the part that matches the
 * value, using the drawable if one is set, else the paint, else nothing. Setters replace the fill
 * and ask the gauge to repaint.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

class JaugeView extends View
{
	final WDJauge	jauge;

	private Drawable	drawable	= null;
	private Paint		paint		= null;

	public JaugeView(WDJauge jauge, Context context)
	{
		super(context);
		this.jauge = jauge;
	}

	public void reset()
	{
		paint = null;
		drawable = null;
	}

	public final void setPaintColor(int color)
  {
    // Colour 0 removes the paint, so no fill is drawn unless a drawable is set.
    if(color==0)
      paint = null;
    else
    {
      if( paint==null)
      {
        paint = new Paint();
        paint.setStyle( Paint.Style.FILL );
        paint.setColor(color);
      }
      else
        paint.setColor( color );
    }
    jauge.repeindreChamp();
	}

	public final void setDrawable( Drawable drawable )
  {
    this.drawable = drawable;
    jauge.repeindreChamp();
  }

  @Override
	public void draw(Canvas canvas)
	{
		super.draw(canvas);
		// super.draw() appelle onDraw()

		int left = 0;
		int right;
		if (jauge.vertical)
			right = getWidth();
		else
			right = (int) ((double) getWidth() * (jauge.valeur - jauge.borneMin) / Math.max(1, (jauge.borneMax - jauge.borneMin)));

		int top;
		int bottom;
		if (jauge.vertical)
		{
			bottom = getHeight();
			// Vertical gauges fill upward from the bottom: height 200, value at 25% gives top =
			// 150.
			final int bottomCorrection = (int) ((double) getHeight() * (jauge.valeur - jauge.borneMin) / Math.max(1, (jauge.borneMax - jauge.borneMin)));
			top = bottom - bottomCorrection;
		}
		else
		{
			bottom = getHeight();
			top = 0;
		}

		if (drawable != null)
		{
			drawable.setBounds(left, top, right, bottom);
			drawable.draw(canvas);
		}
		else if (paint != null)
			canvas.drawRect(left, top, right, bottom, paint);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (jauge.fond != null)
			// On déclenche le dessin d'une jauge
			jauge.fond.dessiner(canvas, this, null);

		super.onDraw(canvas);
	}
}
