/*
 * Input filter that passes text through StringUtils.normalize and then upper-cases the result.
 * Null text is returned unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.InputControl;

class AccentFreeUpperFilter implements InputFilter {

	final TextFieldHost host;

	AccentFreeUpperFilter(TextFieldHost host) {
		this.host = host;
	}

	@Override
	public String filter(String text, int position, InputControl field) {
		return text != null ? StringUtils.normalize(text).toUpperCase() : text;
	}
}
