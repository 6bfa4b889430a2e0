/*
 * Input filter that upper-cases typed text with String.toUpperCase under the default locale. Null
 * text is returned unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.ihm.InputControl;

class UpperCaseFilter implements InputFilter {

	final TextFieldHost host;

	UpperCaseFilter(TextFieldHost host) {
		this.host = host;
	}

	@Override
	public String filter(String text, int position, InputControl field) {
		return text != null ? text.toUpperCase() : text;
	}
}
