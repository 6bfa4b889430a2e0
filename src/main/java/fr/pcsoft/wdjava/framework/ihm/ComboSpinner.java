/*
 * Spinner for a WDCombo that paints the combo's custom background under the normal spinner
 * drawing; onClick only delegates to Spinner.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.widget.Spinner;

class ComboSpinner extends Spinner
{
	final WDCombo	combo;

	ComboSpinner(WDCombo combo, Context context)
	{
		super(context);
		this.combo = combo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		super.onClick(dialog, which);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// The custom background is drawn only when no Android background is set, and it is drawn
		// first so the spinner content lands on top of it.
		if (getBackground() == null && combo.fond != null)
			combo.fond.dessiner(canvas, this, null);
		super.onDraw(canvas);
	}
}
