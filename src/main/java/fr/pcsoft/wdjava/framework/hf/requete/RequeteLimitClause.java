/*
 * Builds the SQL text for a query's limit clause. It handles type 1 itself, rejects types 3 and 4,
 * and leaves every other type to the base builder. Its two messages are decoded at class load with
 * a five-key XOR cycle.
 */
package fr.pcsoft.wdjava.framework.hf.requete;

import fr.pcsoft.wdjava.framework.hf.SqlOperand;

/**
 * Permet de générer une clause de limitation d'une requête depuis un descripteur de requête.
 */
public class RequeteLimitClause
        extends RequeteSqlBuilder {
    /**
     * messages[0] is the error text for the rejected limit types, and messages[1] is the prefix
     * placed before the record count.
     */
    private static final String[] messages = {
            decryptChars(prepareChars("")),
            decryptChars(prepareChars(""))};

    public RequeteLimitClause(final SqlOperand tablePrefix) {
        super(tablePrefix);
    }

    /**
     * XORs each character in place with the key for its position modulo 5, then interns the
     * result.
     */
    private static String decryptChars(char[] chars) {
        int i1 = 0;
        int i2 = chars.length;
        while (i2 > i1) {
            char c1 = chars[i1];
            int i3 = 0;
            switch (i1 % 5) {
                case 0:
                    i3 = 42;
                    break;
                case 1:
                    i3 = 29;
                    break;
                case 2:
                    i3 = 44;
                    break;
                case 3:
                    i3 = 7;
                    break;
                default:
                    i3 = 112;
                    break;
            }
            chars[i1] = (char) (i3 ^ c1);
            i1++;
        }
        return new String(chars).intern();
    }

    /**
     * A one-character input is XORed with 112 before decryptChars runs.
     */
    private static char[] prepareChars(final String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 112);
        }
        return chars;
    }

    @Override
    public String limitToSql(final WDDescRequeteWDR.Limit limit)
            throws WDInvalidSQLException
    {
        // Type 1 records the limit as the current clause and returns the prefix followed by the
        // count; for example, a count of 10 gives messages[1] + "10".
        switch (limit.getType())
        {
        case 1 :
            setCurrentClause((WDDescRequeteWDR.Clause) limit);
            return messages[1]+limit.getNbEnregs();
        case 3 :
        case 4 :
            throw new WDInvalidSQLException(messages[0]);
        }
        return super.limitToSql(limit);
    }
}
