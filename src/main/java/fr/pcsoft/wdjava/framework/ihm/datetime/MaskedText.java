/*
 * Holds a mask string and the text displayed for it. '#' slots take digits, 'U' slots take letters
 * upper-cased, and a quote makes the next mask character a literal; other characters show as
 * literals. setRawText must run first, because it builds the display with '_' in each slot.
 * insertText then writes input into slots from a start offset, and replaceText rewrites from the
 * beginning.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import java.util.Arrays;

public class MaskedText {

	/**
	 * This array must stay sorted for Arrays.binarySearch; '#' (35) sorts before 'U' (85).
	 */
	private final char[] maskChars = new char[]{'#', 'U'};
	private final char escapeChar = '\'';
	private String rawText = "";
	private String displayText = "";
	private int cursorPosition = 0;

	// Returns the accepted character, or 4 when the mask rejects it
	private char matchMaskChar(char input, char maskChar) {
		char result;
		switch (maskChar) {
			case '#':
				if (Character.isDigit(input)) {
					result = input;
				} else {
					result = 4;
				}
				break;
			case 'U':
				if (Character.isLetter(input)) {
					result = Character.toUpperCase(input);
				} else {
					result = 4;
				}
				break;
			default:
				result = 4;
		}

		return result;
	}

	public String getDisplayText() {
		return this.displayText;
	}

	/**
	 * Walks the mask while counting escapes, so each mask index maps to a display index. Slots
	 * from start onward take input characters in order, and the first rejected one ends the call
	 * with display and cursor unchanged. After the input runs out, slots are reset to '_' until
	 * count slots in total are touched. Example: mask '##-##', insertText(0, 5, '12') gives
	 * '12-__' with the cursor at 2.
	 */
	public void insertText(int start, int count, String input) {
		int escapeCount = 0;
		int maskLength = this.rawText.length();
		StringBuffer buffer = new StringBuffer(this.displayText);
		int inputIndex = 0;

		for (int maskIndex = 0; maskIndex < maskLength; maskIndex++) {
			char maskChar = this.rawText.charAt(maskIndex);
			if (Arrays.binarySearch(this.maskChars, maskChar) <= -1) {
				// An escaped literal uses two mask characters but one display position
				if (maskChar == 39) {
					++escapeCount;
					++maskIndex;
				}
			} else if (maskIndex >= start) {
				if (inputIndex < input.length()) {
					char accepted = this.matchMaskChar(input.charAt(inputIndex), maskChar);
					if (accepted == 4) {
						return;
					}

					buffer.setCharAt(maskIndex - escapeCount, accepted);
					++inputIndex;
				} else {
					if (inputIndex >= count) {
						break;
					}

					buffer.setCharAt(maskIndex - escapeCount, '_');
					++inputIndex;
				}
			}
		}

		// The cursor is counted in mask characters and capped at the mask length.
		this.cursorPosition = Math.min(maskLength, input.length() + start);
		this.displayText = buffer.toString();
	}

	/**
	 * Example: mask "#'#U" gives '_#_', with the escaped '#' shown as a literal. A trailing lone
	 * quote adds nothing.
	 */
	public void setRawText(String mask) {
		this.rawText = mask;
		int length = mask.length();
		StringBuffer buffer = new StringBuffer(mask.length());
		int index = 0;

		while (index < length) {
			char current = mask.charAt(index);
			if (Arrays.binarySearch(this.maskChars, current) > -1) {
				buffer.append('_');
			} else if (current == 39) {
				++index;
				if (index < length) {
					buffer.append(mask.charAt(index));
				}
			} else {
				buffer.append(current);
			}

			++index;
		}

		this.displayText = buffer.toString();
	}

	/**
	 * Both strings become null, so setRawText must run again before insertText or replaceText.
	 */
	public void clear() {
		this.rawText = null;
		this.displayText = null;
	}

	public void replaceText(String input) {
		// Passing the display length as count clears every slot past the input back to '_'.
		this.insertText(0, this.displayText.length(), input);
	}

	public int getCursorPosition() {
		return this.cursorPosition;
	}
}
