/*
 * Input filter that upper-cases text. When a single digit or space is typed, it may add a space
 * after it and move TextFieldHost.selectionRange past that space.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.InputControl;

class SpacedUpperCaseFilter implements InputFilter {

	final TextFieldHost host;

	SpacedUpperCaseFilter(TextFieldHost host) {
		this.host = host;
	}

	@Override
	public String filter(String text, int position, InputControl field) {
		String upper = text.toUpperCase();
		if (upper.length() == 1) {
			char typed = upper.charAt(0);
			if (Character.isDigit(typed) || typed == 32) {
				String displayed = field.getTexteAffiche();
				String compact = StringUtils.replace(displayed, " ", "");
				// Insert a space after every group of four characters
				if (compact.length() % 4 == 3 && compact.length() < 42) {
					upper = upper + " ";
					TextFieldHost.selectionRange[0] = displayed.length() + 2;
					TextFieldHost.selectionRange[1] = displayed.length() + 2;
				}
			}
		}

		return upper;
	}
}
