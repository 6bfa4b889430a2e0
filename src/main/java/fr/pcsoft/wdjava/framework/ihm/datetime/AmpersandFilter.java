/*
 * Input filter that asks StringUtils.replace to swap the ampersand in typed text for the digit 1.
 * Null text is returned unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.InputControl;

class AmpersandFilter implements InputFilter {

	final TextFieldHost host;

	AmpersandFilter(TextFieldHost host) {
		this.host = host;
	}

	@Override
	public String filter(String text, int position, InputControl field) {
		return text != null ? StringUtils.replace(text, "&", "1") : text;
	}
}
