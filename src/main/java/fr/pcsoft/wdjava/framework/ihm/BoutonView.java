/*
 * Android button that draws a WDBouton's custom background and icon itself. onDraw paints the
 * background when the view has no Android background, then places the icon at an edge or the
 * centre and shifts the label so it does not overlap. The state callbacks keep the toggle state
 * and the icon's drawable state in step and repaint the field's component, and key and touch input
 * is swallowed while the button's state is 1.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;

import fr.pcsoft.wdjava.framework.ihm.cache.BitUtils;

class BoutonView extends Button
{
	final WDBouton	bouton;

	@SuppressWarnings("synthetic-access")
	BoutonView(WDBouton bouton, Context context)
	{
		super(context);

		this.bouton = bouton;
	}

	/**
	 * Translates the canvas so the icon sits against the left (3), right (5), top (1) or bottom
	 * (7) padding, or is centred for any other value; on each axis it does not hug, it is centred
	 * in the space left by the compound paddings. Example: height 100, top and bottom compound
	 * paddings 10, icon 20 high: available height 80, y = 10 + (80 - 20) / 2 = 40.
	 */
	private void drawCompoundIcon(Canvas canvas, Drawable drawable, int gravity)
	{
		final int leftCompound = getCompoundPaddingLeft();
		final int topCompound = getCompoundPaddingTop();
		final int rightCompound = getCompoundPaddingRight();
		final int bottomCompound = getCompoundPaddingBottom();

		final int scrollX = getScrollX();
		final int scrollY = getScrollY();

		final int rightBound = getRight();
		final int leftBound = getLeft();
		final int bottomBound = getBottom();
		final int topBound = getTop();

		final int availableHeight = (bottomBound - topBound) - bottomCompound - topCompound;
		final int availableWidth = (rightBound - leftBound) - rightCompound - leftCompound;

		// With no visible label there is nothing to place the icon beside, so 4 falls to the
		// default case and the icon is centred.
		if (!bouton.libelleVisible || bouton.libelle.equals(""))
			gravity = 4;

		// save and restore in finally undo the translation even if drawing throws, so super.onDraw
		// is not offset.
		canvas.save();
		try
		{
			switch (gravity)
			{
				case 3:
					canvas.translate(getPaddingLeft() + scrollX, topCompound + scrollY + (availableHeight - drawable.getBounds().height()) / 2);
					break;
				case 5:
					canvas.translate(rightBound - leftBound - getPaddingRight() + scrollX - drawable.getBounds().width(), topCompound + scrollY + (availableHeight
							- drawable.getBounds().height()) / 2);
					break;
				case 1:
					canvas.translate(leftCompound + scrollX + (availableWidth - drawable.getBounds().width()) / 2, getPaddingTop() + scrollY);
					break;
				case 7:
					canvas.translate(leftCompound + scrollX + (availableWidth - drawable.getBounds().width()) / 2, bottomBound - topBound
							- getPaddingBottom() + scrollY - drawable.getBounds().height());
					break;
				default:
					canvas.translate(leftCompound + scrollX + (availableWidth - drawable.getBounds().width()) / 2, topCompound + scrollY + (availableHeight
							- drawable.getBounds().height()) / 2);
					break;
			}
			drawable.draw(canvas);
		}
		finally
		{
			canvas.restore();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Returning false without calling super drops the event entirely while the state is 1.
		return bouton._getEtat() == 1 ? false : super.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		return bouton._getEtat() == 1 ? false : super.dispatchTouchEvent(event);
	}

	@Override
	protected void drawableStateChanged()
	{
		super.drawableStateChanged();
		boolean repaint = false;
		// Le constructeur de la vue en appelle les états avant que le bouton soit connu
		if (bouton == null)
			return;
		// The icon is a state-aware drawable, so it gets the new pressed or focused state and the
		// field is repainted.
		if (bouton.icone != null)
		{
			bouton.icone.setState(getDrawableState());
			repaint = true;
		}
		else if (getBackground() != null || bouton.fondEnfonce == null)
		{
		}
		else
			repaint = true;

		// composant can still be null, so the repaint is skipped then.
		if (repaint && bouton.composant != null)
			// On force le repaint de l'UIComp.
			bouton.composant.invalidate();
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace)
	{
		// In toggle mode a pushed-in, enabled button reports the full pressed state set, so it
		// keeps looking pressed after the finger lifts; bouton is null-checked because this can
		// also run before the field is assigned.
		if (bouton != null && bouton.modeBascule && bouton.enfonce && isEnabled())
			return PRESSED_ENABLED_FOCUSED_SELECTED_WINDOW_FOCUSED_STATE_SET;
		else
			return super.onCreateDrawableState(extraSpace);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// The custom background is only painted when the view has no Android background; when
		// pressed or pushed in, only fondEnfonce is drawn, and if it is null nothing is drawn
		// rather than fond.
		if (getBackground() == null && bouton.fond != null)
		{
			if (isPressed() || bouton.enfonce)
			{
				if (bouton.fondEnfonce != null)
					bouton.fondEnfonce.dessiner(canvas, this, null);
			}
			else
				bouton.fond.dessiner(canvas, this, null);
		}

		if (bouton.icone != null)
		{
			final byte gravity = BitUtils.extract(bouton.options, 16);
			drawCompoundIcon(canvas, bouton.icone, gravity);
			// With the icon at the left or right, the label is shifted away from it. Centred text
			// moves by half the icon width, rightwards for a left icon and leftwards for a right
			// icon; text aligned to the same side as the icon moves by the full width plus 3.
			// Example: a 24 px icon on the left of centred text gives a shift of 12.
			if (gravity == 3 || gravity == 5)
			{
				int iconMating = 0;
				if ((bouton.composant.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL)
				{
					iconMating = bouton.icone.getBounds().width() / 2;
					iconMating *= gravity == 5 ? -1 : 1;
				}
				else if ((bouton.composant.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT && gravity == 3)
				{
					iconMating = bouton.icone.getBounds().width() + 3;
				}
				else if ((bouton.composant.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT && gravity == 5)
				{
					iconMating = -bouton.icone.getBounds().width() - 3;
				}

				if (iconMating != 0)
				{
					canvas.save();
					try
					{
						canvas.translate(iconMating, 0);
						super.onDraw(canvas);
					}
					finally
					{
						canvas.restore();
					}
				}
				else
					super.onDraw(canvas);
			}
			else
				super.onDraw(canvas);
		}
		else
			super.onDraw(canvas);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
