package com.norlabex.common.util.formatCheckers;

/**
 * FormatChecker that checks correctness of a service/method parameter list.
 * The parameter list is simply a list of type name pairs separated by ','.
 */
public class ParameterListFormatChecker implements FormatChecker
{
    //Reasons why a case is not well formed...
    public final static String ENDS_WITH_COMA = "endsWithComa";
    public final static String INVALID_NAME_TYPE_PAIR = "invalidNameTypePair";
    public final static String INVALID_TYPE = "invalidType";
    public final static String INVALID_NAME = "invalidName";

    /**
     * Shared by all instances; it keeps no state between calls.
     */
    static private FormatChecker identifierFormatChecker = new IdentifierFormatChecker();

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
        String parameterText = object.toString();
        int pos;

        // Note: empty parameter list is OK.
        if (parameterText.length() > 0)
        {
            // List must not end with a comma.
            if (parameterText.charAt(parameterText.length()-1) == ',')
            {
                return ENDS_WITH_COMA;
            }

            // list is a comma-delimited list of type name pairs.
            String[] tokens = parameterText.split(",", -1);
            for (int i = 0; i < tokens.length; i++)
            {
                // Trimming turns a blank token into "", which has no space and so gives
                // INVALID_NAME_TYPE_PAIR, e.g. for "int a, ".
                String typeNamePair = tokens[i].trim();
                pos = typeNamePair.indexOf(' ');
                if (pos == -1)
                {
                    return INVALID_NAME_TYPE_PAIR;
                }
                else
                {
                    // The type ends at the first space; the rest is trimmed, so "int   a" passes
                    // but "int a b" gives INVALID_NAME.
                    String type = typeNamePair.substring(0, pos);
                    String name = typeNamePair.substring(pos + 1).trim();
                    // The type is checked before the name, so when both are bad INVALID_TYPE is
                    // reported.
                    if (!identifierFormatChecker.isWellFormed(type))
                    {
                        return INVALID_TYPE;
                    }
                    else
                    {
                        if (!identifierFormatChecker.isWellFormed(name))
                        {
                            return INVALID_NAME;
                        }
                    }
                }
            }
        }
        // Example: "int a, String b" is well formed, and so is an empty list.
        return WELL_FORMED;
    }
}
