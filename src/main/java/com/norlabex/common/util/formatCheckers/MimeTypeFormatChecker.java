package com.norlabex.common.util.formatCheckers;

/**
 * FormatChecker for checking the format of a mime type.
 *
 */
public class MimeTypeFormatChecker implements FormatChecker{
    //Reasons why a case is not well formed...
    public final static String INVALID_FIRST_CHARACTER = "invalidFirstCharacter";
    public final static String INVALID_CHARACTER = "invalidCharacter";
        public final static String MISSING_SLASH = "missingSlash";
    public final static String SPACE = "space";
    public final static String EMPTY = "empty";

    public MimeTypeFormatChecker()
    {
    }

    /**
     * Called to check whether the String format is correct.
     * @return boolean True if correct.
     * @param object the object, the string representation of which is checked.
     */
    public boolean isWellFormed(Object object)
    {
        return getWellFormedDescription(object).equals(WELL_FORMED);
    }

    /**
     * Returns the well formedness of the string, as definded by the implementer.
     * @return the well formedness of the string, as definded by the implementer.
     * @param object the object, the string representation of which is checked.
     */
    public String getWellFormedDescription(Object object)
    {
        // No upper-casing, so capital letters fail as invalid characters.
        String testString = object.toString();

        if (testString.equals(""))
            return EMPTY;

        String x = String.valueOf(testString.charAt(0));
        // Only a lower-case letter may start the type; "/ererer" fails here before the slash is
        // looked for.
        if (x.compareTo("a") >= 0 && x.compareTo("z") <= 0)
        {
                        // The slash test runs before the character scan, so "aB" gives
                        // MISSING_SLASH rather than INVALID_CHARACTER.
                        if (testString.indexOf("/") < 0)
                                return MISSING_SLASH;

            // Allowed throughout: a-z, '-', '.', '/', '+'. Digits are rejected. Any number of
            // slashes passes, including a trailing one ("a/").
            for (int i = 0; i < testString.length(); i++)
            {
                String y = String.valueOf(testString.charAt(i));
                if (!(y.compareTo("a") >= 0 && y.compareTo("z") <= 0) &&
                    !(y.compareTo("-") == 0) &&
                    !(y.compareTo(".") == 0) &&
                    !(y.compareTo("/") == 0) &&
                    !(y.compareTo("+") == 0) )
                    return (y.equals(" ") ? SPACE : INVALID_CHARACTER);
            }
            return WELL_FORMED;
        }
        else
            return INVALID_FIRST_CHARACTER;
    }

}
