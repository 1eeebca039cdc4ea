package com.norlabex.common.util.formatCheckers;

import com.norlabex.common.util.JavascriptReservedWordChecker;

/**
 * Checks if a string is a reserved word.
 */
public class ReservedWordFormatChecker implements FormatChecker
{
    public final static String  EMPTY = "empty";
    public final static String  RESERVED_WORD = "reservedword";

    public JavascriptReservedWordChecker reservedWordList = new JavascriptReservedWordChecker();

    /**
     * Returns the well formed description.
     * @return the well formedness of the string, as definded by the implementer.
     * @param object the object, the string representation of which is checked.
     */
    public String getWellFormedDescription(Object object)
    {
        // Lower-cased before the lookup, so "IF" is treated the same as "if". A null object throws
        // here.
        String testString = object.toString().toLowerCase();

        if (testString == null)
            return EMPTY;

        // Any word the lookup reports gives RESERVED_WORD; every other string, including "", is
        // well formed.
        if (reservedWordList.isReservedWord(testString))
        {
            return RESERVED_WORD;
        }
        else
        {
            return WELL_FORMED;
        }
    }

    /**
     * Called to check whether the String format is correct.
     * @param object the object, the string representation of which is checked.
     * @return boolean True if correct.
     *         the check is done on the string representation of the object.
     */
    public boolean isWellFormed(Object object)
    {
        return getWellFormedDescription(object).equals(WELL_FORMED);
    }
}
