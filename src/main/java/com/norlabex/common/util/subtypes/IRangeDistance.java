package com.norlabex.common.util.subtypes;

/**
 * Classes implementing this interface will have sufficient methods to allow a
 * non-unique search to occur in the model to discover what range is most likely
 * to contain the specified value. This should still provide a relatively high
 * quality match even in the case of an inexact match. For instance, if we had
 * the date July 1, 2006, but all that were in the model were July 3, 2006 and
 * May 15, 2006, the model would be able to recommend July 3, 2006 without any
 * errors being thrown and should notify the user that they slightly different
 * value.
 */
public interface IRangeDistance {
    /**
     * Compares the magnitude of this distance against the one passed in
     * 
     * @return true if the magnitude (the absolute value) of this range distance
     *         is smaller than the magnitude of the one passed in
     */
    public boolean magnitudeIsSmallerThan(IRangeDistance dist);

    /**
     * @return true if this object is referring to a value lower than the range
     */
    public boolean isBelowRange();
}
