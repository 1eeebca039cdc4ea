package com.norlabex.common.util.formatCheckers;

/**
 * FormatChecker that checks for an identifier correctness.
 */
public class IdentifierFormatChecker implements FormatChecker
{
    //Reasons why a case is not well formed...
    public final static String INVALID_FIRST_CHARACTER = "invalidFirstCharacter";
    /**
     * Returned by getWellFormedDescription in place of WELL_FORMED.
     */
    public final static String INVALID_CHARACTER = "invalidCharacter";
    public final static String SPACE = "space";
    public final static String EMPTY = "empty";

    /**
     * Called to check whether the String format is correct.
     * @return boolean True if correct.
     * @param object the object, the string representation of which is checked.
     */
    public boolean isWellFormed(Object object)
    {
        // Success depends only on the description being exactly WELL_FORMED.
        return getWellFormedDescription(object).equals(WELL_FORMED);
    }

    /**
     * Returns the well formedness of the string, as definded by the implementer.
     * @return the well formedness of the string, as definded by the implementer.
     * @param object the object, the string representation of which is checked.
     */
    public String getWellFormedDescription(Object object)
    {
        // Upper-cased so a-z passes the A-Z tests; a null object throws NullPointerException.
        String testString = object.toString().toUpperCase(java.util.Locale.ROOT);

        if (testString.equals(""))
            return EMPTY;
        // Single-character compareTo compares char values, so the ranges are inclusive: "A"
        // through "Z".
        String x = String.valueOf(testString.charAt(0));
        // The first character must be a letter; a digit or underscore there gives
        // INVALID_FIRST_CHARACTER, e.g. "1a" or "_a".
        if (x.compareTo("A") >= 0 && x.compareTo("Z") <= 0)
        {
            for (int i = 0; i < testString.length(); i++)
            {
                // Examples: "a1_b" is well formed, "a b" gives SPACE, "a-b" gives
                // INVALID_CHARACTER.
                String y = String.valueOf(testString.charAt(i));
                if (!(y.compareTo("A") >= 0 && y.compareTo("Z") <= 0) &&
                    !(y.compareTo("0") >= 0 && y.compareTo("9") <= 0) &&
                    y.compareTo("_") != 0)
                    return (y.equals(" ") ? SPACE : INVALID_CHARACTER);
            }
            return WELL_FORMED;
        }
        else
            return INVALID_FIRST_CHARACTER;
    }
}
