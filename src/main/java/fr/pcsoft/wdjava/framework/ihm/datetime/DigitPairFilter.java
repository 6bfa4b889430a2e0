/*
 * Input filter that keeps only the digits of non-empty text and regroups them in pairs separated
 * by dots, with a lone leading digit when the count is odd. Empty text is returned as is, and text
 * without digits becomes empty.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.ihm.InputControl;

class DigitPairFilter implements InputFilter {

	final TextFieldHost host;

	DigitPairFilter(TextFieldHost host) {
		this.host = host;
	}

	@Override
	public String filter(String text, int position, InputControl field) {
		if (!text.equals("")) {
			StringBuffer result = new StringBuffer();
			int length = text.length();
			StringBuffer digits = new StringBuffer();

			int index;
			for (index = 0; index < length; ++index) {
				char current = text.charAt(index);
				if (Character.isDigit(current)) {
					digits.append(current);
				}
			}

			// Example: '12345' has 5 digits, so '1' and a dot come first, then '23.', then '45',
			// giving '1.23.45'. '1234' gives '12.34', and a single digit gives just that digit
			// with no dot.
			index = digits.length();
			boolean oddCount = false;
			// With an odd digit count the first digit stands alone
			if (index % 2 != 0) {
				result.append(digits.charAt(0));
				if (index > 1) {
					result.append('.');
				}

				oddCount = true;
			}

			for (int pairStart = oddCount ? 1 : 0; pairStart < index; pairStart += 2) {
				result.append(digits.charAt(pairStart));
				result.append(digits.charAt(pairStart + 1));
				if (pairStart + 2 < index) {
					result.append('.');
				}
			}

			text = result.toString();
		}

		return text;
	}
}
