/*
 * Input filter that rebuilds text with a space before characters 4, 7 and 10, so 'ABCDEFGHIJKLM'
 * becomes 'ABC DEF GHI JKLM'.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.ihm.InputControl;

class TripleSpaceFilter implements InputFilter {

	final TextFieldHost host;

	TripleSpaceFilter(TextFieldHost host) {
		this.host = host;
	}

	@Override
	public String filter(String text, int position, InputControl field) {
		int length = text.length();
		// The extra capacity of 3 covers the at most three spaces added.
		StringBuffer buffer = new StringBuffer(length + 3);
		int written = 0;

		for (int index = 0; index < length; ++index) {
			char current = text.charAt(index);
			// A space before every third character, up to the ninth
			if (written > 0 && written % 3 == 0 && written <= 9) {
				buffer.append(' ');
			}

			buffer.append(current);
			++written;
		}

		return buffer.toString();
	}
}
