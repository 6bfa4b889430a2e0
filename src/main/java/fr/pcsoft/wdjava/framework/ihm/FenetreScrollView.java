/*
 * ScrollView owned by a window that hands forward focus requests to the window's own initial-focus
 * logic instead of searching descendants.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;

class FenetreScrollView extends ScrollView {
	final WDFenetre fenetre;

	FenetreScrollView(WDFenetre fenetre, Context context) {
		super(context);
		this.fenetre = fenetre;
	}
	
	@Override
	protected boolean onRequestFocusInDescendants(int direction,
			Rect previouslyFocusedRect) {
		boolean b = false;
		// Any forward request skips the default search, and true reports that focus was handled;
		// other directions fall back to ScrollView.
		if((direction & View.FOCUS_FORWARD)!= 0) {
			fenetre.focusInitial();
			b=true;
		}
		else {
			b = super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
		}
		return b;
	}
}
