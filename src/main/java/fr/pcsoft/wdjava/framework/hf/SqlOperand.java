/*
 * Abstract base for SQL operands that turns HyperFile field metadata and Java values into SQL
 * text. A static table of decoded strings, built once at class load, supplies the keywords and
 * fragments used by getKeyword, formatValue and buildWhereClause. formatValue picks a rendering by
 * field type, and any non-numeric value it does not return early is passed through escapeLike.
 * escapeLike doubles quotes, escapes LIKE wildcards in wildcard modes, and appends the subclass's
 * getEscapeClause when it escaped any. Subclasses supply the dialect-specific parts through the
 * abstract methods. alias, index and label are per-instance state, cleared by reset and
 * clearState, and copy makes a shallow clone.
 */
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.hf.driver.BackslashEscaping;
import fr.pcsoft.wdjava.framework.hf.requete.RequeteSqlBuilder;
import fr.pcsoft.wdjava.framework.debug.ErrorLogger;
import fr.pcsoft.wdjava.framework.charset.StringUtils;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;

/**
 * Abstrait un opérande SQL.
 */
public abstract class SqlOperand implements HyperFileApi, Cloneable
{
	/**
	 * In wildcard modes escapeLike writes this character in front of each '%' and '_'.
	 */
	protected static final char	escapeChar	= '\\';

	/**
	 * Starts as an empty string, but reset sets it to null, so getAlias can return null after a
	 * reset.
	 */
	protected String			alias		= "";

	/**
	 * Returned by getIndex; clearState puts it back to 0.
	 */
	protected int				index		= 0;

	/**
	 * reset sets this to null while clearState sets it to an empty string, so the two clearing
	 * methods leave getLabel in different states.
	 */
	protected String			label		= "";

	protected String			fallback	= null;

	/**
	 * Same in-place scheme as the subclass decoder, but with the keys 0x51, 0x3D, 0x7A, 0x59 and
	 * 0x76 chosen by position modulo 5. It returns an interned string and overwrites the input
	 * array.
	 */
	private static String xorDecode(char[] b)
	{
		int c;
		int w = b.length;
		for (int i = 0; w > i;++i) {
			c=b[i];
			switch (i%5) {
				case 0: c = 0x51^c; break;
				case 1: c = 0x3D^c; break;
				case 2: c = 0x7A^c; break;
				case 3: c = 0x59^c; break;
				default: c = 0x76^c; break;
			}
			b[i]=(char)(c&0xFFFF);
		}
		return new String(b).intern();
	}
	private static char[] toDecodeChars(String s)
	{
		char [] b = s.toCharArray();
		// A single char is pre-XORed with 0x76 and then XORed with the position-0 key 0x51 in
		// xorDecode.
		if (b.length== 1) { b[0]^=0x76; }
		return b;
	}

	/**
	 * Holds 39 entries, indexed 0 to 38. getKeyword, formatValue, buildWhereClause and copy refer
	 * to them by fixed position, so inserting or reordering entries silently changes all of those
	 * outputs.
	 */
	private static final String[]	encodedStrings	= {
			/** 0 : */xorDecode(toDecodeChars(""))
			,
			/** 1 : */xorDecode(toDecodeChars(""))
			,
			/** 2 : */xorDecode(toDecodeChars(""))
			,
			/** 3 : */xorDecode(toDecodeChars(""))
			,
			/** 4 : */xorDecode(toDecodeChars(""))
			,
			/** 5 : */xorDecode(toDecodeChars(""))
			,
			/** 6 : */xorDecode(toDecodeChars(""))
			,
			/** 7 : */xorDecode(toDecodeChars(""))
			,
			/** 8 : */xorDecode(toDecodeChars(""))
			,
			/** 9 : */xorDecode(toDecodeChars(""))
			,
			/** 10 : */xorDecode(toDecodeChars(""))
			,
			/** 11 : */xorDecode(toDecodeChars(""))
			,
			/** 12 : */xorDecode(toDecodeChars(""))
			,
			/** 13 : */xorDecode(toDecodeChars(""))
			,
			/** 14 : */xorDecode(toDecodeChars(""))
			,
			/** 15 : */xorDecode(toDecodeChars(""))
			,
			/** 16 : */xorDecode(toDecodeChars(""))
			,
			/** 17 : */xorDecode(toDecodeChars(""))
			,
			/** 18 : */xorDecode(toDecodeChars(""))
			,
			/** 19 : */xorDecode(toDecodeChars(""))
			,
			/** 20 : */xorDecode(toDecodeChars(""))
			,
			/** 21 : */xorDecode(toDecodeChars(""))
			,
			/** 22 : */xorDecode(toDecodeChars(""))
			,
			/** 23 : */xorDecode(toDecodeChars(""))
			,
			/** 24 : */xorDecode(toDecodeChars(""))
			,
			/** 25 : */xorDecode(toDecodeChars(""))
			,
			/** 26 : */xorDecode(toDecodeChars(""))
			,
			/** 27 : */xorDecode(toDecodeChars(""))
			,
			/** 28 : */xorDecode(toDecodeChars(""))
			,
			/** 29 : */xorDecode(toDecodeChars(""))
			,
			/** 30 : */xorDecode(toDecodeChars(""))
			,
			/** 31 : */xorDecode(toDecodeChars(""))
			,
			/** 32 : */xorDecode(toDecodeChars(""))
			,
			/** 33 : */xorDecode(toDecodeChars(""))
			,
			/** 34 : */xorDecode(toDecodeChars(""))
			,
			/** 35 : */xorDecode(toDecodeChars(""))
			,
			/** 36 : */xorDecode(toDecodeChars(""))
			,
			/** 37 : */xorDecode(toDecodeChars(""))
			,
			/** 38 : */xorDecode(toDecodeChars(""))
							};

	/**
	 * Construit une clause WHERE pour le champ donné du fichier.
	 */
	public static String buildWhereClause(final HFDataFile fichier, final HFField field)
	{
		// where starts empty. A non-composite, non-system, non-computed field whose generation
		// mode is neither 1 nor 2 falls through every branch, and the method returns an empty
		// string for it.
		StringBuffer where=new StringBuffer();
		int index=0;
		// The left name, taken with true, is used after entry 33. The right name, taken with
		// false, is used after the opening prefix.
		final String left=fichier.getDatabaseName(true,null);
		final String right=fichier.getDatabaseName(false,null);
		// Composite fields use entry 37 as the prefix when the generation mode is 1 or the field
		// is a system field, and entry 35 otherwise. They end with the list of their components
		// instead of their own name.
		if (field.isComposite()) {
			if ((field.getGenerationMode() == 1) || field.isSystemField()) {
				where=new StringBuffer(encodedStrings[37]);
			}
			else {
				where=new StringBuffer(encodedStrings[35]);
			}
			where.append(right).append("").append(field.getName()).append(encodedStrings[36]); 
			// lister les composantes du champ composé
			where.append(encodedStrings[33]).append(left).append("");
			// Component names are the keys of the getComponents map, so they appear in that map's
			// iteration order.
			final Iterator<String> i=field.getComponents().keySet().iterator();
			while(i.hasNext()) {
				// Entry 34 goes in front of every component except the first. For example,
				// components A, B and C give A, entry 34, B, entry 34, C.
				if (index>0) {
					where.append(encodedStrings[34]);
				}
				where.append(i.next());
				++index;
			}
			where.append("");
		}
		else if (!field.isSystemField() && !field.isComputed() && (field.getGenerationMode() != 1)) {
			// Only generation mode 2 builds a clause here, with the entry-35 prefix. Any other
			// mode in this branch leaves where empty.
			if (field.getGenerationMode() == 2) {
				where=new StringBuffer(encodedStrings[35]);
				where.append(right).append("").append(field.getName()).append(encodedStrings[36]); 
				where.append(encodedStrings[33]).append(left);
				where.append("").append(field.getName()).append(""); 
			}
		}
		else {
			where=new StringBuffer(encodedStrings[37]);
			where.append(right).append("").append(field.getName()).append(encodedStrings[36]); 
			where.append(encodedStrings[33]).append(left);
			where.append("").append(field.getName()).append(""); 
		}
		// The final else covers system fields, computed fields and generation mode 1. It builds
		// the same shape as mode 2 but starts with the entry-37 prefix.
		return(where.toString());
	}

	public abstract int count();

	public abstract int bindValues(HFDataFile file,SqlParams params);

	public abstract Integer getIntegerValue(final int value,boolean acceptRowidPrefix);

	public abstract Object convertValue(Object object,int targetType);

	/**
	 * Renvoie le mot-clé SQL associé au code d'opérande.
	 */
	public String getKeyword(final int operandType)
	{
		String keyword;
		// Each operand code maps to one table entry. Codes 50/51, 54/55 and 72/110 share an entry,
		// and codes outside the listed set reach the default case.
		switch(operandType)
		{
			case 22:
				keyword=encodedStrings[14]; break; 
			case 23:
				keyword=encodedStrings[12]; break;
			case 24:
				keyword=encodedStrings[22]; break;
			case 25:
				keyword=encodedStrings[8]; break;
			case 26:
				keyword=encodedStrings[2]; break;
			case 27:
				keyword=encodedStrings[7]; break;
			case 28:
				keyword=encodedStrings[21]; break;
			case 29:
				keyword=encodedStrings[25]; break;
			case 30:
				keyword=encodedStrings[27]; break;
			case 31:
				keyword=encodedStrings[6]; break;
			case 32:
				keyword=encodedStrings[17]; break;
			case 42:
				keyword=encodedStrings[19]; break;
			case 43:
				keyword=encodedStrings[15]; break;
			case 44:
				keyword=encodedStrings[3]; break;
			case 45:
				keyword=encodedStrings[9]; break;
			case 46:
				keyword=encodedStrings[11]; break;
			case 50:
			case 51:
				keyword=encodedStrings[23]; break;
			case 54:
			case 55:
				keyword=encodedStrings[18]; break;
			case 56:
				keyword=encodedStrings[4]; break;
			case 57:
				keyword=encodedStrings[20]; break;
			case 59:
				keyword=encodedStrings[26]; break;
			case 66:
				keyword=encodedStrings[5]; break;
			case 67:
				keyword=encodedStrings[13]; break;
			case 68:
				keyword=encodedStrings[1]; break;
			case 72:
			case 110:
				keyword=encodedStrings[24]; break;
			case 88:
				keyword=encodedStrings[0]; break;
			case 97:
				keyword=encodedStrings[10]; break;
			default:
				// An unknown code does not throw. It logs entry 16 through ErrorLogger and returns
				// an empty keyword, so the caller keeps building SQL.
				keyword=""; ErrorLogger.logError(encodedStrings[16]);
		}
		return keyword;
	}

	/**
	 * Formate la valeur selon le type du champ et le mode demandé.
	 * 
	 * @param field
	 *            le champ associé à la valeur
	 * @param value
	 *            la valeur à traiter
	 * @param mode
	 *            le mode de traitement
	 * 
	 * @return le résultat du formatage
	 */
	public String formatValue(final HFField field,final Object value,final int mode)
	{
		String	formatedValue;
		if(value==null) {
			// A null value returns entry 30 without reading field, so field may be null only when
			// value is null.
			formatedValue=encodedStrings[30];
		}
		else {
			formatedValue=value.toString();

			// Numeric-field values are never passed to escapeLike.
			if (field.isNumericType()) {
				if (formatedValue.equals("")) {
					formatedValue="";
				}
				else if (field.getType() == 37) {
					if (value instanceof Boolean) {
						formatedValue=((Boolean)value).booleanValue()?"":"";
					}
				}
				// Gérer les valeurs infinies
				else if ((value instanceof Number) && Double.isInfinite(((Number)value).doubleValue())) {
					// Only infinities are clamped: +Infinity becomes
					// field.getMaxValue().toString() and -Infinity becomes
					// getMinValue().toString(). NaN is not infinite, so it stays as "NaN".
					formatedValue=(((Number)value).doubleValue()==Double.POSITIVE_INFINITY)?
							field.getMaxValue().toString()
							:field.getMinValue().toString();
				}
			}
			else {
				// Date and time cases return early, wrapped between a prefix entry and entry 32,
				// and skip escapeLike. Type 11 uses entry 28 for Time and entry 29 for Timestamp.
				// Type 14 uses entry 31 for Date and entry 29 for Timestamp.
				switch(field.getType()) {
					case 	11:
						if (value instanceof Time) {
							return(encodedStrings[28]+formatedValue+encodedStrings[32]);
						}
						if (value instanceof Timestamp) {
							return(encodedStrings[29]+formatedValue+encodedStrings[32]);
						}
						break;
					case 	14:
						if (value instanceof Date) {
							return(encodedStrings[31]+formatedValue+encodedStrings[32]);
						}
						if (value instanceof Timestamp) {
							return(encodedStrings[29]+formatedValue+encodedStrings[32]);
						}
						break;
					case 	30:
						// Type 30 returns entry 30 whatever the value is, which is the same text
						// used for a null value.
						return(encodedStrings[30]);
					case 	34:
						if (value instanceof Timestamp) {
							return(encodedStrings[29]+formatedValue+encodedStrings[32]);
						}
						// récupérer l'equivalent Timestamp
						if (value instanceof Date) {
							// For type 34, Date and Time values are turned into a Timestamp with
							// the same millisecond value, so they are rendered as timestamp text
							// behind the entry-29 prefix.
							return(encodedStrings[29]+(new Timestamp(((Date)value).getTime()))+encodedStrings[32]);
						}
						if (value instanceof Time) {
							return(encodedStrings[29]+(new Timestamp(((Time)value).getTime()))+encodedStrings[32]);
						}
						break;
					default:
						break;
				}
				// Values of any other class, including unmatched types in the cases above, fall
				// through to here and are escaped with mode as the flags.
				formatedValue=escapeLike(formatedValue,mode);
			}
		}
		return(formatedValue);
	}

	public abstract String quoteText(final String value);

	public abstract String combineNames(final String tableName,final String fieldName);

	public abstract String buildFunction(String fonction,final String info,String aliasTable,String nomChamp,int size);

	public abstract String buildRange(String type,
											final String operator,
											String fullName,
											String unit,
											long start,
											long end,
											String precision,
											boolean bracket
											 );

	public abstract boolean isApplicable(HFDataFile dataFile,HFField field);

	public abstract boolean hasFlag(String value,final int length);

	public abstract boolean matchPattern(String value,int flags,final Object[] lower);

	public abstract boolean isSameSource(final String leftfield,final String leftOwner,final String rightfield,final String rightOwner,final String hfField);

	public abstract boolean checkOption(final String option,boolean onlyMS);

	public abstract boolean matchesAny(String pattern,final Object[] key);

	public abstract boolean containsAll(String[] value);

	public abstract Object[] sliceArray(final Object[] data,final int start,final int count);

	public abstract String[] getColumnNames(final HFDataFile fichier);

	public abstract long measure(final HFDataFile dataFile,final HFField field);

	public abstract String getEscapeClause();

	/**
	 * Construit la liste de sélection à partir des champs non composés du
	 * fichier.
	 * 
	 * @param fichier
	 *            le fichier de données associé
	 * 
	 * @return la chaine de sélection
	 */
	public String buildSelectList(final HFDataFile fichier)
	{
		// The list starts with one space and then takes every non-composite field in the order of
		// the getRubriques values collection. The separator literal is placed before each field
		// after the first.
		StringBuffer selection=new StringBuffer(" ");
		final Collection<HFField> c=(Collection<HFField>) fichier.getRubriques().values();
		int i=0;
		for(final HFField field : c) {
			if (!field.isComposite()) {
				if (i>0) {
					selection.append("");
				}
				selection.append(field.getFullName());
				++i;
			}
		}
		return(selection.toString());
	}

	/**
	 * Entoure une valeur du séparateur, s'il n'est pas vide.
	 * 
	 * @param value
	 *            la valeur à entourer
	 * 
	 * @return la valeur entourée du séparateur
	 */
	public String wrapWith(final String value)
	{
		// The separator is trimmed before the test, so surrounding spaces never end up in the
		// output. For example, a separator " ` " becomes "`", and the value abc comes back as
		// `abc`.
		String s=getSeparator().trim();
		String r;
		if (StringUtils.isEmpty(s)) {
			r=value;
		}
		else {
			final int separatorSize=s.length();
			// The buffer is sized for the value plus two copies of the separator, one on each
			// side.
			r=new StringBuffer(value.length()+(separatorSize*2)).append(s)
					.append(value).append(s).toString();
		}
		return(r);
	}

	/**
	 * Échappe les apostrophes, les jokers LIKE et les barres obliques
	 * inverses de la valeur.
	 * 
	 * @param value
	 *            la valeur à traiter
	 * @param flags
	 *            le mode de traitement
	 * 
	 * @return la valeur échappée
	 */
	public final String escapeLike(String value,final int flags)
	{
		// Wildcard escaping is on only for flags 2, 64 and 128. Flags 64 and 128 also add the
		// leading literal, and flags 2 and 64 add the trailing one, so flag 64 gets both.
		final boolean wildcard=((flags==2)||(flags==64)||(flags==128));
		boolean likeEscapeSequence=false;
		// The capacity is a hint that covers the value plus two characters; StringBuffer grows if
		// escaping adds more.
		final StringBuffer esqlb=new StringBuffer(value.length()+2);
		esqlb.append("");
		if ((flags==64)||(flags==128)) {
			esqlb.append("");
		}
		char chr;
		for(int i=0,l=value.length();i<l;++i) {
			chr=value.charAt(i);
			switch(chr)
			{
				// In wildcard modes, "50%_x" becomes 50\%\_x and the escape-clause flag is set. In
				// other modes, % and _ are copied unchanged.
				case '%':case '_':
					if (wildcard ) {
						esqlb.append(escapeChar).append(chr);
						likeEscapeSequence=true;
					}
					else {
						esqlb.append(chr);
					}
					break;
				case '\'':
					// An apostrophe is doubled in every mode. For example, O'Neil becomes O''Neil.
					esqlb.append(chr).append(chr);
					break;
				case '\\':
					// échapper le caractère d'échappement lui-même si la
					// source le demande
					if (this instanceof BackslashEscaping) {
						esqlb.append(chr).append(chr);
					}
					else {
						esqlb.append(chr);
					}
					break;
				default:
					esqlb.append(chr);
					break;
			}
		}
		if ((flags==2)||(flags==64)) {
			esqlb.append("");
		}
		esqlb.append("");
		// rajouter une clause de LIKE ESCAPE si on a rencontré une séquence
		// spéciale
		if (likeEscapeSequence){
			// The escape clause is appended after the closing literal, separated by a space, and
			// only if at least one wildcard was escaped and the subclass returns a non-empty
			// clause.
			final String likeEscape=getEscapeClause();
			if (!StringUtils.isEmpty(likeEscape)) {
				esqlb.append(' ').append(likeEscape);
			}
		}
		value=esqlb.toString();
		return(value);
	}

	public abstract String buildFragment(HFDataFile fichier,HFField field);

	public abstract boolean needsQuotes();

	public abstract String getSeparator();

	public String getLabel() {
		return label;
	}

	/**
	 * @return une requête SQL associée à l'opérande SQL.
	 */
	public RequeteSqlBuilder createRequest()
	{
		// The builder receives this operand, so the request is built from the subclass's dialect
		// answers.
		return(new RequeteSqlBuilder(this));
	}

	public abstract String getTitle();

	/**
	 * Efface l'alias et le libellé.
	 */
	public void reset()
	{
		// Unlike clearState, this sets both fields to null and leaves index unchanged.
		alias=null;
		label=null;
	}

	/**
	 * Construire une clone de l'element courant.
	 * 
	 * @return le clone de l'opérande courant, ou l'opérande lui-même en cas
	 *         d'échec.
	 */
	public SqlOperand copy()
	{
		SqlOperand operand;
		try
		{
			// Object.clone makes a shallow copy: alias, label, fallback and index are copied as
			// field values, and any state a subclass holds is shared by reference.
			operand=(SqlOperand)super.clone();
		} catch (final CloneNotSupportedException e)
		{
			// If cloning fails, the caller gets this same instance back, so changes made to the
			// "copy" also affect the original. The failure is logged with entry 38.
			operand=this;
			ErrorLogger.logException(encodedStrings[38],e);
		}
		return operand;
	}

	public String getAlias()
	{
		return alias;
	}

	public abstract boolean isNumeric();

	/**
	 * @return vrai pendant une transaction
	 */
	public boolean isTransactionActive()
	{
		// The base class always reports no active transaction. Only an override can change that.
		return false;
	}

	public abstract boolean isNullable();

	public int getIndex() {
		return index;
	}

	public abstract boolean isDirty();

	public abstract Object getValue();

	public abstract void clearValue();

	public abstract boolean isValid();

	/**
	 * Remet l'indice et le libellé à leur valeur initiale.
	 */
	public void clearState() {
		// Unlike reset, this restores the initial values of index and label and leaves alias
		// untouched.
		index=0;
		label="";
	}

	public abstract boolean isReadOnly();

	public abstract boolean isOptional();

	public abstract boolean isHidden();
}
