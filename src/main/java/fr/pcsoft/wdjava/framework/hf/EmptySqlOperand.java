/*
 * A SqlOperand subclass that answers nearly every abstract query with a neutral constant: zero
 * counts and measures, null strings and arrays, and false for every flag. Its formatValue is a
 * reduced form of the base version. A null value maps to one fixed decoded text, numeric fields
 * keep their toString text, and every other value goes through the inherited escapeLike.
 * createRequest wraps this operand in a RequeteSqlBuilder, the same way the base class does.
 */
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.hf.requete.RequeteSqlBuilder;

public class EmptySqlOperand extends SqlOperand
{
	/**
	 * XORs the array in place with a key picked by position modulo 5 (0x1B, 0x27, 0x11, 0x4C, then
	 * 0x49 for the fifth slot) and returns the interned result. The caller's array is overwritten,
	 * so it must not be reused.
	 */
	private static String xorDecode(char[] b) {
		int c;
		int w = b.length;
		for (int i = 0; w > i; ++i) {
			c = b[i];
			switch (i % 5) {
				case 0:
					c = 0x1B ^ c;
					break;
				case 1:
					c = 0x27 ^ c;
					break;
				case 2:
					c = 0x11 ^ c;
					break;
				case 3:
					c = 0x4C ^ c;
					break;
				default:
					c = 0x49 ^ c;
					break;
			}
			// Masking with 0xFFFF keeps the XOR result inside the char range before it is stored
			// back.
			b[i] = (char) (c & 0xFFFF);
		}
		return new String(b).intern();
	}

	/**
	 * For a one-char input, that char is XORed with 0x49 here and then with the position-0 key
	 * 0x1B inside xorDecode. The net mask for single characters therefore differs from the mask
	 * used for longer strings.
	 */
	private static char[] toDecodeChars(String s) {
		char[] b = s.toCharArray();
		if (b.length == 1) {
			b[0] ^= 0x49;
		}
		return b;

	}

	/**
	 * Decoded once, at class initialisation, and returned by formatValue whenever the value is
	 * null.
	 */
	private static final String nullText=xorDecode(toDecodeChars(""));

	@Override
	public int count()
	{
		// This operand holds no values, so it reports a count of 0, and bindValues binds nothing
		// and also returns 0.
		return(0);
	}

	@Override
	public int bindValues(HFDataFile file,SqlParams params)
	{
		return(0);
	}

	@Override
	public Integer getIntegerValue(int value, boolean acceptRowidPrefix)
	{
		return(null);
	}

	@Override
	public final Object convertValue(Object object,int targetType)
	{
		// Returns the same object for every targetType. The method is final, so subclasses cannot
		// add conversion here.
		return(object);
	}

	@Override
	public String formatValue(HFField field,Object value,int mode)
	{
		String	formatedValue;
		// The null test comes before any use of field, so a null value is formatted without
		// touching field at all.
		if(value==null) {
			formatedValue=nullText;
		}
		else {
			formatedValue=value.toString();

			// Unlike the base class, there is no boolean or infinity handling for numeric fields
			// and no date/time wrapping. Every non-numeric value goes straight to escapeLike, with
			// mode passed on as its flags.
			if (field.isNumericType()) {
				if (formatedValue.equals("")) {
					formatedValue="";
				}
			}
			else {
				formatedValue=escapeLike(formatedValue,mode);
			}
		}
		return(formatedValue);
	}

	@Override public String quoteText(String value) {	return(null); }
	@Override public String combineNames(String tableName,String fieldName) {	return(null); }
	@Override public String buildFunction(String fonction,String info,String aliasTable,String nomChamp,int size) {	return(null); }
	@Override public String buildRange(String type,final String operator,String fullName,String unit,long start,long end,String precision,boolean bracket) {	return(null); }
	@Override public boolean isApplicable(HFDataFile dataFile,HFField field) {	return(false); }
	@Override public boolean hasFlag(String value,int length) {	return(false); }
	@Override public boolean matchPattern(String value,int flags,Object[] lower) {	return(false); }
	@Override public boolean isSameSource(final String leftfield,final String leftOwner,final String rightfield,final String rightOwner,final String hfField ) {	return(false); }
	@Override public boolean checkOption(final String option,boolean onlyMS) {	return(false); }
	@Override public boolean matchesAny(String pattern,final Object[] key) {	return(false); }
	@Override public boolean containsAll(String[] value) {	return(false); }
	@Override public Object[] sliceArray(final Object[] data,final int start,final int count) {	return(null); }
	@Override public String[] getColumnNames(final HFDataFile fichier) {	return(null); }
	@Override public long measure(final HFDataFile dataFile,final HFField field) {	return(0); }
	@Override public String getEscapeClause() {	return(null); }
	@Override public String buildFragment(HFDataFile fichier,HFField field) {	return(null); }
	@Override public boolean needsQuotes() {	return(false); }
	@Override public String getSeparator() {	return(""); }

	@Override
	public RequeteSqlBuilder createRequest()
	{
		// The builder receives this operand, so everything it asks for comes from the constant
		// answers above.
		return(new RequeteSqlBuilder(this));
	}

	@Override public String getTitle() {	return(null); }
	@Override public boolean isNumeric() {	return(false); }
	@Override public boolean isNullable() {	return(false); }
	@Override public boolean isDirty() {	return(false); }
	@Override public Object getValue() {	return(null); }
	@Override public void clearValue() {}
	@Override public boolean isValid() {	return(false); }
	@Override public boolean isReadOnly() {	return(false); }
	@Override public boolean isOptional() {	return(false); }
	@Override public boolean isHidden() {	return(false); }
}
