package com.norlabex.common.util.formatCheckers;

/**
 * IdentifierFormatChecker extension that considers an empty String to be well formed.
 */
public class AllowEmptyIdentifierFormatChecker extends IdentifierFormatChecker
{
    /**
     * Returns wellFormed if the supplied object allows an identifier formatted String
     * or a empty String, otherwise; it returns the appropriate string that defines
     * the encountered exception.
     * @return the well formedness of the string, as definded by the implementer.
     * @param object the object, the string representation of which is tested.
     */
    public String getWellFormedDescription(Object object)
    {
        // The object must not be null. Upper-casing is redundant for the empty test, but it
        // matches the parent's handling.
        String testString = object.toString().toUpperCase();

        // Only the empty case is added here; every other string gets the parent's identifier
        // rules, so EMPTY is never returned.
        if (testString.equals(""))
        {
            return WELL_FORMED;
        }
        return super.getWellFormedDescription(object);
    }
}
