/*
 * Turns a parsed query description (a Requete tree of clauses and elements) into one SQL string,
 * for SELECT, INSERT, UPDATE and DELETE queries. requeteToSql is the entry point: it stores the
 * query and the parameter map, then calls one build method per statement type. Each clause and
 * element renders itself through getCodeSQL(this), which calls back into the matching xxxToSql
 * method here. The builder keeps shared state while it renders: the current query, the current
 * clause and the parameters. rubriqueToSql and formatOperand depend on that state, so each clause
 * method sets the current clause before it renders its children. Keywords, identifier quoting,
 * value formatting and LIKE escaping all come from the SqlOperand context.
 */
package fr.pcsoft.wdjava.framework.hf.requete;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.ValueConverter;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.debug.ErrorLogger;
import fr.pcsoft.wdjava.framework.hf.EmptySqlOperand;
import fr.pcsoft.wdjava.framework.hf.HFDataFile;
import fr.pcsoft.wdjava.framework.hf.HFField;
import fr.pcsoft.wdjava.framework.hf.HFSession;
import fr.pcsoft.wdjava.framework.hf.SqlOperand;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Keeps per-query state in fields, so one instance renders one query tree at a time; calls made
 * from the same tree during rendering share that state.
 */
public class RequeteSqlBuilder implements TokenCodes {
	/**
	 * SQL fragments and error message texts, selected by index throughout the class and built once
	 * at class load through prepareChars and decryptChars. Some indexes are shared: token 8 is
	 * placed between list items in every clause, and token 3 is the message logged when an item
	 * yields no SQL.
	 */
	private static final String[] sqlTokens = new String[] { decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")), decryptChars(prepareChars("")),
			decryptChars(prepareChars("")), decryptChars(prepareChars("")) };
	/**
	 * Query being rendered; selectToSql and orderByToSql read its Limit clause, and requeteToSql
	 * saves and restores it around each call.
	 */
	private WDDescRequeteWDR.Requete requete = null;
	/**
	 * Builder of the statement being assembled, replaced by each build method and exposed through
	 * getOutput.
	 */
	private StringBuilder output = null;
	/**
	 * Clause whose elements are being rendered; rubriqueToSql uses it to choose between a bare
	 * column name, a file-qualified name or an ORDER BY position.
	 */
	private WDDescRequeteWDR.Clause currentClause = null;
	/**
	 * Source of keywords, identifier quoting, value formatting and LIKE escaping for the target
	 * database.
	 */
	private SqlOperand context = null;
	/**
	 * Parameter values by name, read by parametreToSql; it stays null until requeteToSql receives
	 * a non-null map.
	 */
	private Map<String, WDObjet> parameters = null;

	/**
	 * The context is fixed at construction; reset clears it, so an instance cannot render again
	 * after reset.
	 */
	public RequeteSqlBuilder(SqlOperand _context) {
		this.context = _context;
	}

	/**
	 * Renders the Delete clause, then appends the Where clause when it yields SQL; a missing
	 * Delete clause throws.
	 */
	private final String buildDelete(WDDescRequeteWDR.Requete _requete) throws WDInvalidSQLException {
		StringBuilder local_sb = new StringBuilder();
		setOutput(local_sb);
		String local_str = null;
		WDDescRequeteWDR.Delete local_delete = _requete.getClause(WDDescRequeteWDR.Delete.class);
		if (local_delete == null) {
			throw new WDInvalidSQLException(sqlTokens[53]);
		}
		local_str = local_delete.getCodeSQL(this);
		local_sb.append(local_str);
		WDDescRequeteWDR.Where local_where = _requete.getClause(WDDescRequeteWDR.Where.class);
		if (local_where != null) {
			local_str = local_where.getCodeSQL(this);
			if (local_str != null) {
				local_sb.append(' ').append(local_str);
			}
		}
		// The builder always holds the Delete text at this point, so the null branch applies only
		// if that text is empty.
		return local_sb.length() > 0 ? local_sb.toString() : null;
	}

	/**
	 * Builds an INSERT from the Insert clause (the target) and the Set clause, which lists columns
	 * and values in alternating order.
	 */
	private final String buildInsert(WDDescRequeteWDR.Requete _requete) throws WDInvalidSQLException {
		StringBuilder local_sb = new StringBuilder();
		setOutput(local_sb);
		String local_str = null;
		WDDescRequeteWDR.Insert local_insert = _requete.getClause(WDDescRequeteWDR.Insert.class);
		if (local_insert == null) {
			throw new WDInvalidSQLException(sqlTokens[40]);
		}
		local_str = local_insert.getCodeSQL(this);
		local_sb.append(local_str);
		WDDescRequeteWDR.Set local_set = _requete.getClause(WDDescRequeteWDR.Set.class);
		if (local_set == null) {
			throw new WDInvalidSQLException(sqlTokens[30]);
		}
		int local_nbelem = local_set.getNbElement();
		// Elements must come as column/value pairs, so an odd count is rejected before the loop
		// reads element rub+1.
		if (local_nbelem % 2 != 0) {
			throw new WDInvalidSQLException(sqlTokens[41]);
		}
		StringBuilder local_sbFields = new StringBuilder();
		StringBuilder local_sbValues = new StringBuilder();
		int local_nbValids = 0;
		// The index advances twice per pass: once in getElementAt(rub++) and once in the for
		// header. For example, four elements give the pairs (0,1) and (2,3).
		for (int rub = 0; rub < local_nbelem; ++rub) {
			WDDescRequeteWDR.Element local_rubElem = local_set.getElementAt(rub++);
			WDDescRequeteWDR.Element local_valElem = local_set.getElementAt(rub);
			// With Insert as the current clause, rubriqueToSql renders the column as a bare quoted
			// name without a file prefix; Set is then set so that the value renders in its own
			// clause.
			setCurrentClause(local_insert);
			String local_rub = local_rubElem.getCodeSQL(this);
			setCurrentClause(local_set);
			String local_val = local_valElem.getCodeSQL(this);
			// A pair is dropped when either side yields null, such as a parameter with no value,
			// so the column and value lists stay aligned.
			if (local_rub != null && local_val != null) {
				// The first kept pair opens both lists with a parenthesis and later pairs add the
				// separator first; for columns a and b the result is "(a" plus the separator plus
				// "b".
				if (local_nbValids++ > 0) {
					local_sbFields.append(sqlTokens[8]);
					local_sbValues.append(sqlTokens[8]);
				} else {
					local_sbFields.append('(');
					local_sbValues.append('(');
				}
				local_sbFields.append(local_rub);
				local_sbValues.append(formatOperand(local_valElem, local_val, local_rubElem));
			}
		}
		if (local_nbValids > 0) {
			// The lists are closed and joined with token 42 only when at least one pair survived;
			// with none, only the Insert text is returned.
			local_sb.append(' ').append(local_sbFields).append(')').append(sqlTokens[42]).append(local_sbValues).append(')');
		}
		return local_sb.length() > 0 ? local_sb.toString() : null;
	}

	/**
	 * Renders SELECT, FROM and the optional WHERE, GROUP BY, HAVING, ORDER BY and LIMIT clauses in
	 * that order. It then wraps the result for an alias, a subquery type or UNION members, and
	 * removes one pair of outer parentheses.
	 */
	private final String buildSelect(WDDescRequeteWDR.Requete _requete) throws WDInvalidSQLException {
		StringBuilder local_sb = new StringBuilder();
		setOutput(local_sb);
		String local_str = null;
		WDDescRequeteWDR.Select local_select = _requete.getClause(WDDescRequeteWDR.Select.class);
		if (local_select == null) {
			throw new WDInvalidSQLException(sqlTokens[32]);
		}
		local_str = local_select.getCodeSQL(this);
		local_sb.append(local_str);
		WDDescRequeteWDR.From local_from = _requete.getClause(WDDescRequeteWDR.From.class);
		if (local_from == null) {
			throw new WDInvalidSQLException(sqlTokens[37]);
		}
		local_str = local_from.getCodeSQL(this);
		local_sb.append(' ').append(local_str);
		WDDescRequeteWDR.Where local_where = _requete.getClause(WDDescRequeteWDR.Where.class);
		if (local_where != null) {
			local_str = local_where.getCodeSQL(this);
			if (local_str != null) {
				local_sb.append(' ').append(local_str);
			}
		}
		WDDescRequeteWDR.GroupBy local_groupBy = _requete.getClause(WDDescRequeteWDR.GroupBy.class);
		if (local_groupBy != null) {
			local_str = local_groupBy.getCodeSQL(this);
			if (local_str != null) {
				local_sb.append(' ').append(local_str);
			}
		}
		WDDescRequeteWDR.Having local_having = _requete.getClause(WDDescRequeteWDR.Having.class);
		if (local_having != null) {
			local_str = local_having.getCodeSQL(this);
			if (local_str != null) {
				local_sb.append(' ').append(local_str);
			}
		}
		WDDescRequeteWDR.OrderBy local_orderBy = _requete.getClause(WDDescRequeteWDR.OrderBy.class);
		// With UNION members, ORDER BY is held back here and appended after the last member, so it
		// follows the whole union instead of the first SELECT.
		if (local_orderBy != null && _requete.getNbRequetesUnion() == 0) {
			local_str = local_orderBy.getCodeSQL(this);
			if (local_str != null) {
				local_sb.append(' ');
				// Records the start and end offsets of the ORDER BY text within the builder at
				// this point, so the ORDER BY can be located in the rendered string.
				local_orderBy.setPositionDebut(local_sb.length());
				local_sb.append(local_str);
				local_orderBy.setPositionFin(local_orderBy.getPositionDebut() + local_str.length());
			}
		}
		WDDescRequeteWDR.Limit local_limit = _requete.getClause(WDDescRequeteWDR.Limit.class);
		if (local_limit != null) {
			local_str = local_limit.getCodeSQL(this);
			// A limit whose text starts with token 6 was already placed after the SELECT keyword
			// by selectToSql, so it is appended here only in the other case and never appears
			// twice.
			if (local_str != null && !local_str.trim().startsWith(sqlTokens[6])) {
				local_sb.append(' ').append(local_str);
			}
		}
		// A named query is opened with a parenthesis and followed by token 39 and its alias.
		if (!StringUtils.isEmpty(_requete.getAlias())) {
			StringBuilder local_sbAlias = new StringBuilder(local_sb.length());
			local_sbAlias.append('(').append(local_sb).append(sqlTokens[39]).append(_requete.getAlias());
			local_sb = local_sbAlias;
		}
		// The TYPE_SOUS_REQUETE option makes this query an operand of an outer condition. Type 0
		// adds nothing, types 1 to 3 pick a keyword, and any other value throws.
		String local_type_sous_req = _requete.getOption(EWDOptionRequete.TYPE_SOUS_REQUETE);
		if (!StringUtils.isEmpty(local_type_sous_req)) {
			int local_type = ValueConverter.parseIntLenient(local_type_sous_req);
			local_str = null;
			String local_keyword = null;
			switch (local_type) {
			case 0:
				local_keyword = null;
				break;
			case 1:
				local_keyword = sqlTokens[35];
				break;
			case 2:
				local_keyword = sqlTokens[31];
				break;
			case 3:
				local_keyword = sqlTokens[36];
				break;
			default:
				throw new WDInvalidSQLException(sqlTokens[33]);
			}
			if (!StringUtils.isEmpty(local_keyword)) {
				local_str = null;
				if (_requete.getOperande() != null) {
					local_str = _requete.getOperande().getCodeSQL(this);
				}
				// When the query has an operand, the operator option decides the keyword. Type 3
				// with no operator becomes keyword 22, the one expressionToSql emits for IN lists.
				// Type 2 with token 38 becomes keyword 26 followed by keyword 22. Otherwise the
				// operator is appended to the operand.
				if (local_str != null) {
					String local_operateur = _requete.getOption(EWDOptionRequete.OPERATEUR_SOUS_REQUETE);
					if (StringUtils.isEmpty(local_operateur)) {
						local_operateur = "";
					}
					if (local_type == 3 && local_operateur.equals("")) {
						local_keyword = context.getKeyword(22);
					} else if (local_type == 2 && local_operateur.equals(sqlTokens[38])) {
						local_keyword = context.getKeyword(26) + " " + context.getKeyword(22);
					} else {
						local_str = local_str + " " + local_operateur;
					}
				}
				// Result shape: optional operand text, a space, the keyword, then the subquery in
				// parentheses. For example, type 3 with operand X and no operator gives X, keyword
				// 22, then "(subquery)".
				String local_subQuery = local_sb.toString();
				local_sb = new StringBuilder(local_sb.length());
				if (local_str != null) {
					local_sb.append(local_str);
				}
				local_sb.append(' ').append(local_keyword);
				local_sb.append('(').append(local_subQuery).append(')');
			}
		} else {
			// Each UNION member is rendered through its own getCodeSQL and appended after token
			// 34, in index order.
			int local_nbUnion = _requete.getNbRequetesUnion();
			for (int local_index = 0; local_index < local_nbUnion; ++local_index) {
				local_sb = new StringBuilder().append(local_sb.toString()).append(sqlTokens[34])
						.append(_requete.getRequeteUnionAt(local_index).getCodeSQL(this));
			}
			if (local_nbUnion > 0 && local_orderBy != null) {
				local_str = local_orderBy.getCodeSQL(this);
				if (local_str != null) {
					local_sb.append(' ');
					local_orderBy.setPositionDebut(local_sb.length());
					local_sb.append(local_str);
					local_orderBy.setPositionFin(local_orderBy.getPositionDebut() + local_str.length());
				}
			}
		}
		// Removes the outer parentheses only when the first ')' is the last character and there
		// are no unions. "(abc)" becomes "abc", but "(a(b)c)" is kept, because its first ')' is at
		// index 4.
		local_str = local_sb.toString().trim();
		// Drop the enclosing parentheses when the whole query is wrapped in them
		if (local_str.indexOf('(') == 0 && local_str.indexOf(')') == local_str.length() - 1 && _requete.getNbRequetesUnion() == 0) {
			local_str = local_str.substring(1, local_str.length() - 1);
		}
		return local_str;
	}

	/**
	 * Same sequence as buildDelete, with a required Set clause between UPDATE and WHERE; it
	 * returns the string even when it is empty, where buildDelete returns null.
	 */
	private final String buildUpdate(WDDescRequeteWDR.Requete _requete) throws WDInvalidSQLException {
		StringBuilder local_sb = new StringBuilder();
		setOutput(local_sb);
		String local_str = null;
		WDDescRequeteWDR.Update local_update = _requete.getClause(WDDescRequeteWDR.Update.class);
		if (local_update == null) {
			throw new WDInvalidSQLException(sqlTokens[29]);
		}
		local_str = local_update.getCodeSQL(this);
		local_sb.append(local_str);
		WDDescRequeteWDR.Set local_set = _requete.getClause(WDDescRequeteWDR.Set.class);
		if (local_set == null) {
			throw new WDInvalidSQLException(sqlTokens[30]);
		}
		local_str = local_set.getCodeSQL(this);
		local_sb.append(local_str);
		WDDescRequeteWDR.Where local_where = _requete.getClause(WDDescRequeteWDR.Where.class);
		if (local_where != null) {
			local_str = local_where.getCodeSQL(this);
			if (local_str != null) {
				local_sb.append(' ').append(local_str);
			}
		}
		return local_sb.toString();
	}

	// XOR each character with a 5-value rotating key
	private static String decryptChars(char[] _value) {
		// Works on the given array directly: each character is replaced in place and the result is
		// interned, so equal tokens share one String instance.
		char[] local_array = _value;
		int local_len = _value.length;
		for (int local_index = 0; local_len > local_index; ++local_index) {
			char local_car = local_array[local_index];
			int local_key;
			switch (local_index % 5) {
			case 0:
				local_key = 25;
				break;
			case 1:
				local_key = 62;
				break;
			case 2:
				local_key = 49;
				break;
			case 3:
				local_key = 100;
				break;
			default:
				local_key = 68;
			}
			local_array[local_index] = (char) (local_key ^ local_car);
		}
		return new String(local_array).intern();
	}

	/**
	 * A one-character input has its bits flipped with a fixed mask before decryptChars runs;
	 * inputs of any other length pass through unchanged.
	 */
	private static char[] prepareChars(String _str) {
		char[] local_result = _str.toCharArray();
		if (local_result.length == 1) {
			local_result[0] ^= 0x44;
		}
		return local_result;
	}

	public final WDDescRequeteWDR.Requete getRequete() {
		return this.requete;
	}

	/**
	 * Exactly one target element is allowed; its SQL is appended after token 1.
	 */
	public final String deleteToSql(WDDescRequeteWDR.Delete _delete) throws WDInvalidSQLException {
		setCurrentClause(_delete);
		String local_str = null;
		StringBuilder local_sb = new StringBuilder(sqlTokens[1]);
		if (_delete.getNbElement() != 1) {
			throw new WDInvalidSQLException(sqlTokens[0]);
		}
		local_str = _delete.getElementAt(0).getCodeSQL(this);
		local_sb.append(local_str);
		return local_sb.toString();
	}

	/**
	 * Renders one operator or function node, choosing the form by getTypeOperateurOuFonction. It
	 * returns null when an operand needed by the form is null, and callers then drop the whole
	 * condition, so a parameter without a value removes its filter.
	 */
	public final String expressionToSql(WDDescRequeteWDR.Expression _expression) throws WDInvalidSQLException {
		int local_nbValids = 0;
		String local_ope = null;
		String local_str = null;
		String local_rub = null;
		WDDescRequeteWDR.Element local_element = null;
		StringBuilder local_sb = new StringBuilder("");
		int local_nb = _expression.getNbElement();
		int local_type = _expression.getTypeOperateurOuFonction();
		switch (local_type) {
		// IN list: element 0 is the tested column, and the remaining elements or one delimited
		// string supply the values.
		case 22: {
			local_element = _expression.getElementAt(0);
			if (local_element == null) {
				throw new WDInvalidSQLException(sqlTokens[70]);
			}
			local_str = null;
			local_rub = local_element.getCodeSQL(this);
			local_sb.append(local_rub).append(' ');
			// A true NOT_IN option inserts keyword 26 before the IN keyword.
			local_str = _expression.getOption(EWDOptionRequete.NOT_IN);
			boolean local_notIn = local_str != null ? ValueConverter.toBoolean(local_str) : false;
			if (local_notIn) {
				local_sb.append(context.getKeyword(26)).append(' ');
			}
			local_sb.append(context.getKeyword(22)).append(sqlTokens[72]);
			local_nb = _expression.getNbElement();
			// With exactly one value element, its SQL is taken as a delimited list. For example,
			// "a;'b'\tc" becomes the three values a, b and c, with the quotes removed.
			if (local_nb == 2) {
				local_rub = null;
				local_rub = _expression.getElementAt(1).getCodeSQL(this);
				local_str = null;
				if (local_rub != null) {
					// Split the value list on separators, dropping quotes
					List<String> local_list = new LinkedList<String>();
					int local_len = local_rub.length();
					StringBuilder local_sb_elem = new StringBuilder();
					for (int local_car = 0; local_car < local_len; ++local_car) {
						char local_charAt = local_rub.charAt(local_car);
						switch (local_charAt) {
						case '\0':
						case '\t':
						case '\n':
						case ';':
							local_list.add(local_sb_elem.toString());
							local_sb_elem.setLength(0);
							break;
						// A carriage return that is not followed by a line feed stays in the
						// value.
						case '\r':
							if (local_car < local_len - 1 && local_rub.charAt(local_car + 1) == '\n') {
								local_list.add(local_sb_elem.toString());
								local_sb_elem.setLength(0);
							} else {
								local_sb_elem.append(local_charAt);
							}
							break;
						// Quotes are dropped so that each piece is re-quoted by formatOperand
						// instead of keeping its original quoting.
						case '\'':
							break;
						default:
							local_sb_elem.append(local_charAt);
						}
					}
					// La dernière valeur n'est pas suivie d'un séparateur
					if (local_sb_elem.length() > 0) {
						local_list.add(local_sb_elem.toString());
					}
					local_nb = local_list.size();
					// Every piece is formatted against the tested column, so each value gets that
					// column's type formatting.
					for (String local_elem : local_list) {
						if (local_nbValids > 0) {
							local_sb.append(sqlTokens[8]);
						}
						local_sb.append(formatOperand(_expression.getElementAt(1), local_elem, local_element));
						++local_nbValids;
					}
					local_str = local_sb.append("").toString();
				}
			} else {
				// With several value elements, each one is rendered and formatted separately; null
				// ones are skipped, and the result is null when none remain.
				for (int local_valIdx = 1; local_valIdx < local_nb; ++local_valIdx) {
					WDDescRequeteWDR.Element local_valElem = _expression.getElementAt(local_valIdx);
					local_rub = local_valElem.getCodeSQL(this);
					if (local_rub != null) {
						if (local_nbValids > 0) {
							local_sb.append(sqlTokens[8]);
						}
						local_rub = formatOperand(local_valElem, local_rub, local_element);
						local_sb.append(local_rub);
						++local_nbValids;
					}
				}
				local_str = local_nbValids > 0 ? local_sb.append("").toString() : null;
			}
			break;
		}
		// BETWEEN: element 0 is the column and elements 1 and 2 are the bounds; each bound that
		// yields SQL is formatted against the column.
		case 23: {
			local_element = _expression.getElementAt(0);
			if (local_element == null) {
				throw new WDInvalidSQLException(sqlTokens[59]);
			}
			local_rub = local_element.getCodeSQL(this);
			local_sb.append(local_rub);
			WDDescRequeteWDR.Element local_low = _expression.getElementAt(1);
			if (local_low == null) {
				throw new WDInvalidSQLException(sqlTokens[66]);
			}
			local_rub = local_low.getCodeSQL(this);
			String local_val1 = null;
			if (local_rub != null) {
				local_val1 = formatOperand(local_low, local_rub, local_element);
			}
			WDDescRequeteWDR.Element local_high = _expression.getElementAt(2);
			if (local_high == null) {
				throw new WDInvalidSQLException(sqlTokens[66]);
			}
			local_rub = local_high.getCodeSQL(this);
			String local_val2 = null;
			if (local_rub != null) {
				local_val2 = formatOperand(local_high, local_rub, local_element);
			}
			// Both bounds produce the full range form with keyword 24 between them. Only the low
			// bound uses token 58, only the high bound uses token 71, and no bound returns null.
			if (local_val1 != null && local_val2 != null) {
				local_sb.append(' ').append(context.getKeyword(local_type)).append(' ').append(local_val1).append(' ').append(context.getKeyword(24)).append(' ')
						.append(local_val2);
			} else if (local_val1 != null) {
				local_sb.append(sqlTokens[58]).append(local_val1);
			} else {
				if (local_val2 == null) {
					return null;
				}
				local_sb.append(sqlTokens[71]).append(local_val2);
			}
			local_str = null;
			local_str = _expression.getOption(EWDOptionRequete.NOT_BETWEEN);
			// A true NOT_BETWEEN option puts keyword 26 and token 72 in front of the whole
			// condition.
			if (local_str != null && ValueConverter.toBoolean(local_str)) {
				local_sb.insert(0, context.getKeyword(26) + sqlTokens[72]).append("");
			}
			local_str = local_sb.toString();
			break;
		}
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 45:
		case 46:
		case 54:
		case 55:
		case 72:
		// One-argument functions render as the keyword followed by the operand. Type 31 alone
		// accepts an element count other than one and returns keyword 31 with token 73; every
		// other type throws in that case.
		case 110: {
			if (local_nb != 1) {
				if (local_type == 31) {
					local_str = context.getKeyword(31) + sqlTokens[73];
					break;
				}
				throw new WDInvalidSQLException(sqlTokens[69]);
			}
			local_element = _expression.getElementAt(0);
			local_rub = local_element.getCodeSQL(this);
			if (local_rub != null) {
				// Arguments of string functions are formatted against the expression itself, so
				// literals are escaped as text.
				if (_expression.isFonctionChaine()) {
					local_rub = formatOperand(local_element, local_rub, _expression);
				}
				String local_funcStr = context.getKeyword(local_type);
				String local_sb1 = new StringBuilder(local_funcStr.length() + local_rub.length() + 2).append(local_funcStr).append("").append(local_rub)
						.append("").toString();
				local_str = local_sb1;
			}
			break;
		}
		// LIKE needs exactly two elements: a column and a pattern. A literal or parameter pattern
		// sets a flag from the options and the pattern's form: 64 means contains, 2 means starts
		// with, 128 means ends with, and 1 means an exact match.
		case 32: {
			if (local_nb != 2) {
				throw new WDInvalidSQLException(sqlTokens[63]);
			}
			local_element = _expression.getElementAt(0);
			local_rub = local_element.getCodeSQL(this);
			WDDescRequeteWDR.Element local_value = _expression.getElementAt(1);
			String local_val2 = local_value.getCodeSQL(this);
			if (local_rub != null && local_val2 != null) {
				int local_flag = 0;
				if (local_value instanceof WDDescRequeteWDR.Parametre || local_value instanceof WDDescRequeteWDR.Literal) {
					local_str = null;
					local_str = _expression.getOption(EWDOptionRequete.LIKE_COMMENCE_PAR);
					boolean local_startWith = (local_str != null && ValueConverter.toBoolean(local_str)) || local_val2.endsWith("");
					local_str = null;
					local_str = _expression.getOption(EWDOptionRequete.LIKE_FINI_PAR);
					boolean local_endWith = (local_str != null && ValueConverter.toBoolean(local_str)) || local_val2.startsWith("");
					local_str = null;
					local_str = _expression.getOption(EWDOptionRequete.LIKE_CONTIENT);
					boolean local_contain = (local_str != null && ValueConverter.toBoolean(local_str)) || (local_startWith && local_endWith);
					// Contains takes precedence, then starts with, then ends with.
					if (local_contain) {
						local_flag = 64;
					} else if (local_startWith) {
						local_flag = 2;
					} else if (local_endWith) {
						local_flag = 128;
					} else {
						local_flag = 1;
					}
					// For a pattern match, one boundary character is removed from each end that
					// has one, and the rest goes to escapeLike with the flag; an exact match gets
					// normal operand formatting.
					if (local_flag != 1) {
						if (local_val2.startsWith("")) {
							local_val2 = local_val2.substring(1);
						}
						if (local_val2.endsWith("")) {
							local_val2 = local_val2.substring(0, local_val2.length() - 1);
						}
						local_val2 = context.escapeLike(local_val2, local_flag);
					} else {
						local_val2 = formatOperand(local_value, local_val2, local_element);
					}
				} else {
					local_val2 = formatOperand(local_value, local_val2, local_element);
					local_flag = 1;
				}
				local_str = null;
				local_str = _expression.getOption(EWDOptionRequete.NOT_LIKE);
				boolean local_not = local_str != null ? ValueConverter.toBoolean(local_str) : false;
				// local_nbValids is reused here as a flag: it becomes 1 when the
				// LIKE_CASE_SENSITIVE option is true.
				local_str = _expression.getOption(EWDOptionRequete.LIKE_CASE_SENSITIVE);
				if (local_str != null && ValueConverter.toBoolean(local_str)) {
					local_nbValids = 1;
				}
				// An exact match without case sensitivity is written with token 57, the same token
				// setToSql places between a column and its value; all other cases use keyword 32,
				// with keyword 26 in front when NOT_LIKE is true.
				if (local_flag == 1 && local_nbValids == 0) {
					if (local_not) {
						local_sb.append(local_rub).append(sqlTokens[65]).append(local_val2);
					} else {
						local_sb.append(local_rub).append(sqlTokens[57]).append(local_val2);
					}
				} else {
					local_sb.append(local_rub).append(' ');
					if (local_not) {
						local_sb.append(context.getKeyword(26)).append(' ');
					}
					local_sb.append(context.getKeyword(32)).append(' ').append(local_val2);
				}
				local_str = local_sb.toString();
			} else {
				local_str = null;
			}
			break;
		}
		// With three elements, renders the keyword with all three operands; the first is formatted
		// against the expression. Any other count falls through to the two-operand case below,
		// which throws unless there are exactly two.
		case 44:
		case 50:
		case 51:
			if (local_nb == 3) {
				WDDescRequeteWDR.Element local_elem1 = _expression.getElementAt(0);
				WDDescRequeteWDR.Element local_elem2 = _expression.getElementAt(1);
				WDDescRequeteWDR.Element local_elem3 = _expression.getElementAt(2);
				String local_val11 = local_elem1.getCodeSQL(this);
				String local_val12 = local_elem2.getCodeSQL(this);
				String local_val13 = local_elem3.getCodeSQL(this);
				if (StringUtils.isEmpty(local_val11) || StringUtils.isEmpty(local_val12) || StringUtils.isEmpty(local_val13)) {
					return null;
				}
				String local_val4 = formatOperand(local_elem1, local_val11, _expression);
				int local_len = local_val4.length() + local_val12.length();
				local_len = local_val13.length() + local_len + 6;
				StringBuilder local_sb01 = new StringBuilder(local_len);
				local_sb01.append(context.getKeyword(local_type)).append("").append(local_val4).append("").append(local_val12).append("").append(local_val13).append("");
				return local_sb01.toString();
			}
		// Two-argument functions: an empty argument returns null, and arguments are formatted only
		// for string functions.
		case 42:
		case 43:
		case 56:
		case 57:
		case 59:
		case 66:
		case 68: {
			if (local_nb != 2) {
				throw new WDInvalidSQLException(sqlTokens[69]);
			}
			WDDescRequeteWDR.Element local_elem1 = _expression.getElementAt(0);
			local_element = _expression.getElementAt(1);
			String local_val1 = local_elem1.getCodeSQL(this);
			String local_val2 = local_element.getCodeSQL(this);
			if (StringUtils.isEmpty(local_val1) || StringUtils.isEmpty(local_val2)) {
				return null;
			}
			if (_expression.isFonctionChaine()) {
				local_val1 = formatOperand(local_elem1, local_val1, _expression);
				local_val2 = formatOperand(local_element, local_val2, _expression);
			}
			String local_func = context.getKeyword(local_type);
			StringBuilder local_sbFunc = new StringBuilder(local_func.length() + local_val1.length() + local_val2.length() + 3);
			local_sbFunc.append(local_func).append("").append(local_val1).append("").append(local_val2).append("");
			return local_sbFunc.toString();
		}
		// These types cannot be translated, so they always throw.
		case 58:
		case 73:
		case 94:
			throw new WDInvalidSQLException(sqlTokens[61]);
		// Functions without operands: the keyword followed by token 64.
		case 67:
		case 97:
			local_str = context.getKeyword(local_type) + sqlTokens[64];
			break;
		// Single-operand forms built from fixed tokens and keyword 68 or 67; they return null when
		// the operand yields no SQL.
		case 111:
			if (local_nb != 1) {
				throw new WDInvalidSQLException(sqlTokens[69]);
			}
			local_ope = null;
			local_element = _expression.getElementAt(0);
			local_ope = local_element.getCodeSQL(this);
			if (local_ope != null) {
				local_str = context.getKeyword(68) + "" + local_ope + sqlTokens[67];
			}
			break;
		case 112:
			if (local_nb != 1) {
				throw new WDInvalidSQLException(sqlTokens[69]);
			}
			local_ope = null;
			local_element = _expression.getElementAt(0);
			local_ope = local_element.getCodeSQL(this);
			if (local_ope != null) {
				local_str = sqlTokens[60] + local_ope + sqlTokens[75] + context.getKeyword(67) + sqlTokens[62];
			}
			break;
		case 114:
			if (local_nb != 1) {
				throw new WDInvalidSQLException(sqlTokens[69]);
			}
			local_ope = null;
			local_element = _expression.getElementAt(0);
			local_ope = local_element.getCodeSQL(this);
			if (local_ope != null) {
				local_str = sqlTokens[60] + local_ope + "" + context.getKeyword(67) + sqlTokens[74];
			}
			break;
		default: {
			// Binary comparison operators
			if (local_nb == 2 && _expression.getTypeOperateurOuFonction() >= 9 && _expression.getTypeOperateurOuFonction() <= 21) {
				// Comparisons of types 9 to 21 with two operands: expression text ending in token
				// 68 is rejected, and each side is formatted against the other, so a literal gets
				// the type of the column it is compared with.
				local_ope = _expression.getExpression();
				if (!StringUtils.isEmpty(local_ope) && local_ope.trim().endsWith(sqlTokens[68])) {
					throw new WDInvalidSQLException(sqlTokens[76]);
				}
				WDDescRequeteWDR.Element local_element1 = _expression.getElementAt(0);
				local_rub = local_element1.getCodeSQL(this);
				WDDescRequeteWDR.Element local_element2 = _expression.getElementAt(1);
				String local_val21 = local_element2.getCodeSQL(this);
				if (local_rub == null || local_val21 == null) {
					return null;
				}
				local_rub = formatOperand(local_element1, local_rub, local_element2);
				String local_rub2 = formatOperand(local_element2, local_val21, local_element1);
				local_sb.append(local_rub).append(" ").append(_expression.getOperateurOuFonction()).append(" ").append(local_rub2);
				local_str = local_sb.toString();
				break;
			}
			// Addition of non-numeric operands becomes a concatenation
			if (local_type == 0 && local_nb == 2) {
				// Type 0 with any non-numeric operand becomes keyword 88 written as a two-argument
				// call, instead of an infix operator.
				WDDescRequeteWDR.Element local_element1 = _expression.getElementAt(0);
				WDDescRequeteWDR.Element local_element2 = _expression.getElementAt(1);
				if (!local_element1.isNumerique() || !local_element2.isNumerique()) {
					local_rub = local_element1.getCodeSQL(this);
					String local_val21 = local_element2.getCodeSQL(this);
					if (local_rub == null || local_val21 == null) {
						return null;
					}
					local_rub = formatOperand(local_element1, local_rub, _expression);
					String local_rub2 = formatOperand(local_element2, local_val21, _expression);
					local_ope = context.getKeyword(88);
					String local_sb2 = new StringBuilder(local_ope).append('(').append(local_rub).append(',').append(local_rub2).append(')')
							.toString();
					return local_sb2;
				}
			}
			// Generic case: joins the non-null operands with the operator text.
			for (int local_index = 0; local_index < local_nb; ++local_index) {
				local_element = _expression.getElementAt(local_index);
				local_rub = local_element.getCodeSQL(this);
				if (local_rub != null) {
					if (local_nbValids > 0) {
						local_sb.append(' ').append(_expression.getOperateurOuFonction()).append(sqlTokens[72]).append(local_rub).append("");
					} else {
						local_sb.append("").append(local_rub).append("");
					}
					++local_nbValids;
				} else if (local_index == 1 && local_nbValids == 0) {
					return null;
				}
			}
			local_str = local_sb.toString();
		}
		}
		return local_str;
	}

	/**
	 * A file known to the current HFSession is rendered by its database name, with
	 * context.isNullable() passed along; an unknown name is quoted as it stands.
	 */
	public final String fichierToSql(WDDescRequeteWDR.Fichier _fichier) {
		String local_nom = _fichier.getNom();
		HFDataFile local_statement = HFSession.get().getStatementOrNull(local_nom);
		String local_nomFich = null;
		if (local_statement != null) {
			if (context.isNullable()) {
				local_nomFich = local_statement.getDatabaseName(true, context);
			} else {
				local_nomFich = local_statement.getDatabaseName(false, context);
			}
		} else {
			local_nomFich = context.wrapWith(local_nom);
		}
		String local_alias = _fichier.getAlias();
		if (!StringUtils.isEmpty(local_alias)) {
			// The alias follows token 5, the same token selectToSql places before column aliases.
			local_nomFich = local_nomFich + sqlTokens[5] + context.wrapWith(local_alias);
		}
		return local_nomFich;
	}

	/**
	 * At least one source is required; sources that yield no SQL are logged and skipped, with the
	 * separator only between the kept ones.
	 */
	public final String fromToSql(WDDescRequeteWDR.From _from) throws WDInvalidSQLException {
		int local_nbValids = 0;
		int local_nb = 0;
		String local_str = null;
		setCurrentClause(_from);
		StringBuilder local_sb = new StringBuilder(sqlTokens[14]);
		local_nb = _from.getNbElement();
		if (local_nb == 0) {
			throw new WDInvalidSQLException(sqlTokens[15]);
		}
		for (int local_index = 0; local_index < local_nb; ++local_index) {
			WDDescRequeteWDR.Element local_element = _from.getElementAt(local_index);
			local_str = local_element.getCodeSQL(this);
			if (local_str != null) {
				if (local_nbValids++ > 0) {
					local_sb.append(sqlTokens[8]);
				}
				local_sb.append(local_str);
			} else {
				ErrorLogger.error(sqlTokens[3]);
			}
		}
		return local_sb.toString();
	}

	/**
	 * Returns null when no item yields SQL, so buildSelect leaves GROUP BY out entirely; the
	 * prefix is added only when an item was written.
	 */
	public final String groupByToSql(WDDescRequeteWDR.GroupBy _groupBy) throws WDInvalidSQLException {
		int local_nbValids = 0;
		int local_nb = 0;
		String local_str = null;
		setCurrentClause(_groupBy);
		StringBuilder local_sb = new StringBuilder();
		local_nb = _groupBy.getNbElement();
		if (local_nb == 0) {
			throw new WDInvalidSQLException(sqlTokens[47]);
		}
		for (int local_index = 0; local_index < local_nb; ++local_index) {
			WDDescRequeteWDR.Element local_element = _groupBy.getElementAt(local_index);
			local_str = local_element.getCodeSQL(this);
			if (local_str != null) {
				if (local_nbValids++ > 0) {
					local_sb.append(sqlTokens[8]);
				}
				local_sb.append(local_str);
			} else {
				ErrorLogger.error(sqlTokens[3]);
			}
		}
		if (local_nbValids > 0) {
			local_sb.insert(0, sqlTokens[46]);
		}
		return local_sb.length() > 0 ? local_sb.toString() : null;
	}

	/**
	 * Exactly one condition element is required; an empty or null condition returns null, which
	 * makes buildSelect leave HAVING out.
	 */
	public final String havingToSql(WDDescRequeteWDR.Having _having) throws WDInvalidSQLException {
		setCurrentClause(_having);
		if (_having.getNbElement() != 1) {
			throw new WDInvalidSQLException(sqlTokens[22]);
		}
		WDDescRequeteWDR.Element local_element = _having.getElementAt(0);
		String local_str = local_element.getCodeSQL(this);
		String local_result = null;
		local_result = !StringUtils.isEmpty(local_str) ? sqlTokens[21] + local_str : null;
		return local_result;
	}

	/**
	 * Exactly one target element is allowed; its SQL follows token 9.
	 */
	public final String insertToSql(WDDescRequeteWDR.Insert _insert) throws WDInvalidSQLException {
		String local_str = null;
		setCurrentClause(_insert);
		StringBuilder local_sb = new StringBuilder(sqlTokens[9]);
		if (_insert.getNbElement() != 1) {
			throw new WDInvalidSQLException(sqlTokens[10]);
		}
		local_str = _insert.getElementAt(0).getCodeSQL(this);
		local_sb.append(local_str);
		return local_sb.toString();
	}

	/**
	 * Renders a join as left side, join keyword by type (0 to 3), right side, then the ON
	 * condition after token 27 when it yields SQL. The right side is rendered before the left.
	 */
	public final String jointureToSql(WDDescRequeteWDR.Jointure _jointure) throws WDInvalidSQLException {
		StringBuilder local_sb = new StringBuilder();
		String local_table2 = _jointure.getPartieDroite().getCodeSQL(this);
		String local_table1 = _jointure.getPartieGauche().getCodeSQL(this);
		if (!_jointure.isTableDroite()) {
			local_table2 = "" + local_table2 + "";
		}
		if (!_jointure.isTableGauche()) {
			local_table1 = "" + local_table1 + "";
		}
		local_sb.append(local_table1).append(' ');
		switch (_jointure.getType()) {
		case 0:
			local_sb.append(sqlTokens[28]);
			break;
		case 1:
			local_sb.append(sqlTokens[23]);
			break;
		case 2:
			local_sb.append(sqlTokens[26]);
			break;
		case 3:
			local_sb.append(sqlTokens[25]);
			break;
		// An unknown join type is logged and rendered with the type 0 keyword, so rendering
		// continues.
		default:
			ErrorLogger.error(sqlTokens[24]);
			local_sb.append(sqlTokens[28]);
		}
		local_sb.append(local_table2);
		if (_jointure.getConditionON() != null) {
			String local_colonne = _jointure.getConditionON().getCodeSQL(this);
			if (local_colonne != null) {
				local_sb.append(sqlTokens[27]).append(local_colonne);
			}
		}
		return local_sb.toString();
	}

	/**
	 * Type 0 yields no SQL, type 1 gives token 17 with the row count, and types 3 and 4 give the
	 * offset followed by the count. Type 2 and unknown types throw.
	 */
	public String limitToSql(WDDescRequeteWDR.Limit _limit) throws WDInvalidSQLException {
		setCurrentClause(_limit);
		String local_str = null;
		switch (_limit.getType()) {
		case 0:
			local_str = null;
			break;
		case 1:
			local_str = sqlTokens[17] + _limit.getNbEnregs();
			break;
		case 3:
		case 4:
			local_str = sqlTokens[17] + _limit.getOffset() + "" + _limit.getNbEnregs();
			break;
		case 2:
		default:
			throw new WDInvalidSQLException(sqlTokens[16]);
		}
		return local_str;
	}

	/**
	 * Requires the requete field to be set, because it reads the Limit clause; requeteToSql sets
	 * it before any clause renders.
	 */
	public final String orderByToSql(WDDescRequeteWDR.OrderBy _orderBy) throws WDInvalidSQLException {
		int local_nbValids = 0;
		int local_nb = 0;
		String local_str = null;
		setCurrentClause(_orderBy);
		WDDescRequeteWDR.Limit local_limit = requete.getClause(WDDescRequeteWDR.Limit.class);
		StringBuilder local_sb = new StringBuilder("");
		local_nb = _orderBy.getNbElement();
		if (local_nb == 0) {
			throw new WDInvalidSQLException(sqlTokens[52]);
		}
		for (int local_index = 0; local_index < local_nb; ++local_index) {
			WDDescRequeteWDR.Element local_element = _orderBy.getElementAt(local_index);
			local_str = local_element.getCodeSQL(this);
			if (local_str != null) {
				if (local_nbValids++ > 0) {
					local_sb.append(sqlTokens[8]);
				}
				local_sb.append(local_str);
				local_str = local_element.getOption(EWDOptionRequete.TRI);
				if (!StringUtils.isEmpty(local_str)) {
					int local_tri = ValueConverter.parseIntLenient(local_str);
					// A limit of type 2 reverses the sort direction
					switch (local_tri) {
					// TRI 0 normally appends token 49 and TRI 1 appends token 48; a type 2 limit
					// swaps the two. Any other TRI value is logged and no direction is written.
					case 0:
						if (local_limit != null && local_limit.getType() == 2) {
							local_str = sqlTokens[48];
						} else {
							local_str = sqlTokens[49];
						}
						local_sb.append(local_str);
						break;
					case 1:
						if (local_limit != null && local_limit.getType() == 2) {
							local_str = sqlTokens[49];
						} else {
							local_str = sqlTokens[48];
						}
						local_sb.append(local_str);
						break;
					default:
						ErrorLogger.error(sqlTokens[50]);
					}
				}
			} else {
				ErrorLogger.error(sqlTokens[3]);
			}
		}
		// The prefix is added only when at least one item rendered; otherwise null is returned and
		// the clause is left out.
		if (local_nbValids > 0) {
			local_sb.insert(0, sqlTokens[51]);
		}
		return local_sb.length() > 0 ? local_sb.toString() : null;
	}

	/**
	 * Looks up the parameter by name and returns its string value. A missing map returns null
	 * after logging, and a missing or null-valued parameter returns null, which makes the
	 * enclosing condition or SET pair drop out.
	 */
	public final String parametreToSql(WDDescRequeteWDR.Parametre _parametre) throws WDInvalidSQLException {
		String local_valStr = null;
		String local_paramName = null;
		if (parameters == null) {
			ErrorLogger.error(sqlTokens[54]);
			return null;
		}
		local_paramName = _parametre.getNom();
		// A missing name is only reported through the check; the lookup that follows then gives
		// null.
		ErrorLogger.check(parameters.containsKey(local_paramName), sqlTokens[55]);
		WDObjet local_value = parameters.get(local_paramName);
		if (local_value != null && !local_value.isValeurNull()) {
			local_valStr = local_value.getString();
		}
		return local_valStr;
	}

	/**
	 * The entry point. Types 1 and 2 are SELECT, 3 is UPDATE, 4 is INSERT and 5 is DELETE; any
	 * other type throws.
	 */
	public final String requeteToSql(WDDescRequeteWDR.Requete _requete, Map<String, WDObjet> _params) throws WDInvalidSQLException {
		// A null map leaves the current parameters in place, so a nested call without parameters
		// keeps using the outer map.
		if (_params != null) {
			parameters = _params;
		}
		// Saves the current query and restores it in finally, so a re-entrant call leaves the
		// builder on the outer query, even when it throws.
		WDDescRequeteWDR.Requete local_bkpRequete = getRequete();
		try {
			setRequete(_requete);
			switch (_requete.getType()) {
			case 1:
			case 2:
				return buildSelect(_requete);
			case 5:
				return buildDelete(_requete);
			case 4:
				return buildInsert(_requete);
			case 3:
				return buildUpdate(_requete);
			default:
				throw new WDInvalidSQLException(sqlTokens[45]);
			}
		} finally {
			setRequete(local_bkpRequete);
		}
	}

	/**
	 * Renders a column reference in a form that depends on the current clause.
	 */
	public final String rubriqueToSql(WDDescRequeteWDR.Rubrique _rubr) {
		StringBuilder local_buffer = new StringBuilder("");
		WDDescRequeteWDR.Clause local_clause = getCurrentClause();
		// In ORDER BY, an INDEX_RUB option is written as a 1-based position (index 2 gives 3);
		// without it, the quoted alias is written.
		if (local_clause != null && local_clause instanceof WDDescRequeteWDR.OrderBy) {
			String local_index = _rubr.getOption(EWDOptionRequete.INDEX_RUB);
			if (!StringUtils.isEmpty(local_index)) {
				local_buffer.append(ValueConverter.parseIntLenient(local_index) + 1);
			} else {
				local_buffer.append(context.wrapWith(_rubr.getAlias()));
			}
			return local_buffer.toString();
		}
		String local_nomRub = _rubr.getNom();
		// A dotted name must split into exactly two parts, and only the second (the column part)
		// is kept.
		if (local_nomRub.indexOf('.') >= 0) {
			String[] local_arr = StringUtils.split(local_nomRub, "");
			ErrorLogger.check(local_arr.length == 2, sqlTokens[12]);
			local_nomRub = local_arr[1];
		}
		// Outside INSERT and SET, the file is looked up in the session; the column name is
		// replaced by the field's own name when the field exists.
		if (local_clause == null || !(local_clause instanceof WDDescRequeteWDR.Insert) && !(local_clause instanceof WDDescRequeteWDR.Set)) {
			String local_nomFich = _rubr.getNomFichier();
			HFDataFile local_statement = HFSession.get().getStatementOrNull(local_nomFich);
			HFField local_col = null;
			if (local_statement != null) {
				local_col = (HFField) local_statement.getRubrique(local_nomRub);
				if (local_col != null) {
					local_nomRub = local_col.getName();
				}
			}
			// Without a file alias, the name is qualified with the file's database name when the
			// file is known. With an alias, it is written as alias.column only when the field was
			// found; otherwise the bare quoted column is used.
			String local_alias = _rubr.getAliasFichier();
			if (StringUtils.isEmpty(local_alias)) {
				if (local_statement != null) {
					if (context.isNullable()) {
						local_buffer.append(local_statement.getDatabaseName(true, context));
					} else {
						local_buffer.append(local_statement.getDatabaseName(false, context));
					}
					local_buffer.append('.').append(context.wrapWith(local_nomRub));
				} else {
					local_buffer.append(context.wrapWith(local_nomRub));
				}
			} else if (local_col != null) {
				local_buffer.append(context.wrapWith(local_alias)).append('.').append(context.wrapWith(local_nomRub));
			} else {
				local_buffer.append(context.wrapWith(local_nomRub));
			}
		} else {
			local_buffer.append(context.wrapWith(local_nomRub));
		}
		// The SELECT option prepends token 4 for 0 or token 13 for 1; any other value is logged
		// and nothing is prepended.
		String local_optSelect = _rubr.getOption(EWDOptionRequete.SELECT);
		if (!StringUtils.isEmpty(local_optSelect)) {
			int local_select = ValueConverter.parseIntLenient(local_optSelect);
			switch (local_select) {
			case 0:
				local_buffer.insert(0, sqlTokens[4]);
				break;
			case 1:
				local_buffer.insert(0, sqlTokens[13]);
				break;
			default:
				ErrorLogger.error(sqlTokens[11]);
			}
		}
		return local_buffer.toString();
	}

	/**
	 * Renders SELECT: a limit whose text starts with token 6 goes right after the keyword, type 0
	 * adds token 4, and then the items follow, each with its optional alias after token 5.
	 */
	public final String selectToSql(WDDescRequeteWDR.Select _select) throws WDInvalidSQLException {
		int local_nbValids = 0;
		int local_nb = 0;
		String local_str = null;
		setCurrentClause(_select);
		StringBuilder local_sb = new StringBuilder(sqlTokens[7]);
		WDDescRequeteWDR.Limit local_limit = null;
		// The requete field may be null when this is called outside requeteToSql, so the limit
		// lookup is guarded.
		if (requete != null) {
			local_limit = requete.getClause(WDDescRequeteWDR.Limit.class);
		}
		if (local_limit != null) {
			local_str = local_limit.getCodeSQL(this);
			if (local_str != null && local_str.trim().startsWith(sqlTokens[6])) {
				local_sb.append(local_str).append(' ');
			}
		}
		if (_select.getType() == 0) {
			local_sb.append(sqlTokens[4]);
		}
		local_nb = _select.getNbElement();
		// An empty select list throws; items that yield null are logged and skipped.
		if (local_nb == 0) {
			throw new WDInvalidSQLException(sqlTokens[2]);
		}
		for (int local_index = 0; local_index < local_nb; ++local_index) {
			WDDescRequeteWDR.Element local_element = _select.getElementAt(local_index);
			local_str = local_element.getCodeSQL(this);
			if (local_str != null) {
				if (local_nbValids++ > 0) {
					local_sb.append(sqlTokens[8]);
				}
				local_sb.append(local_str);
				local_str = local_element.getAlias();
				String local_rubName = null;
				if (!StringUtils.isEmpty(local_str)) {
					local_rubName = sqlTokens[5];
					local_sb.append(local_rubName).append(context.wrapWith(local_str));
				}
			} else {
				ErrorLogger.error(sqlTokens[3]);
			}
		}
		return local_sb.toString();
	}

	/**
	 * Renders the assignments that follow token 56, from column/value pairs; an odd element count
	 * throws.
	 */
	public final String setToSql(WDDescRequeteWDR.Set _set) throws WDInvalidSQLException {
		int local_nbValids = 0;
		int local_nb = 0;
		setCurrentClause(_set);
		StringBuilder local_sb = new StringBuilder("");
		String local_rub = null;
		String local_val = null;
		local_nb = _set.getNbElement();
		if (local_nb % 2 != 0) {
			throw new WDInvalidSQLException(sqlTokens[41]);
		}
		for (int local_index = 0; local_index < local_nb; ++local_index) {
			WDDescRequeteWDR.Element local_rubElem = _set.getElementAt(local_index);
			local_rub = local_rubElem.getCodeSQL(this);
			// The pre-increment moves the index to the value, and the loop header then moves it to
			// the next column, so four elements give the pairs (0,1) and (2,3).
			WDDescRequeteWDR.Element local_valElem = _set.getElementAt(++local_index);
			local_val = local_valElem.getCodeSQL(this);
			// Pairs with a null side are skipped; each value is formatted against its column.
			if (local_rub != null && local_val != null) {
				if (local_nbValids++ > 0) {
					local_sb.append(sqlTokens[8]);
				}
				local_val = formatOperand(local_valElem, local_val, local_rubElem);
				local_sb.append(local_rub).append(sqlTokens[57]).append(local_val);
			}
		}
		if (local_nbValids > 0) {
			local_sb.insert(0, sqlTokens[56]);
		}
		return local_sb.length() > 0 ? local_sb.toString() : null;
	}

	/**
	 * Exactly one target element is allowed; its SQL follows token 44.
	 */
	public final String updateToSql(WDDescRequeteWDR.Update _update) throws WDInvalidSQLException {
		String local_str = null;
		setCurrentClause(_update);
		StringBuilder local_sb = new StringBuilder(sqlTokens[44]);
		if (_update.getNbElement() != 1) {
			throw new WDInvalidSQLException(sqlTokens[43]);
		}
		local_str = _update.getElementAt(0).getCodeSQL(this);
		local_sb.append(local_str);
		return local_sb.toString();
	}

	/**
	 * Exactly one condition element is required; an empty or null condition returns null, which
	 * makes the build methods leave WHERE out.
	 */
	public final String whereToSql(WDDescRequeteWDR.Where _where) throws WDInvalidSQLException {
		setCurrentClause(_where);
		if (_where.getNbElement() != 1) {
			throw new WDInvalidSQLException(sqlTokens[18]);
		}
		WDDescRequeteWDR.Element local_element = _where.getElementAt(0);
		String local_str = local_element.getCodeSQL(this);
		String local_result = null;
		local_result = !StringUtils.isEmpty(local_str) ? sqlTokens[19] + local_str : null;
		return local_result;
	}

	// Formats a literal or parameter value according to the element it is compared with
	private final String formatOperand(WDDescRequeteWDR.Element _element, String _paramValue, WDDescRequeteWDR.Element _partner) throws WDInvalidSQLException {
		// Only literals and parameters are changed; column references and expressions are returned
		// as given.
		if (_element instanceof WDDescRequeteWDR.Literal || _element instanceof WDDescRequeteWDR.Parametre) {
			// Against a column, the value is formatted for the column's type, after conversion
			// when the column needs it and the context is not an EmptySqlOperand. Without a
			// column, the check logs and the value is returned unchanged.
			if (_partner instanceof WDDescRequeteWDR.Rubrique) {
				HFField local_col = ((WDDescRequeteWDR.Rubrique) _partner).getRubriqueAnalyse();
				boolean local_nullableContext = false;
				ErrorLogger.check(local_col != null, sqlTokens[20]);
				if (local_col != null) {
					local_nullableContext = context instanceof EmptySqlOperand;
					if (!local_nullableContext && local_col.needsConversion()) {
						_paramValue = context.formatValue(local_col, local_col.convert(new WDChaine(_paramValue)), 0);
					} else {
						_paramValue = context.formatValue(local_col, _paramValue, 0);
					}
				}
				return _paramValue;
			} else if (_partner instanceof WDDescRequeteWDR.Expression && ((WDDescRequeteWDR.Expression) _partner).isNumerique()) {
				// Against a numeric expression, the value stays raw unless it is a parameter whose
				// non-null value does not parse as a number; such a value is escaped like text.
				if (!(_element instanceof WDDescRequeteWDR.Parametre) || _paramValue == null || isNumericValue(_paramValue)) {
					return _paramValue;
				}
			}
			// Any other partner: the value is escaped with flag 0, the plain non-pattern mode.
			_paramValue = context.escapeLike(_paramValue, 0);
		}
		return _paramValue;
	}

	/**
	 * Tests the trimmed text with BigDecimal: " 12.5 " and "1e3" are numeric and "abc" is not.
	 * Callers pass a non-null string.
	 */
	private static boolean isNumericValue(String _value) {
		try {
			new BigDecimal(_value.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Called by each clause method before it renders its elements, because rubriqueToSql reads
	 * this value.
	 */
	public final void setCurrentClause(WDDescRequeteWDR.Clause _clause) {
		currentClause = _clause;
	}

	public final void setOutput(StringBuilder _output) {
		this.output = _output;
	}

	/**
	 * Clears the query, clause, context and parameters; the output builder is kept.
	 */
	public final void reset() {
		this.requete = null;
		this.currentClause = null;
		this.currentClause = null;
		this.context = null;
		this.parameters = null;
	}

	public final void setRequete(WDDescRequeteWDR.Requete _requete) {
		this.requete = _requete;
	}

	public final WDDescRequeteWDR.Clause getCurrentClause() {
		return currentClause;
	}

	public final StringBuilder getOutput() {
		return this.output;
	}
}
