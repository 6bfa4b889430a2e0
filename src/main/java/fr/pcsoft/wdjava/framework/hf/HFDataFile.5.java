package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.IOFailureException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDSerializableException;
import fr.pcsoft.wdjava.framework.hf.sql.SqlConversion;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * A data file that works through the remote handle when it is open (isOuvert) and otherwise builds
 * SQL text that it sends over a connection. The filter state lives in currentKey and filtreActif.
 */
public class HFDataFile extends WDDataAccess implements HFDataSource, HyperFileApi {
	private static final String[] strings;
	private static WDHF_Connexion connection;

	protected String nomConnexion = "";
	protected LinkedHashMap columns = new LinkedHashMap<>();
	protected Filtre currentKey = null;
	protected boolean filtreActif = false;
	protected HashMap cacheValeurs = null;
	protected boolean concatener = false;
	long handle;

	/**
	 * Returns the integer read from column 1 of the result. It returns -1 when there is no
	 * connection, when execution fails, or when no integer can be read, and errors are reported
	 * first in the last two cases.
	 */
	public int executeUpdate(HFField target, Object[] predicateFields, boolean excludeCurrentKey, Object excludeFieldTag) {
		WDHF_Connexion conn = this.getConnexion("", true, true);
		if (conn == null) {
			return -1;
		} else {
			StringBuffer sql = new StringBuffer(strings[3]);
			sql.append(target.getLogicalName());
			sql.append(strings[4]).append(this.buildDefaultSql((HFField)null, excludeCurrentKey));
			Object[] keyFields = this.getOrdreRubriques(target);
			// Conditions are only added when the target has ordered fields. Without them the
			// statement has no key, exclude or filter terms.
			if (keyFields != null && keyFields.length > 0) {
				sql.append(this.buildParameterList(keyFields, !excludeCurrentKey, predicateFields));
				if (excludeFieldTag != null) {
					sql.append(strings[2]);
					sql.append(this.buildFieldSqlWithPrefix(target, excludeFieldTag, 2, true, true, false));
				}

				// The active filter is only applied inside the key block, so a target with no
				// ordered fields ignores it.
				if (this.isFiltreActif() && target.isFilterable()) {
					sql.append(strings[2]).append(this.currentKey.getCondition());
				}
			}

			if (!conn.getDBAccess().execute(sql.toString(), true)) {
				this.reportConnectionError(conn, "");
				return -1;
			} else {
				Integer rows = conn.getDBAccess().readInteger(1, true);
				if (rows == null) {
					this.reportConnectionError(conn, "");
					return -1;
				} else {
					return rows;
				}
			}
		}
	}

	/**
	 * When the file is open, the remote count is used and a result of -1 shows the error but is
	 * still returned. When it is closed, a count query is run instead.
	 */
	public long fetchLongValue(int fetchMode, String value, HFField field, boolean fallbackToCache) {
		long result;
		if (this.isOuvert()) {
			result = -1L;
			try {
				result = this.getRemote().countRecords(this.handle, fetchMode);
				if (result == -1L) {
					HyperFileFunctions.showError(this.getRemote());
				}
			} catch (IOFailureException e) {
				WDErreurManager.handleError(e);
			} catch (WDSerializableException e) {
				WDErreurManager.handleException(e);
			}
		} else {
			WDHF_Connexion connection = this.getConnexion("", true, true);
			if (connection == null) {
				result = -1L;
			} else {
				String str = strings[84];
				String from = this.buildDefaultSql(field, true);
				String where = "";
				// value is dereferenced before field is checked, so it must not be null. An empty
				// value means no value condition. A value condition takes priority over the active
				// filter, and the filter is used only when fallbackToCache is set.
				if (!value.equals("") && field != null) {
					where = strings[45] + this.buildFieldSqlWithPrefix(field, value, 2, true, true, false);
				} else if (fallbackToCache && this.isFiltreActif()) {
					if (!this.currentKey.getCondition().equals("")) {
						where = strings[45] + this.currentKey.getCondition();
					}
				}

				str = connection.getDBAccess().buildQuery(str, from, where, "", -1);
				if (!connection.getDBAccess().execute(str, true)) {
					this.reportConnectionError(connection, "");
					return -1L;
				} else {
					Integer value2 = connection.getDBAccess().readInteger(1, true);
					if (value2 == null) {
						this.reportConnectionError(connection, "");
						result = -1L;
					} else {
						// The count is read as an int and widened to long.
						result = value2.intValue();
					}
				}
			}
		}

		return result;
	}

	/**
	 * When the file is open, this never returns null: a failed remote call shows the error and
	 * yields an empty WDChaine.
	 */
	public WDChaine callFunction(HFField field, String[] value) {
		WDChaine str = null;
		if (this.isOuvert()) {
			try {
				long h = field.getHandle();

				try {
					str = this.getRemote().buildCompositeValue(this.handle, h, value);
				} catch (IllegalArgumentException e) {
					// the field is not known to the remote side yet: register it and retry
					field.register(this.getRemote(), this.handle);
					str = this.getRemote().buildCompositeValue(this.handle, h, value);
				}
			} catch (IOFailureException e) {
				WDErreurManager.handleError(e);
				str = null;
			} catch (WDSerializableException e) {
				WDErreurManager.handleException(e);
				str = null;
			}

			if (str == null) {
				HyperFileFunctions.showError(this.getRemote());
				str = new WDChaine();
			}

			return str;
		} else {
			// encoded as prefix + name/value pairs, min/max markers replaced by the component bounds
			StringBuffer buffer = new StringBuffer(String.valueOf(HyperFileApi.COMPOSITE_PREFIX));
			// Extra values or extra components are dropped. For example, 3 values and 2 components
			// give 2 name/value pairs.
			int len = Math.min(value.length, field.getComponentCount());
			Iterator keyIterator = field.getComponentNames();

			for(int i = 0; i < len; ++i) {
				if (i > 0) {
					buffer.append(COMPONENT_SEPARATOR);
				}

				HFField frkField = (HFField)this.getField((String)keyIterator.next());
				// This writes back into the caller's array, so the caller sees the substituted
				// values.
				value[i] = value[i].replaceAll(String.valueOf(MIN_MARKER), frkField.getMinValue().toString());
				value[i] = value[i].replaceAll(String.valueOf(MAX_MARKER), frkField.getMaxValue().toString());
				buffer.append(frkField.getLogicalName()).append(VALUE_SEPARATOR).append(value[i]);
			}

			return new WDChaine(buffer.toString());
		}
	}

	/**
	 * Returns null when the rights check fails. concatener or checkRights == false skips that
	 * check. An unknown connection name is reported and falls back to the shared static
	 * connection.
	 */
	public WDHF_Connexion getConnexion(String connectionInfo, boolean connect, boolean checkRights) {
		WDHF_Connexion connexion = null;
		if (!checkRights || this.concatener || this.isOperationAllowed("", 3)) {
			if (!this.nomConnexion.equals("")) {
				WDHF_Connexion named = HFConnectionManager.getInstance().getConnexionByName(this.nomConnexion);
				if (named != null) {
					if (connect) {
						if (connectionInfo.equals("")) {
							// With no connection info, an already active connection is reused.
							// With info given, connecte is always called.
							if (named.isConnexionActive() || named.connecte(true, null)) {
								connexion = named;
							}
						} else if (named.connecte(true, connectionInfo)) {
							connexion = named;
						}
					} else {
						connexion = named;
					}
				} else {
					WDErreurManager.reportError(WDMSG.format(strings[64], this.nomConnexion));
					connexion = connection;
				}
			} else {
				connexion = connection;
			}
		}

		return connexion;
	}

	/**
	 * Returns null both when there is no cache and when the key is absent.
	 */
	public final CachedValue getCachedValue(Integer key) {
		return this.cacheValeurs == null ? null : (CachedValue)this.cacheValeurs.get(key);
	}

	@Override
	public final <T extends ObjetHF> T getColumn(String name) {
		return (T)this.columns.get(name);
	}

	public String buildValueFilter(HFField field, int comparisonOp, WDObjet value) {
		if (field != null) {
			if (field.isComposite()) {
				value = this.applyTransform(field, value);
			}
		}

		String ret;
		// Only a composite binary value on an open file goes through the remote binary filters.
		// For other operators the value falls back to its text form.
		if (field.isComposite() && value.isMemoBinaire() && this.isOuvert()) {
			try {
				long finfo = field.getHandle();
				try {
					if (comparisonOp == 1) {
						ret = this.getRemote().filterEqualBinary(this.handle, finfo, value.getDonneeBinaire());
					} else if (comparisonOp == 2) {
						ret = this.getRemote().filterGenericBinary(this.handle, finfo, value.getDonneeBinaire());
					} else {
						return this.buildArgsSql(field, comparisonOp, new String[]{value.getString()});
					}
				} catch (IllegalArgumentException e) {
					field.register(this.getRemote(), this.handle);
					if (comparisonOp == 1) {
						ret = this.getRemote().filterEqualBinary(this.handle, finfo, value.getDonneeBinaire());
					} else if (comparisonOp == 2) {
						ret = this.getRemote().filterGenericBinary(this.handle, finfo, value.getDonneeBinaire());
					} else {
						ret = null;
					}
				}
			} catch (IOFailureException e) {
				WDErreurManager.handleError(e);
				ret = null;
			} catch (WDSerializableException e) {
				WDErreurManager.handleException(e);
				ret = null;
			}

			// On failure the previous filter stays in place and null or "" is returned.
			if (ret == null || ret.equals("")) {
				HyperFileFunctions.showError(this.getRemote());
				return ret;
			}

			this.currentKey = new Filtre("", "", ret, null, null);
			this.filtreActif = true;
			return ret;
		}

		String text = value.getString();
		// A composite-encoded string is split back into one value per component.
		if (text.startsWith(String.valueOf(HyperFileApi.COMPOSITE_PREFIX))) {
			return this.buildArgsSql(field, comparisonOp, this.splitNames(text));
		}

		ret = this.buildArgsSql(field, comparisonOp, new String[]{value.getString()});
		return ret;
	}

	/**
	 * The component conditions are joined into one parenthesised condition. For operators 1 and 2
	 * on an open file, the raw values go to the remote filter instead of this SQL.
	 */
	public String buildArgsSql(HFField field, int comparisonOp, String[] fields) {
		StringBuffer sqlBuffer = new StringBuffer("(");
		if (field.isComposite()) {
			int len = Math.min(fields.length, field.getComponentCount());
			Iterator keyIterator = field.getComponentNames();
			for(int i = 0; i < len; ++i) {
				if (i > 0) {
					sqlBuffer.append(strings[2]);
				}

				sqlBuffer.append(this.buildFieldSql((HFField)this.getField((String)keyIterator.next()), fields[i], comparisonOp, true, false));
			}
		} else {
			sqlBuffer.append(this.buildFieldSql(field, fields[0], comparisonOp, true, false));
		}

		String ret;
		if (this.isOuvert()) {
			try {
				long finfo = field.getHandle();
				try {
					if (comparisonOp == 1) {
						ret = this.getRemote().filterEqual(this.handle, finfo, fields);
					} else if (comparisonOp == 2) {
						ret = this.getRemote().filterGeneric(this.handle, finfo, fields);
					} else {
						ret = this.getRemote().filterCondition(this.handle, sqlBuffer.append(")").toString());
					}
				} catch (IllegalArgumentException e) {
					field.register(this.getRemote(), this.handle);
					if (comparisonOp == 1) {
						ret = this.getRemote().filterEqual(this.handle, finfo, fields);
					} else if (comparisonOp == 2) {
						ret = this.getRemote().filterGeneric(this.handle, finfo, fields);
					} else {
						ret = this.getRemote().filterCondition(this.handle, sqlBuffer.append(")").toString());
					}
				}
			} catch (IOFailureException e) {
				WDErreurManager.handleError(e);
				ret = null;
			} catch (WDSerializableException e) {
				WDErreurManager.handleException(e);
				ret = null;
			}

			if (ret == null || ret.equals("")) {
				HyperFileFunctions.showError(this.getRemote());
				return ret;
			}

			this.currentKey = new Filtre("", "", ret, null, null);
			this.filtreActif = true;
		} else {
			// On a closed file, the SQL condition is stored as the filter and the field's physical
			// name is returned in place of a remote filter result.
			this.currentKey = new Filtre(sqlBuffer.append(")").toString(), "", field.getPhysicalName(), null, null);
			this.filtreActif = true;
			ret = field.getPhysicalName();
		}

		return ret;
	}

	public String buildFieldSql(HFField field, Object value, int comparisonOp, boolean allowRecordRef, boolean useLogicalName) {
		StringBuffer sb = new StringBuffer();
		String name;
		if (useLogicalName) {
			name = field.getLogicalName();
		} else {
			name = field.getPhysicalName();
		}

		sb.append(name);
		// A null value with allowRecordRef uses one form for equality and another for every other
		// operator.
		if (value == null && allowRecordRef) {
			if (comparisonOp == 1) {
				sb.append(strings[16]);
			} else {
				sb.append(strings[13]);
			}

			return sb.toString();
		} else {
			switch(comparisonOp) {
			case 1:
				sb.append(strings[14]);
				break;
			case 2:
			case 64:
				if (field.isExactMatchOnly()) {
					sb.append(strings[14]);
					break;
				}

				if (value != null) {
					// Column wrapping for base type 3 applies only when the file is closed.
					if (field.needsSqlConversion() && !this.isOuvert() && this.getConnexionActive()._getTypeBase() == 3) {
						sb = new StringBuffer(SqlConversion.wrapColumn(name, field.getSqlType()));
					}

					return sb.append(strings[15]).append(this.getOperand().formatValue(field, value.toString(), comparisonOp)).toString();
				}

				return sb.append(strings[16]).toString();
			case 4:
				sb.append(strings[11]);
				break;
			case 8:
				sb.append(strings[9]);
				break;
			case 16:
				sb.append(strings[10]);
				break;
			case 32:
				sb.append(strings[12]);
				break;
			default:
				break;
			}

			return sb.append(this.getOperand().formatValue(field, value, comparisonOp)).toString();
		}
	}

	/**
	 * Unlike buildFieldSql, operators other than 1, 2 and 64 choose their comparison by whether
	 * ascending matches the field's own order. Here the type-3 wrapping also applies whether or
	 * not the file is open.
	 */
	public String buildFieldSqlWithPrefix(HFField field, Object transformValue, int comparisonOp, boolean ascending, boolean allowRecordRef, boolean useLogicalName) {
		StringBuffer sb = new StringBuffer();
		String name;
		if (useLogicalName) {
			name = field.getLogicalName();
		} else {
			name = field.getPhysicalName();
		}

		sb.append(name);
		if (transformValue == null && allowRecordRef) {
			if (comparisonOp == 1) {
				sb.append(strings[16]);
			} else {
				sb.append(strings[13]);
			}

			return sb.toString();
		} else {
			if (comparisonOp == 1) {
				sb.append(strings[14]);
			} else if (comparisonOp == 2 || comparisonOp == 64) {
				if (!field.isPatternMatchAllowed()) {
					sb.append(strings[14]);
				} else {
					if (transformValue != null) {
						if (field.needsSqlConversion() && this.getConnexionActive()._getTypeBase() == 3) {
							sb = new StringBuffer(SqlConversion.wrapColumn(name, field.getSqlType()));
						}

						return sb.append(strings[15]).append(this.getOperand().formatValue(field, transformValue.toString(), comparisonOp)).toString();
					}

					return sb.append(strings[16]).toString();
				}
			} else {
				// the comparison direction depends on the sort order of the field
				if (ascending == field.isAscending()) {
					sb.append(strings[31]);
				} else {
					sb.append(strings[30]);
				}

				// Operators 16 and 32 get an extra suffix. All others get a single space.
				if (comparisonOp != 32 && comparisonOp != 16) {
					sb.append(" ");
				} else {
					sb.append(strings[32]);
				}
			}

			return sb.append(this.getOperand().formatValue(field, transformValue, comparisonOp)).toString();
		}
	}

	/**
	 * Both parameters are ignored, and the result is always the database name.
	 */
	public String buildDefaultSql(HFField field, boolean newRecord) {
		return this.getDatabaseName(true, (SqlOperand)null);
	}

	public String parseSqlTemplate(String sqlTemplate, int op, boolean ascending, boolean allowRecordRef, String[] args) {
		StringBuffer keyBuffer = new StringBuffer("");
		// The first character is the template prefix and is skipped. An empty template throws.
		String criteres = sqlTemplate.substring(1, sqlTemplate.length());
		String folderFilter = "";
		// a trailing min/max marker applies to every value of the template
		if (criteres.endsWith(String.valueOf(MIN_MARKER)) || criteres.endsWith(String.valueOf(MAX_MARKER))) {
			folderFilter = criteres.substring(criteres.length() - 1);
			criteres = criteres.substring(0, criteres.length() - 1);
		}

		String[] chaineTable = StringUtils.split(criteres, String.valueOf(COMPONENT_SEPARATOR));

		for(int c = 0; c < chaineTable.length; ++c) {
			// Each element must contain a value separator, because index 1 is read
			// unconditionally.
			String[] elementTable = StringUtils.split(chaineTable[c], String.valueOf(VALUE_SEPARATOR));
			if (c > 0) {
				keyBuffer.append(strings[2]);
			}

			HFField column = (HFField)this.getField(elementTable[0]);
			Object transformValue = column.convertValue(new WDChaine(elementTable[1]));
			if (!folderFilter.equals("")) {
				// The converted value becomes a string here so that the marker can be appended.
				transformValue = transformValue.toString() + folderFilter;
			}

			keyBuffer.append(this.buildFieldSqlWithPrefix(column, transformValue, op, ascending, allowRecordRef, false));
		}

		return keyBuffer.toString();
	}

}
