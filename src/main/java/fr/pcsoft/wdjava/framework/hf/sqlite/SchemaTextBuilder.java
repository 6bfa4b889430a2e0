/*
 * Builds text fragments from HyperFile file and field descriptions for the SQLite layer, and
 * converts some typed values before use. buildFieldList walks every field of a data file, using
 * describeField for each, and collects extra statements for indexed fields. buildSpec and
 * buildExtendedSpec join an owner, a name and trailing parts between fixed labels. All fixed text
 * comes from the labels table, which the decode and prepareChars helpers fill once when the class
 * initializes.
 */
package fr.pcsoft.wdjava.framework.hf.sqlite;

import fr.pcsoft.wdjava.framework.charset.ValueConverter;
import fr.pcsoft.wdjava.framework.hf.HFDataFile;
import fr.pcsoft.wdjava.framework.hf.HFField;
import fr.pcsoft.wdjava.framework.hf.HyperFileApi;
import fr.pcsoft.wdjava.framework.hf.SqlOperand;

import java.util.Collection;
import java.util.LinkedList;

public class SchemaTextBuilder implements HyperFileApi
{

    /**
     * Only types 11, 14 and 34 are rewritten, through the matching ValueConverter normalizer
     * applied to the value's string form; any other type returns the same object unchanged. For
     * those three types a null value throws NullPointerException from toString.
     */
    public static final Object convertValue(Object value,int type)
    {
        Object convertedValue=value;

        switch(type)
        {
            case 11:
                convertedValue=ValueConverter.normalizeTimeString(value.toString());
                break;
            case 14:
                convertedValue=ValueConverter.normalizeDateString(value.toString());
                break;
            case 34:
                convertedValue=ValueConverter.normalizeDateTimeString(value.toString());
                break;

        }

        return convertedValue;
    }

    public static final String buildSpec(String owner, String name, String detail, String suffix, int position) {
        StringBuffer buffer = new StringBuffer("");
        buffer.append(labels[1]).append(owner).append(labels[2]).append(name).append(detail).append(suffix);

        // A position of 0 or more is appended after labels[0], so 0 yields labels[0] followed by
        // "0"; -1 or anything lower leaves that part off.
        if (position > -1) {
            buffer.append(labels[0]).append(position);
        }
        return buffer.toString();
    }

    /**
     * Output is the field name, a space, a type label picked from the field type, then a default
     * clause or a nullable label.
     */
    public static final String describeField(HFDataFile dataFile, HFField field) {
        StringBuffer buffer = new StringBuffer("");

        buffer.append(field.getName()).append(" ");

        // A type that matches no case adds no type label, so only the name and space precede the
        // trailing clause.
        switch (field.getType())
        {
            case 3:
            case 4:
            case 5:
            case 9:
            case 25:
            case 26:
            case 27:
            case 36:
            case 37:
                buffer.append(labels[12]);
                break;
            case 6:
            case 7:
            case 41:
                buffer.append(labels[11]);
                break;
            case 24:
            case 38:
                buffer.append(labels[9]);
                break;
            case 2:
            case 11:
            case 12:
            case 14:
            case 17:
            case 29:
            case 34:
            case 35:
                buffer.append(labels[7]);
                break;
            case 28:
            case 30:
                buffer.append(labels[6]);
        }

        // A default value wins over nullability: the nullable label is added only when there is no
        // default or the default is disabled.
        if ((field.getDefaultValue() != null) && (!field.isDefaultValueDisabled())) {
            buffer.append(labels[8]).append(dataFile.getSqlOperand().formatValue(field, field.getDefaultValue(), 0));
        }
        else if (field.isNullable()) {
            buffer.append(labels[10]);
        }

        return buffer.toString();
    }

    public static final String prefixText(String text) {
        return labels[4] + text;
    }

    /**
     * Unlike buildSpec, the start and end bounds are always appended, with labels[3] between them.
     */
    public static final String buildExtendedSpec(String owner, String name, String detail, String suffix, long start, long end, String extra, boolean flag)
    {
        StringBuffer buffer = new StringBuffer("");
        buffer.append(labels[1]).append(owner).append(labels[2]).append(name).append(detail).append(suffix).append(labels[0]).append(start).append(labels[3]).append(end);

        return buffer.toString();
    }

    /**
     * Returns an array whose first entry is the main field-list text; any later entries are the
     * clauses built for indexed fields, in field iteration order.
     */
    public static final String[] buildFieldList(HFDataFile dataFile)
    {
        LinkedList statements = new LinkedList();

        StringBuffer buffer = new StringBuffer(labels[5]);
        buffer.append(dataFile.getDatabaseName(true, null)).append("");

        for (HFField field : (Collection<HFField>) dataFile.getRubriques().values()) {
            if (!field.isExcluded()) {
                buffer.append(describeField(dataFile, field));
                buffer.append(labels[3]);
            }

            // This check is independent of isExcluded, so an excluded field that is indexed still
            // adds its clause; null or empty clauses are dropped.
            if (field.isIndexed())
            {
                String str = SqlOperand.buildWhereClause(dataFile, field);
                if ((str != null) && (!str.equals(""))) {
                    statements.add(str);
                }

            }

        }

        String str = buffer.toString().trim();
        // Drop a trailing comma
        if (str.lastIndexOf(',') == str.length() - 1) {
            str = str.substring(0, str.length() - 1);
        }
        // Inserting at index 0 keeps the field-list text ahead of the clauses gathered during the
        // loop.
        statements.add(0, str + "");

        return (String[])statements.toArray(new String[statements.size()]);
    }

    /**
     * Rewrites the given array in place, XORing each character with a mask chosen by its index
     * modulo 5, and returns the interned result.
     */
    private static String decode(char[] chars)
    {
        for (int i = 0; chars.length > i; i++)
        {
            int code = chars[i];
            int mask = -1;
            int value = i;
            int slot = value % 5;

            switch (slot)
            {
                case 0:
                    mask = 82;
                    break;
                case 1:
                    mask = 82;
                    break;
                case 2:
                    mask = 3;
                    break;
                case 3:
                    mask = 44;
                    break;
                default:
                    mask = 28;
            }

            value = code ^ mask;
            chars[i] = (char)value;
        }

        return new String(chars).intern();
    }

    private static char[] prepareChars(String text)
    {
        char[] chars = text.toCharArray();
        // Only one-character input gets this extra XOR; longer or empty input passes through as it
        // is.
        if (chars.length == 1)
            chars[0] = (char)(chars[0] ^ 0x1C);
        return chars;
    }

    /**
     * The methods above address entries by fixed index, so reordering this array changes their
     * output.
     */
    private static final String[] labels = { 
    		decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), 
    		decode(prepareChars("")), decode(prepareChars("")),
    		decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), 
    		decode(prepareChars("")), 
    		decode(prepareChars("")),
    		decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")) };
}
