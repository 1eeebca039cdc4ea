package com.norlabex.common.util.formatCheckers;

/**
 * FormatChecker used for checking number formatting.
 */
public class NumberFormatChecker implements FormatChecker
{
    // Reasons why a case is not well formed...
    public final static String INVALID_CHARACTER = "invalidCharacter";
    public final static String SPACE = "space";
    public final static String EMPTY = "empty";

    public NumberFormatChecker()
    {
    }

    /**
     * called to check whether the String format is correct.
     * @return boolean True if correct.
     *         the check is done on the string representation of the object.
     * @param object the object, the string representation of which is checked.
     */
    public boolean isWellFormed(Object object)
    {
        return getWellFormedDescription(object).equals(WELL_FORMED);
    }

    /**
     * Returns the well formedness of the string, as definded by the implementer.
     * @param object the object, the string representation of which is checked.
     * @return the well formedness of the string, as definded by the implementer.
     */
    public String getWellFormedDescription(Object object)
    {
        // Not trimmed: a leading or trailing blank gives SPACE.
        String testString = object.toString();

        if (testString.equals(""))
            return EMPTY;

        // Only the digits 0-9 are allowed, so signs and decimal points fail. There is no length
        // limit, so values beyond the range of int still pass.
        for (int i = 0; i < testString.length(); i++)
        {
            String y = String.valueOf(testString.charAt(i));
            if (!(y.compareTo("0") >= 0 && y.compareTo("9") <= 0))
                     return (y.equals(" ") ? SPACE : INVALID_CHARACTER);
        }

        return WELL_FORMED;
    }
}
