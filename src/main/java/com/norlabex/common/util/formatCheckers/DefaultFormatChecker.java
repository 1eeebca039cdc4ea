package com.norlabex.common.util.formatCheckers;

/**
 * A very basic FormatChecker that always returns true (and wellFormed as the
 * String description).
 *
 */
public class DefaultFormatChecker implements FormatChecker
{

    /**
     * Returns true for all objects.
     * @param object to check.
     * @return boolean true if the object is well formed.
     */
    public boolean isWellFormed(Object object)
    {
        return true;
    }

    /**
     * Returns wellFormed for all objects.
     * @param object to check.
     * @return String wellFormed well formed message.
     */
    public String getWellFormedDescription(Object object)
    {
        // Same answer for every input, null included.
        return FormatChecker.WELL_FORMED;
    }

}
