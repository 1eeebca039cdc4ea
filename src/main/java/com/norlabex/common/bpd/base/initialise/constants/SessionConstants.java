/*
 * Integer codes for session status, from -1 to 6. ACTIVITY shares the value 4 with the activity
 * WAITING code, so session and activity codes must not be compared with each other.
 */
package com.norlabex.common.bpd.base.initialise.constants;

public interface SessionConstants
{

    // Stati of the session
    public static final int UNKNOWN = -1;
    public static final int INSTANTIATED = 0;
    public static final int RUNNING = 1;
    public static final int SUSPENDED = 2;
    public static final int COMPLETED = 3;
    public static final int ACTIVITY = 4;
    public static final int TERMINATED = 5;
    public static final int FORCED_COMPLETE = 6;
}
