/*
 * Parses status names back into the codes of SessionConstants and ActivityConstants. Each method
 * compares the name against each constant name in turn, ignoring case, and throws a checked
 * Exception that quotes the input when nothing matches. The accepted names are the constant
 * identifiers, not the display labels: "forced_complete" parses, but the label "Forced Complete"
 * from ConstantToString is rejected.
 */
package com.norlabex.common.bpd.base.initialise.constants;

public class StringToConstant
{
    /**
     * A null name throws NullPointerException at the first equalsIgnoreCase call. Unlike the
     * session label method, "UNKNOWN" is accepted here and returns -1.
     */
    public static int getSessionStatusConstant(String name) throws Exception
    {
        if (name.equalsIgnoreCase("UNKNOWN"))
        {
            return SessionConstants.UNKNOWN;
        }
        if (name.equalsIgnoreCase("INSTANTIATED"))
        {
            return SessionConstants.INSTANTIATED;
        }
        if (name.equalsIgnoreCase("RUNNING"))
        {
            return SessionConstants.RUNNING;
        }
        if (name.equalsIgnoreCase("SUSPENDED"))
        {
            return SessionConstants.SUSPENDED;
        }
        if (name.equalsIgnoreCase("COMPLETED"))
        {
            return SessionConstants.COMPLETED;
        }
        if (name.equalsIgnoreCase("ACTIVITY"))
        {
            return SessionConstants.ACTIVITY;
        }
        if (name.equalsIgnoreCase("TERMINATED"))
        {
            return SessionConstants.TERMINATED;
        }
        if (name.equalsIgnoreCase("FORCED_COMPLETE"))
        {
            return SessionConstants.FORCED_COMPLETE;
        }
        // Reached when no name matched, for example "Running " with a trailing space.
        throw new Exception("Unmatched String [" + name + "]");
    }

    /**
     * Matches the thirteen activity status names. The activity name is "COMPLETE", whereas the
     * session method wants "COMPLETED", so "completed" throws here.
     */
    public static int getActivityStatusConstant(String name) throws Exception
    {
        if (name.equalsIgnoreCase("UNKNOWN"))
        {
            return ActivityConstants.UNKNOWN;
        }
        if (name.equalsIgnoreCase("INITIALISING"))
        {
            return ActivityConstants.INITIALISING;
        }
        if (name.equalsIgnoreCase("SCHEDULED"))
        {
            return ActivityConstants.SCHEDULED;
        }
        if (name.equalsIgnoreCase("SETUP"))
        {
            return ActivityConstants.SETUP;
        }
        if (name.equalsIgnoreCase("SENDING"))
        {
            return ActivityConstants.SENDING;
        }
        if (name.equalsIgnoreCase("WAITING"))
        {
            return ActivityConstants.WAITING;
        }
        if (name.equalsIgnoreCase("RECEIVING"))
        {
            return ActivityConstants.RECEIVING;
        }
        if (name.equalsIgnoreCase("TEARDOWN"))
        {
            return ActivityConstants.TEARDOWN;
        }
        if (name.equalsIgnoreCase("COMPENSATE"))
        {
            return ActivityConstants.COMPENSATE;
        }
        if (name.equalsIgnoreCase("COMPLETE"))
        {
            return ActivityConstants.COMPLETE;
        }
        if (name.equalsIgnoreCase("TIMEDOUT"))
        {
            return ActivityConstants.TIMEDOUT;
        }
        if (name.equalsIgnoreCase("SUSPENDED"))
        {
            return ActivityConstants.SUSPENDED;
        }
        if (name.equalsIgnoreCase("RESTARTED"))
        {
            return ActivityConstants.RESTARTED;
        }
        throw new Exception("Unmatched String [" + name + "]");
    }
}
