package com.norlabex.common.bpd.base.initialise.constants;

/**
 * Event codes start at 0 like status and type codes, so whoever receives one must know it is an
 * event.
 */
public interface ActivityEventConstants
{
    /** Event to fire when activity should be scheduled by the work flow engine.
 */
    public static final int SCHEDULE = 0;

    public static final int TIMEOUT = 1;

    public static final int RECEIVE = 2;

    public static final int BATCH = 3;

    /** Event to fire when restarting an activity that was previously rescheduled for online execution. */
    public static final int RESUME = 4;

    /** This event is used to fire activities marked as being rules. */
    public static final int RULE = 5;

    /** This event is used to fire activities marked as escalate activities. */
    public static final int ESCALATE = 6;

}
