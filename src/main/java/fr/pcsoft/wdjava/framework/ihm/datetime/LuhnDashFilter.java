/*
 * Input filter that shapes a single typed digit or dash into dash-separated groups of the field's
 * displayed text, blanking a character that would overflow its group. The displayed text is split
 * on dashes; the last piece is the group being typed into, and its index picks the length rule.
 * Typing the last digit of a group appends a dash and moves the shared
 * TextFieldHost.selectionRange past it. Completing the fourth group also appends a check digit.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.InputControl;

class LuhnDashFilter implements InputFilter {

	final TextFieldHost host;

	LuhnDashFilter(TextFieldHost host) {
		this.host = host;
	}

	@Override
	public String filter(String text, int position, InputControl field) {
		if (text.length() == 1) {
			char typed = text.charAt(0);
			// 45 is '-'. Other characters and longer text pass unchanged.
			if (Character.isDigit(typed) || typed == 45) {
				String displayed = field.getTexteAffiche();
				// The -1 limit keeps a trailing empty piece, so a display ending in a dash counts
				// as a new, empty group.
				String[] groups = displayed.split("-", -1);
				int groupIndex = groups.length - 1;
				int groupLength = groups[groupIndex].length();
				int digitCount;
				StringBuffer builder;
				switch (groupIndex) {
					case 0:
						// The first group holds at most 3 digits. Typing the 3rd appends the dash,
						// and the caret goes past both.
						if (groupLength == 3 && typed != 45) {
							text = "";
						} else if (Character.isDigit(typed) && groupLength == 2) {
							text = text + "-";
							TextFieldHost.selectionRange[0] = displayed.length() + 2;
							TextFieldHost.selectionRange[1] = displayed.length() + 2;
						}
						break;
					case 1:
						// The second group holds at most 5 digits, and the dash follows the 5th.
						if (groupLength == 5 && typed != 45) {
							text = "";
						} else if (Character.isDigit(typed) && groupLength == 4) {
							text = text + "-";
							TextFieldHost.selectionRange[0] = displayed.length() + 2;
							TextFieldHost.selectionRange[1] = displayed.length() + 2;
						}
						break;
					case 2:
						// The second and third groups together hold 8 digits; with 5 in the
						// second, the third takes 3.
						if (groupLength == 8 - groups[1].length() && typed != 45) {
							text = "";
						} else if (Character.isDigit(typed) && groupLength == 7 - groups[1].length()) {
							text = text + "-";
							TextFieldHost.selectionRange[0] = displayed.length() + 2;
							TextFieldHost.selectionRange[1] = displayed.length() + 2;
						}
						break;
					case 3:
						// The second to fourth groups hold 9 digits in all.
						if (groupLength == 9 - (groups[1].length() + groups[2].length()) && typed != 45) {
							text = "";
						} else if (Character.isDigit(typed) && groupLength == 8 - (groups[1].length() + groups[2].length())) {
							text = text + "-";
							builder = new StringBuffer();
							// The digit and dash are spliced in at position, and the dashes are
							// then removed to leave the digits to weigh.
							builder.append(displayed.substring(0, position));
							builder.append(text);
							builder.append(displayed.substring(position));
							String digits = StringUtils.replace(builder.toString(), "-", "");
							digitCount = digits.length();
							int sum = 0;

							// Weighted sum with weights 1 and 3 alternating
							int checkDigit;
							for (checkDigit = 0; checkDigit < digitCount; ++checkDigit) {
								char digit = digits.charAt(checkDigit);
								if (checkDigit % 2 == 0) {
									sum += Character.digit(digit, 10);
								} else {
									sum += Character.digit(digit, 10) * 3;
								}
							}

							// Example: digits 123456789012 sum to 92, so the check digit is 10 - 2
							// = 8. A sum ending in 0 gives 0.
							checkDigit = 10 - sum % 10;
							if (checkDigit == 10) {
								checkDigit = 0;
							}

							if (checkDigit != 10) {
								text = text + checkDigit;
							} else {
								text = text + "";
							}

							// The caret lands past the digit, the dash and the check digit,
							// counted from the end of the displayed text.
							TextFieldHost.selectionRange[0] = displayed.length() + text.length();
							TextFieldHost.selectionRange[1] = displayed.length() + text.length();
						}
						break;
					case 4:
						// The fifth group takes digits only.
						if (!Character.isDigit(typed)) {
							text = "";
						}
						break;
					default:
						break;
				}
			}
		}

		return text;
	}
}
