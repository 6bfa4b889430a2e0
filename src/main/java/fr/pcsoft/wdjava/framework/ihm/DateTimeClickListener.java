/*
 * On click, when the field's state is 0, opens a time picker if the input type is 3 and a date
 * picker otherwise. The picker is seeded from the current mask value, and the chosen value is
 * written back into the field.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.ihm.datetime.DateTimeMask;
import fr.pcsoft.wdjava.framework.dialogue.DialogRunner;

class DateTimeClickListener implements View.OnClickListener
{
	final WDDateTimeEdit	dateTimeEdit;

	DateTimeClickListener(WDDateTimeEdit dateTimeEdit)
	{
		super();
		this.dateTimeEdit =dateTimeEdit;
	}

	@Override
	public void onClick(View v)
	{
		if (dateTimeEdit._getEtat() == 0) {
			// Saisie d'une heure
			if (dateTimeEdit.typeSaisie == 3) {
				WDHeure heure =DialogRunner.getInstance().choisirHeure(
						((DateTimeMask)dateTimeEdit.masqueSaisie).getHeure(), true, "");
				// A null choice leaves the field's current value untouched; the same check guards
				// the date branch.
				if (heure != null) {
					dateTimeEdit.setValeur(heure);
				}
			}
			else {
				WDDate date =DialogRunner.getInstance().choisirDate(((DateTimeMask)dateTimeEdit.masqueSaisie).getDate(), "");
				if (date != null) {
					dateTimeEdit.setValeur(date);
				}
			}
		}
	}
}
