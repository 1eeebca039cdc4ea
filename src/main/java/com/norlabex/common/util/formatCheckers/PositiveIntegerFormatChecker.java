package com.norlabex.common.util.formatCheckers;

/**
 * PositiveIntegerFormatChecker checks to make sure that the string is a positive integer.
 */
public class PositiveIntegerFormatChecker implements FormatChecker
{
    // Reasons why a case is not well formed...
    public final static String INVALID_POSITIVE_INTEGER_FORMAT = "InvalidPositiveIntegerFormat";

    /**
      * called to check whether the String format is correct.
      * @param object the object, the string representation of which is checked.
      * @return boolean True if correct.
      *
     */
    public boolean isWellFormed(Object object)
    {
        return WELL_FORMED.equals(getWellFormedDescription(object));
    }

    /**
     * Returns the well formed description.
     * @param object the object, the string representation of which is checked.
     * @return the well formedness of the string, as definded by the implementer.
     */
    public String getWellFormedDescription(Object object)
    {
        // parseInt does not trim, so surrounding blanks or a value beyond int range fail.
        String testString = object.toString();
        try
        {
            int i = Integer.parseInt(testString);

            // Only negatives are rejected here, so "0" is well formed.
            if (i < 0)
            {
                return INVALID_POSITIVE_INTEGER_FORMAT;
            }
        }
        catch (NumberFormatException nfe)
        {
            return INVALID_POSITIVE_INTEGER_FORMAT;
        }

        return WELL_FORMED;
    }
}
