/*
 * Input filter that, when a single digit is typed into a field whose displayed text is 7 or 12
 * characters long, appends a check digit from StringUtils.computeCheckDigit over the displayed
 * text plus the new digit. It then writes the shared static TextFieldHost.selectionRange so the
 * appended character is selected.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.InputControl;

class DateCompletionFilter implements InputFilter {

	final TextFieldHost host;

	DateCompletionFilter(TextFieldHost host) {
		this.host = host;
	}

	@Override
	public String filter(String text, int position, InputControl field) {
		// Only single-character input is completed; longer text passes unchanged.
		if (text.length() == 1) {
			char typed = text.charAt(0);
			if (Character.isDigit(typed)) {
				String displayed = field.getTexteAffiche();
				// Example: displayed '1234567' and typed '8' give '8' plus the check digit of
				// '12345678', selecting positions 8 to 9.
				if (displayed.length() == 7 && typed > 47 && typed < 58) {
					text = text + StringUtils.computeCheckDigit(displayed + text);
					TextFieldHost.selectionRange[0] = 8;
					TextFieldHost.selectionRange[1] = 9;
				} else if (displayed.length() == 12 && typed > 47 && typed < 58) {
					text = text + StringUtils.computeCheckDigit(displayed + text);
					TextFieldHost.selectionRange[0] = 13;
					TextFieldHost.selectionRange[1] = 14;
				}
			}
		}

		return text;
	}
}
