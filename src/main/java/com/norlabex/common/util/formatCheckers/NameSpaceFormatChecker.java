package com.norlabex.common.util.formatCheckers;

/**
 * FormatChecker used for checking name space format.
 *
 */
public class NameSpaceFormatChecker implements FormatChecker
{
    //Reasons why a case is not well formed...
    public final static String INVALID_FIRST_CHARACTER = "invalidFirstCharacter";
    public final static String INVALID_LAST_CHARACTER = "invalidLastCharacter";
    public final static String INVALID_CHARACTER = "invalidCharacter";
    public final static String SPACE = "space";
    public final static String EMPTY = "empty";
    public final static String MULTIPLE_DELIM = "multipleDelimiters";

    public final static String PERIOD = ".";
    public final static String FORWARD_SLASH = "/";
    public final static String BACK_SLASH = "\\";
    private String delimiter;

    /**
     * The default delimiter is the period, the only one that cannot start or end the name.
     */
    public NameSpaceFormatChecker()
    {
        delimiter = PERIOD;
    }

    /**
     * Only '.', '/' and '\\' are accepted; anything else throws IllegalArgumentException.
     */
    public NameSpaceFormatChecker(char delimChar)
    throws IllegalArgumentException
    {
        if (isValidDelimiter(delimChar))
            delimiter = String.valueOf(delimChar);
        else
            throw  new IllegalArgumentException("Illegal delimiter character = "+delimChar);
    }

    /**
     * called to check whether the String format is correct.
     * @return boolean True if the String format is correct.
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
        // Trimmed and upper-cased first, so surrounding blanks and lower case are allowed. Empty
        // or blank input is well formed.
        String testString = object.toString().toUpperCase(java.util.Locale.ROOT).trim();
        boolean lastCharWasDelimiter = false;

        // Leading and trailing delimiters are rejected only for the period; with '/' a name like
        // "/A/B/" is well formed.
        if (delimiter.equals(PERIOD) && testString.startsWith(delimiter))
            return INVALID_FIRST_CHARACTER;

        if (delimiter.equals(PERIOD) && testString.endsWith(delimiter))
            return INVALID_LAST_CHARACTER;

        // Examples with the period: "COM.GT.X1" is well formed, "COM..X" gives MULTIPLE_DELIM,
        // "COM.1X" gives INVALID_CHARACTER.
        for (int i = 0; i < testString.length(); i++)
        {
            String y = String.valueOf(testString.charAt(i));
            if ( (y.compareTo("A") < 0) || (y.compareTo("Z") > 0) )
            {
                if ( (y.compareTo("0") >= 0 && y.compareTo("9") <= 0))
                {
                    // A digit right after a delimiter is rejected; a leading digit is not, since
                    // the flag starts false.
                    if (lastCharWasDelimiter) {
                        return INVALID_CHARACTER;
                    }
                }
                else
                {
                    if (!(y.compareTo("_") == 0))    //allow underscore.
                    {
                        // Only the configured delimiter counts; the other two delimiter characters
                        // and spaces give INVALID_CHARACTER.
                        if (y.equals(delimiter))
                        {
                            if (lastCharWasDelimiter)
                                return MULTIPLE_DELIM;

                            // continue skips the reset below, so the next character sees that a
                            // delimiter came just before it.
                            lastCharWasDelimiter = true;
                            continue;
                        }

                        return INVALID_CHARACTER;
                    }
                }
            }
            // A letter, digit or underscore clears the flag.
            lastCharWasDelimiter = false;
        }

        return WELL_FORMED;
    }

    protected boolean isValidDelimiter(char delimChar)
    {
        // The same three characters that the constants name.
        if (delimChar != PERIOD.charAt(0) && delimChar != FORWARD_SLASH.charAt(0) && delimChar != BACK_SLASH.charAt(0))
            return false;
        else
            return true;
    }
}
