package com.norlabex.common.util.formatCheckers;

/**
 * URL FormatChecker.
 *
 */
public class URLFormatChecker implements FormatChecker
{
    // Reasons why a case is not well formed..
    public final static String INVALID_FIRST_CHARACTER = "InvalidFirstCharacter";
    public final static String SPACE = "Space";
    public final static String EMPTY = "Empty";

    /**
     * Called to check whether the String format is correct.
     * @param object the object, the string representation of which is checked.
     * @return boolean True if correct.
     */
    public boolean isWellFormed(Object object)
    {
        return WELL_FORMED.equals(getWellFormedDescription(object));
    }

    /**
     * Returns the well formedness of the string, as definded by the implementer.
     * @param object the object, the string representation of which is checked.
     * @return the well formedness of the string, as definded by the implementer.
     */
    public String getWellFormedDescription(Object object)
    {
        String testString = object.toString().toUpperCase(java.util.Locale.ROOT);


        if (testString.equals(""))
            return EMPTY;
        String x = String.valueOf(testString.charAt(0));
        if (x.compareTo("A") >= 0 && x.compareTo("Z") <= 0)
        {
            // Index 0 is already known to be a letter, so scanning from 0 changes nothing.
            for (int i = 0; i < testString.length(); i++)
            {
                String y = String.valueOf(testString.charAt(i));
                if (y.equals(" "))
                     return SPACE;
            }
            return WELL_FORMED;
        }
        return INVALID_FIRST_CHARACTER;
    }
}
