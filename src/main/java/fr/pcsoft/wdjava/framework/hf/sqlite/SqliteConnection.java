/*
 * Wraps an Android SQLiteDatabase behind the SqlOperand contract. isSameSource opens or creates
 * the database, and checkOption runs a statement and, when asked, keeps its cursor in a field.
 * bindValues, sliceArray or getIntegerValue then read rows from that cursor and close it.
 * runStatement, executer and interroger compile statements; lier binds plain Java values and
 * bindArgs binds WDObjet arguments. SQLite failures are mostly not thrown but stored in the
 * inherited index and label fields as a code and message. Several methods first check through
 * needsQuotes that the database is open.
 */
package fr.pcsoft.wdjava.framework.hf.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.charset.ObjectHolder;
import fr.pcsoft.wdjava.framework.charset.SizeTable;
import fr.pcsoft.wdjava.framework.charset.StorageDirs;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.charset.ValueConverter;
import fr.pcsoft.wdjava.framework.debug.ErrorLogger;
import fr.pcsoft.wdjava.framework.exception.ErrorException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.hf.HFDataFile;
import fr.pcsoft.wdjava.framework.hf.HFField;
import fr.pcsoft.wdjava.framework.hf.HFSession;
import fr.pcsoft.wdjava.framework.hf.SqlOperand;
import fr.pcsoft.wdjava.framework.hf.SqlParams;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityRegistry;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.util.Iterator;

public class SqliteConnection extends SqlOperand {
	/**
	 * Message and SQL texts used throughout the class, each built once at class load by xorDecode
	 * and referred to only by array position.
	 */
	private static final String[] sqlStrings = new String[] {
		xorDecode(toDecodeChars("")),
		xorDecode(toDecodeChars("")),
		xorDecode(toDecodeChars("")),
		xorDecode(toDecodeChars("")),
		xorDecode(toDecodeChars("")),
		xorDecode(toDecodeChars("")),
		xorDecode(toDecodeChars("")),
		xorDecode(toDecodeChars("")),
		xorDecode(toDecodeChars("")),
		xorDecode(toDecodeChars("")),
		xorDecode(toDecodeChars("")),
		xorDecode(toDecodeChars("")),
		xorDecode(toDecodeChars("")),
		xorDecode(toDecodeChars("")),
		xorDecode(toDecodeChars("")),
		xorDecode(toDecodeChars("")),
		xorDecode(toDecodeChars("")),
		xorDecode(toDecodeChars("")),
		xorDecode(toDecodeChars("")),
		xorDecode(toDecodeChars("")),
		xorDecode(toDecodeChars("")),
		xorDecode(toDecodeChars("")),
		xorDecode(toDecodeChars(""))
	};

	/**
	 * Set by isSameSource and cleared by clearValue, isReadOnly and reset; needsQuotes reports
	 * whether it is non-null and open.
	 */
	private SQLiteDatabase database = null;
	/**
	 * Cursor kept by checkOption when keepCursor is true or the statement is a query; the reading
	 * methods close it and set it back to null.
	 */
	private Cursor cursor = null;
	/**
	 * Row id from the last insert run by runStatement with executeOnly false, returned boxed by
	 * getValue.
	 */
	private long lastInsertId = 0;

	/**
	 * Yields 70018 when the lowercased message starts with the text at position 14, otherwise 99;
	 * callers store the result in index.
	 */
	private static int toErrorCode(SQLiteException exception) {
		return exception.getMessage().toLowerCase().startsWith(sqlStrings[14]) ? 70018 : 99;
	}

	/**
	 * Maps a field type code to the matching Cursor getter; a SQL NULL column and the codes 99 and
	 * 100 give null, and any code not listed is read as a string.
	 */
	private Object readColumn(int column, int type) {
		Object output = null;
		if (!cursor.isNull(column)) {
			switch (type) {
				case 3: // '\003'
				case 4: // '\004'
				case 9: // '\t'
				case 36: // '$'
				case 37: // '%'
					output = cursor.getShort(column);
					break;
				case 41: // ')'
				case 7: // '\007'
					output = cursor.getDouble(column);
					break;
				case 38: // '&'
				case 26: // '\032'
				case 5: // '\005'
					output = cursor.getInt(column);
					break;
				case 27: // '\033'
				case 24: // '\030'
				case 25: // '\031'
					output = cursor.getLong(column);
					break;
				case 6: // '\006'
					output = cursor.getFloat(column);
					break;
				case 30: // '\036'
				case 28: // '\034'
					// Blob-typed codes are wrapped in a WDChaine built from the raw bytes.
					output = new WDChaine(cursor.getBlob(column));
					break;
				case 100: // 'd'
				case 99: // 'c'
					break;
				default:
					output = cursor.getString(column);
					break;
			}
		}
		return output;
	}

	/**
	 * Binds only WDObjet arguments, at 1-based positions, so it can run after lier without
	 * overwriting the plain values lier bound.
	 */
	private void bindArgs(SQLiteProgram statement, Object[] args) throws SQLiteException {
		int argCount = args.length;
		for (int i = 1; i <= argCount; i++) {
			if (args[i - 1] instanceof WDObjet) {
				byte[] data = null;
				boolean exists = false;
				if (((WDObjet) args[i - 1]).isMemoBinaire()) {
					data = ((WDObjet) args[i - 1]).getDonneeBinaire();
					exists = true;
				} else {
					String s = ((WDObjet) args[i - 1]).getString();
					try {
						data = FileUtils.readFileBytes(s, (ObjectHolder) null);
						exists = true;
					} catch (ErrorException e) {
						ErrorLogger.log(sqlStrings[5], e);
					}
				}
				// exists stays false only when the file read threw, so the string is bound as
				// bytes.
				if (!exists) {
					statement.bindBlob(i, ValueConverter.stringToBytes(((WDObjet) args[(i - 1)]).getString()));
				} else if (data == null || data.length <= 0) {
					statement.bindNull(i);
				} else {
					statement.bindBlob(i, data);
				}
			}
		}
	}

	/**
	 * Lie chaque valeur selon son type : null, Long/Integer, Double, byte[], texte ; une valeur WDObjet est
	 * laissée à bindArgs (memo binaire).
	 */
	private static void lier(SQLiteProgram program, Object[] args) {
		for (int i = 1; i <= args.length; i++) {
			Object arg = args[i - 1];
			if (arg == null) {
				program.bindNull(i);
			} else if (arg instanceof Long || arg instanceof Integer) {
				program.bindLong(i, ((Number) arg).longValue());
			} else if (arg instanceof Double) {
				program.bindDouble(i, (Double) arg);
			} else if (arg instanceof byte[]) {
				program.bindBlob(i, (byte[]) arg);
			} else if (!(arg instanceof WDObjet)) {
				// Types not handled above, such as Float or Short, are bound through their
				// toString text.
				program.bindString(i, arg.toString());
			}
		}
	}

	/**
	 * Exécute une requête SELECT aux paramètres liés selon leur type ; l'appelant ferme le curseur.
	 */
	public Cursor interroger(String sql, final Object[] args) {
		// Binding happens inside the cursor factory because the SQLiteQuery is only available
		// there; the selection arguments passed to rawQueryWithFactory are null, so all parameters
		// come from args.
		return database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
			@Override
			public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String table, SQLiteQuery query) {
				lier(query, args);
				bindArgs(query, args);
				return new SQLiteCursor(driver, table, query);
			}
		}, sql, null, null);
	}

	/**
	 * Exécute un ordre aux paramètres liés selon leur type.
	 * @return le rowid de l'enregistrement ajouté par un INSERT, sinon le nombre de lignes touchées
	 */
	public long executer(String sql, Object[] args) {
		SQLiteStatement statement = database.compileStatement(sql);
		try {
			lier(statement, args);
			bindArgs(statement, args);
			// The INSERT test is case-sensitive and has no trimming, so a lowercase or indented
			// insert is run through executeUpdateDelete and returns a row count.
			return sql.startsWith("INSERT") ? statement.executeInsert() : statement.executeUpdateDelete();
		} finally {
			statement.close();
		}
	}

	/**
	 * Works in place on the given array: position i is XORed with a key chosen by i % 5 (93, 31,
	 * 125, 35, then 87), so index 7 uses 125. The result is interned.
	 */
	private static String xorDecode(char[] chars) {
		int l = chars.length;
		for (int i = 0; l > i; i++) {
			int k = 87;
			switch (i % 5) {
				case 0:
					k = 93;
					break;
				case 1:
					k = 31;
					break;
				case 2:
					k = 125;
					break;
				case 3:
					k = 35;
					break;
			}

			chars[i] = (char) (k ^ chars[i]);
		}

		return new String(chars).intern();
	}

	/**
	 * A one-character input gets an extra XOR with 87 before xorDecode applies its own key.
	 */
	private static char[] toDecodeChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 87);
		}
		return chars;
	}

	@Override
	public int count() {
		// Returns the error code last stored by a failing SQLite call.
		return index;
	}

	/**
	 * Reads every remaining row of the kept cursor into params, one array per row indexed by field
	 * index. It returns the row count, or -1 after a SQLite error, and always closes the cursor.
	 */
	@Override
	public int bindValues(HFDataFile dataFile, SqlParams params) {
		if (!needsQuotes()) {
			ErrorLogger.log(sqlStrings[13]);
			return 0;
		}
		if (cursor == null || cursor.isClosed()) {
			ErrorLogger.log(sqlStrings[11]);
			return 0;
		}
		int ii = 0;
		try {
			int totalSize = 0;

			while (cursor.moveToNext()) {
				Object[] array = new Object[dataFile.getRubriques().size()];
				int rowSize = 0;
				int skipped = 0;
				Iterator hfFieldIterator = dataFile.getRubriques().values().iterator();
				while (hfFieldIterator.hasNext()) {
					HFField hfField = (HFField) hfFieldIterator.next();
					if (hfField.isExcluded()) {
						skipped++;
					} else {
						int currentAbsoluteIndex = hfField.getIndex();
						// Excluded fields have no column in the result, so the column is the field
						// index minus the excluded fields met so far; with field 1 excluded, field
						// 2 reads column 1.
						int column = currentAbsoluteIndex - skipped;
						switch (hfField.getType()) {
							default:
								String string = cursor.getString(column);
								array[currentAbsoluteIndex] = string;
								rowSize = (int) (rowSize + SizeTable.sizeOfString(string));
								break;
							case 99: {
								break;
							}
							case 3:
							case 4:
							case 9:
							case 36:
							case 37: {
								array[currentAbsoluteIndex] = cursor.getShort(column);
								rowSize = (int) (rowSize + 16);
								break;
							}
							case 26:
							case 5:
							case 38: {
								array[currentAbsoluteIndex] = cursor.getInt(column);
								rowSize = (int) (rowSize + 16);
								break;
							}
							case 27:
							case 24:
							case 25: {
								array[currentAbsoluteIndex] = cursor.getLong(column);
								rowSize = (int) (rowSize + 16);
								break;
							}
							case 100: {
								array[currentAbsoluteIndex] = cursor.getDouble(column);
								rowSize = (int) (rowSize + 16);
								break;
							}
							case 7:
							case 41: {
								array[currentAbsoluteIndex] = cursor.getDouble(column);
								rowSize = (int) (rowSize + 16);
								break;
							}
							case 28:
							case 30: {
								WDChaine wdChaine = new WDChaine(cursor.getBlob(column));
								array[currentAbsoluteIndex] = wdChaine;
								rowSize = (int) (rowSize + wdChaine.sizeOf());
								break;
							}
							case 6: {
								array[currentAbsoluteIndex] = cursor.getFloat(column);
								rowSize = (int) (rowSize + 16);
								break;
							}
						}
						// A SQL NULL column overrides whatever the getter returned and stores
						// null.
						if (cursor.isNull(column)) {
							array[currentAbsoluteIndex] = null;
							rowSize = 0;
						}
					}
				}
				params.addRow(array, ii);
				ii++;
				totalSize = rowSize + totalSize;
			}
			if (totalSize != 0 && ii != 0) {
				// rows per block, derived from the average row size and kept between 10 and 500
				params.setRowsPerFetch((int) Math.min(500.0F, Math.max(10.0F, 943718.4f / (totalSize / ii))));
			}
		} catch (IllegalStateException ex) {
			WDErreurManager.throwError(new String[] {
				WDMSG.formatText(sqlStrings[12], dataFile.getName())
			});
		} catch (SQLiteException ex) {
			index = toErrorCode(ex);
			label = ex.getLocalizedMessage();
			ii = -1;
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
		return ii;
	}

	@Override
	public Integer getIntegerValue(int col, boolean closeCursor) {
		// col arrives 1-based and the Cursor API is 0-based.
		col -= 1;
		if (!needsQuotes()) {
			ErrorLogger.log(sqlStrings[10]);
			// Without an open database or cursor the result is 0, while a missing row or a SQLite
			// error gives null.
			return 0;
		} else if (cursor == null || cursor.isClosed()) {
			ErrorLogger.log(sqlStrings[9]);
			return 0;
		} else {
			try {
				if (cursor.moveToNext())
					return new Integer(cursor.getInt(col));
			} catch (SQLiteException ex) {
				index = toErrorCode(ex);
				label = ex.getLocalizedMessage();
			} finally {
				if (closeCursor && cursor != null) {
					cursor.close();
					cursor = null;
				}
			}
		}
		return null;
	}

	@Override
	public Object convertValue(Object value, int type) {
		return SchemaTextBuilder.convertValue(value, type);
	}

	@Override
	public String quoteText(String text) {
		return SchemaTextBuilder.prefixText(text);
	}

	@Override
	public String combineNames(String first, String second) {
		// The second name is ignored and the first returned unchanged.
		return first;
	}

	@Override
	public String buildFunction(String first, String second, String third, String fourth, int mode) {
		return SchemaTextBuilder.buildSpec(first, second, third, fourth, mode);
	}

	@Override
	public String buildRange(String first, String second, String third, String fourth, long start, long end, String extra, boolean flag) {
		return SchemaTextBuilder.buildExtendedSpec(first, second, third, fourth, start, end, extra, flag);
	}

	@Override
	public boolean isApplicable(HFDataFile dataFile, HFField field) {
		return true;
	}

	@Override
	public boolean hasFlag(String sql, int mode) {
		// Both this and matchPattern run with executeOnly true, so no insert id is recorded.
		return runStatement(sql, null, mode, true);
	}

	@Override
	public boolean matchPattern(String sql, int mode, Object[] args) {
		return runStatement(sql, args, mode, true);
	}

	/**
	 * Opens the connection and reports success. Any database already open is closed first, and a
	 * SQLite failure while opening is raised as a framework error.
	 */
	@Override
	public boolean isSameSource(String fileName, String user, String password, String databaseName, String options) {
		String s = databaseName;
		try {
			if (database != null) {
				ErrorLogger.log(sqlStrings[21]);
				database.close();
			}
			// An empty database name is replaced by the application name turned into an identifier
			// plus a fixed suffix.
			if (databaseName.equals("")) {
				s = ValueConverter.toIdentifier(WDProjet.getInstance().getNomApplication(), false) + sqlStrings[18];
			}
			// A non-empty file name that differs from the database name is treated as a path,
			// after the placeholder text is replaced by the session label without its trailing
			// separator.
			if (!s.equalsIgnoreCase(fileName) && !fileName.equals("")) {
				String path = StringUtils.replace(fileName, sqlStrings[19], FileUtils.trimTrailingSeparator(HFSession.get().getLabel()));
				File file = FileUtils.toFile(path);
				// A relative path that does not exist as given is resolved under the app data
				// directory.
				if (!file.exists() && path.length() > 0 && path.charAt(0) != File.separatorChar) {
					file = new File(FileUtils.withTrailingSeparator(StorageDirs.getDataDir().getPath()) + path);
				}
				// The file and its parent directories are created before opening, and an error is
				// raised if creation does not succeed.
				if (!file.exists()) {
					boolean created = false;
					try {
						file.getParentFile().mkdirs();
						created = file.createNewFile();
					} catch (Exception ex) {
						ErrorLogger.log(sqlStrings[17], ex);
					}
					if (created == false) {
						WDErreurManager.throwError(WDMSG.formatText(sqlStrings[16], file.getPath()));
					}
				}
				database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.OPEN_READWRITE);
			} else {
				// The lowercased identifier form is used when a file of that name already exists
				// in the data directory; otherwise the name is kept as is.
				String lowerName = ValueConverter.toLowerIdentifier(s);
				if (new File(StorageDirs.getDataDir(), lowerName).exists()) {
					s = lowerName;
				}
				// Opens through the current activity with mode 0.
				database = ActivityRegistry.getCurrentActivity().openOrCreateDatabase(s, 0, null);
			}
			alias = s;
		} catch (SQLiteException ex) {
			WDErreurManager.throwError(WDMSG.formatText(sqlStrings[20], "", s) + "\n" + WDMSG.formatMessage(sqlStrings[4], s, "", ex.getMessage()));
		}
		return database != null;
	}

	@Override
	public boolean checkOption(String sql, boolean keepCursor) {
		if (!needsQuotes()) {
			ErrorLogger.log(sqlStrings[1]);
			return false;
		}
		try {
			Cursor c = null;
			try {
				// Runs rawQuery when keepCursor is true or the trimmed, uppercased text starts
				// with the first stored prefix; otherwise execSQL is used and no cursor exists.
				if (!(!keepCursor && !sql.trim().toUpperCase().startsWith(sqlStrings[0]))) {
					cursor = (c = database.rawQuery(sql, null));
				} else {
					database.execSQL(sql);
				}
			} finally {
				// When the cursor is not kept it is closed at once, so a query run this way only
				// checks that the SQL runs.
				if (!keepCursor && c != null) {
					cursor = null;
					c.close();
				}
			}
			clearState();
			return true;
		} catch (SQLiteException ex) {
			index = toErrorCode(ex);
			label = ex.getLocalizedMessage();
		}
		return false;
	}

	@Override
	public boolean matchesAny(String sql, Object[] args) {
		return runStatement(sql, args, 0, false);
	}

	/**
	 * Compiles sql, binds WDObjet arguments through bindArgs, and either executes it or runs it as
	 * an insert, storing the new row id. Errors are stored in index and label and give false; the
	 * statement is always closed.
	 */
	public boolean runStatement(String sql, Object[] args, int mode, boolean executeOnly) {
		if (!needsQuotes()) {
			ErrorLogger.log(sqlStrings[1]);
			return false;
		}
		SQLiteStatement sqLiteStatement = null;
		try {
			sqLiteStatement = database.compileStatement(sql);
			if (args != null && args.length > 0) {
				bindArgs(sqLiteStatement, args);
			}
			if (executeOnly) {
				sqLiteStatement.execute();
			} else {
				lastInsertId = sqLiteStatement.executeInsert();
			}
		} catch (SQLiteException ex) {
			index = toErrorCode(ex);
			label = ex.getLocalizedMessage();
			return false;
		} finally {
			if (sqLiteStatement != null) {
				sqLiteStatement.close();
			}
		}
		clearState();
		return true;
	}

	@Override
	public boolean containsAll(String[] statements) {
		// Runs each statement without keeping a cursor and stops at the first failure; an empty
		// array gives true.
		boolean result = false;
		int i = statements.length;
		for (int j = 0; ; j++) {
			if (j >= i) {
				result = true;
				break;
			}
			if (!checkOption(statements[j], false))
				break;
		}
		return result;
	}

	@Override
	public Object[] sliceArray(Object[] fields, int size, int rowIndex) {
		if (!needsQuotes()) {
			ErrorLogger.log(sqlStrings[10]);
			return null;
		} else if (cursor != null && !cursor.isClosed()) {
			Object[] output = null;
			try {
				int pos = 0;
				boolean hasNext = true;
				while (hasNext && pos < rowIndex) {
					hasNext = cursor.moveToNext();
					pos++;
				}
				if (hasNext && pos >= rowIndex) {
					output = new Object[size];
					int hiddenCount = 0;
					for (int fieldIdx = 0; fieldIdx < fields.length; fieldIdx++) {
						HFField field = (HFField) fields[fieldIdx];
						if (field.isExcluded()) {
							hiddenCount++;
						} else {
							int colIdx = field.getIndex() - hiddenCount;
							output[field.getIndex()] = readColumn(colIdx, field.getType());
						}
					}
				}
			} catch (SQLiteException ex) {
				index = toErrorCode(ex);
				label = ex.getLocalizedMessage();
				return null;
			} finally {
				if (cursor != null) {
					cursor.close();
					cursor = null;
				}
			}
			clearState();
			return output;
		} else {
			ErrorLogger.log(sqlStrings[9]);
			return null;
		}
	}

	@Override
	public String[] getColumnNames(HFDataFile dataFile) {
		return SchemaTextBuilder.buildFieldList(dataFile);
	}

	@Override
	public long measure(HFDataFile dataFile, HFField field) {
		long output = -1;
		if (!needsQuotes()) {
			ErrorLogger.log(sqlStrings[1]);
			return output;
		}
		SQLiteStatement sqLiteStatement = null;
		try {
			StringBuffer stringBuffer = new StringBuffer();
			stringBuffer.append(sqlStrings[6]).append(field.getName()).append(sqlStrings[7]).append(dataFile.getDatabaseName(true, this));
			sqLiteStatement = database.compileStatement(stringBuffer.toString());
			// The single long from the query is returned plus one; -1 means no open database or a
			// SQLite error.
			output = sqLiteStatement.simpleQueryForLong() + 1;
		} catch (SQLiteException ex) {
			index = toErrorCode(ex);
			label = ex.getLocalizedMessage();
		} finally {
			if (sqLiteStatement != null) {
				sqLiteStatement.close();
			}
		}
		return output;
	}

	@Override
	public String getEscapeClause() {
		return sqlStrings[2];
	}

	@Override
	public String buildFragment(HFDataFile dataFile, HFField field) {
		return SchemaTextBuilder.describeField(dataFile, field);
	}

	@Override
	public boolean needsQuotes() {
		return database != null && database.isOpen();
	}

	@Override
	public String getSeparator() {
		return "";
	}

	@Override
	public void reset() {
		super.reset();
		// An open database is closed through isReadOnly before both fields are dropped.
		if (isNumeric()) {
			isReadOnly();
		}
		cursor = null;
		database = null;
	}

	@Override
	public String getTitle() {
		return sqlStrings[22];
	}

	@Override
	public boolean isNumeric() {
		return needsQuotes();
	}

	@Override
	public boolean isTransactionActive() {
		return needsQuotes() && database.inTransaction();
	}

	@Override
	public boolean isNullable() {
		return true;
	}

	@Override
	public boolean isDirty() {
		boolean committed = false;
		// Commits: the open transaction is marked successful before it is ended. Returns true only
		// when that happened without an IllegalStateException.
		if (database.inTransaction()) {
			try {
				database.setTransactionSuccessful();
				database.endTransaction();
				committed = true;
			} catch (IllegalStateException ex) {
				ErrorLogger.log(sqlStrings[15], ex);
			}
		}
		return committed;
	}

	@Override
	public Object getValue() {
		return new Long(lastInsertId);
	}

	/**
	 * Closes the cursor and then the database and clears both fields; a SQLite error while closing
	 * is raised as a framework error.
	 */
	@Override
	public void clearValue() {
		try {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
			if (database != null) {
				database.close();
				database = null;
			}
		} catch (SQLiteException ex) {
			WDErreurManager.throwError(WDMSG.getFormattedText(sqlStrings[3]) + "\n" + WDMSG.formatMessage(sqlStrings[4], "", String.valueOf(0), ex.getMessage()));
		}
	}

	@Override
	public boolean isValid() {
		boolean rolledBack = false;
		// Ends the transaction without marking it successful, so SQLite rolls it back.
		if (database.inTransaction()) {
			try {
				database.endTransaction();
				rolledBack = true;
			} catch (IllegalStateException ex) {
				ErrorLogger.log(sqlStrings[15], ex);
			}
		}
		return rolledBack;
	}

	@Override
	public boolean isReadOnly() {
		// The cursor is closed before the database so no open cursor is left on a closed
		// connection.
		if (cursor != null) {
			cursor.close();
			cursor = null;
		}
		if (needsQuotes()) {
			database.close();
		} else {
			ErrorLogger.log(sqlStrings[8]);
		}
		// True when the database is no longer open; only then is the reference dropped.
		boolean bool = true ^ needsQuotes();
		if (bool) {
			database = null;
		}
		return bool;
	}

	@Override
	public boolean isOptional() {
		return true;
	}

	@Override
	public boolean isHidden() {
		boolean open = true;
		try {
			// Starts a transaction for isDirty or isValid to end later; false if the database
			// refused with an IllegalStateException.
			database.beginTransaction();
		} catch (IllegalStateException ex) {
			ErrorLogger.log(sqlStrings[15], ex);
			open = false;
		}
		return open;
	}

}
