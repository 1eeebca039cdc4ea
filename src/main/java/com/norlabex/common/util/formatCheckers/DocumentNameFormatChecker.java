package com.norlabex.common.util.formatCheckers;

/**
 * FormatChecker for checking the format a document name.
 */
public class DocumentNameFormatChecker extends IdentifierFormatChecker
{
    /**
     * Checks that the string is a valid document name.
     * @return The result of the test (FormatChecker.WELL_FORMED for success).
     * @param object the object, the string representation of which is tested.
     */
    public String getWellFormedDescription(Object object)
    {
        // Upper-casing lets lower-case letters pass the A-Z range tests. The object must not be
        // null.
        String testString = object.toString().toUpperCase(java.util.Locale.ROOT);
        if (testString.equals(""))
            return EMPTY;
        String x = String.valueOf(testString.charAt(0));
        // Unlike IdentifierFormatChecker, a leading underscore is accepted, e.g. "_doc1".
        if (x.compareTo("A") >= 0 && x.compareTo("Z") <= 0 || x.equals("_") )
        {
            // Starts again at index 0, which the first-character test already covered. Letters,
            // digits and underscore pass; a space gives SPACE, anything else INVALID_CHARACTER.
            for (int i = 0; i < testString.length(); i++)
            {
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
