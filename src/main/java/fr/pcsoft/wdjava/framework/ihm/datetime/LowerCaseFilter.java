/*
 * Input filter that lower-cases typed text with String.toLowerCase under the default locale. Null
 * text is returned unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.ihm.InputControl;

class LowerCaseFilter implements InputFilter {

	final TextFieldHost host;

	LowerCaseFilter(TextFieldHost host) {
		this.host = host;
	}

	@Override
	public String filter(String text, int position, InputControl field) {
		return text != null ? text.toLowerCase() : text;
	}
}
