package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;

import fr.pcsoft.wdjava.framework.ihm.focus.FieldNavigator;

/**
 * Réagit à la prise de focus du champ. <br>
 */
class FocusChangeListener implements View.OnFocusChangeListener 
{
	/**
	 * Champ associé
	 */
	final WDFocusableEdit	focusableEdit;

	FocusChangeListener(WDFocusableEdit focusableEdit)
	{
		super();
		this.focusableEdit =focusableEdit;
	}

	@Override
	public void onFocusChange(View arg0, boolean focus)
	{
		if (focus && !focusableEdit.isSaisissable()) {
			FieldNavigator.getInstance().focusNext();
		}
	}
}
