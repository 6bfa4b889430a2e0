/*
 * Contract for objects that format text entering an InputField over a start-end range and keep a
 * value with a cursor position and length that can be reset.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.ihm.InputField;

public interface MaskHandler {

	String formatText(InputField field, String text, int start, int end);

	String formatTextWithOptions(InputField field, String text, int start, int end, boolean overwrite, boolean notifyChange);

	void setValue(String value);

	boolean isEmpty();

	int getCursorPosition();

	int getLength();

	void clear();
}
