/*
 * Horizontal scroll view of a WDFenetre that sends forward focus requests to the window's initial
 * focus, and leaves other directions to the standard descendant search.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Rect;
import android.widget.HorizontalScrollView;

class FenetreHorizontalScrollView extends HorizontalScrollView
{
	final WDFenetre fenetre;

	FenetreHorizontalScrollView(WDFenetre fenetre, Context context)
	{
		super(context);
		this.fenetre = fenetre;
	}

	@Override
	protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect)
	{
		if ((direction & FOCUS_FORWARD) != 0)
		{
			// On positionne le focus sur le 1er champ
			fenetre.focusInitial();
			return true;
		}
		else
			return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
	}
}
