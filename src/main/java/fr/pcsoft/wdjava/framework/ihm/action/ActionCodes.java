/*
 * Integer identifiers of the predefined actions, switched on by WDActionPredefinie, which
 * implements this interface. The values are not contiguous, and any id missing from that switch
 * raises an error there.
 */
package fr.pcsoft.wdjava.framework.ihm.action;

/**
 * Identifiants des actions prédéfinies.
 */
public interface ActionCodes
{
	int NOOP = 0;

	int CLOSE_WINDOW = 1;

	int QUIT_APPLICATION = 2;

	int OPEN_WINDOW = 3;

	int COPY = 9;

	int CUT = 10;

	int PASTE = 11;

	int CALL_PCODE = 15;

	int OPEN_FILE_DIALOG = 16;

	int SAVE_FILE_DIALOG = 17;

	int SELECT_FOLDER_DIALOG = 18;

	int FILE_PICK_DIALOG = 19;

	int RESET_FIELDS = 31;

	int SHOW_MESSAGE = 33;

	int SHOW_ACTIVITY_VIEW = 34;

	int CLIPBOARD_SET_TEXT = 21;

	int CLIPBOARD_ACTION = 20;

	int ACTIVITY_DISPLAY = 29;

	int CALL_PROCEDURE_ARGS = 1001;

	int TOGGLE_MAXIMIZE = 35;

	int RETURN_FALSE = 28;

	int CAPTURE_SCREEN = 27;

	int MAXIMIZE = 6;

	int RESTORE = 8;

	/**
	 * Takes the same path as CALL_PROCEDURE_ARGS: the first argument names the procedure, and the
	 * remaining arguments are passed to it.
	 */
	int CALL_PROCEDURE = 1000;

	int CLOSE_WITH_VALUE = 36;

	int ICONIZE = 7;
}
