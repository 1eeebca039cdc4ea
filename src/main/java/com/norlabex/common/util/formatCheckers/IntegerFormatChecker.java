package com.norlabex.common.util.formatCheckers;

public class IntegerFormatChecker implements FormatChecker
{
    // Reasons why a case is not well formed...
    public final static String INVALID_INTEGER_FORMAT = "InvalidIntegerFormat";

    public boolean isWellFormed(Object object)
    {
        return WELL_FORMED.equals(getWellFormedDescription(object));
    }

    /**
     * returns 'wellFormed' or an error message on why it is not.  For now, that
     * means that the value is an integer.
     */
    public String getWellFormedDescription(Object object)
    {
        // parseInt does not trim: "12" and "-12" pass, but "12 ", "" and "2147483648" (beyond int
        // range) fail.
        String testString = object.toString();
        try
        {
            Integer.parseInt(testString);
        }
        catch (NumberFormatException nfe)
        {
            return INVALID_INTEGER_FORMAT;
        }

        return WELL_FORMED;
    }
}
