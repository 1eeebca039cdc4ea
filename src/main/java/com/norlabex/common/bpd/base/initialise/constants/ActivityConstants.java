/*
 * Integer codes for activity scheduling and restart outcomes, activity statuses and activity
 * types. ConstantToString turns these codes into display labels, and StringToConstant parses the
 * status names back into codes.
 */
package com.norlabex.common.bpd.base.initialise.constants;

public interface ActivityConstants
{
    public static final int SCHEDULING_SUCCESS = 0;
    /**
     * SCHEDULING_FAILED and RESTART_FAILED share -1 with the UNKNOWN status, so a bare -1 cannot
     * tell on its own which of these it came from.
     */
    public static final int SCHEDULING_FAILED = -1;


    public static final int RESTART_FAILED = -1;

    // Stati of the activity
    public static final int UNKNOWN = -1;
    /**
     * Status codes run without gaps from -1 to 11, and StringToConstant.getActivityStatusConstant
     * accepts each constant name exactly as spelled here, in any case.
     */
    public static final int INITIALISING = 0;
    public static final int SCHEDULED = 1;
    public static final int SETUP = 2;
    public static final int SENDING = 3;
    public static final int WAITING = 4;
    public static final int RECEIVING = 5;
    public static final int TEARDOWN = 6;
    public static final int COMPENSATE = 7;
    public static final int COMPLETE = 8;
    public static final int TIMEDOUT = 9;
    public static final int SUSPENDED = 10;
    public static final int RESTARTED = 11;

    // Possible activity types for the activity
    public static final int INTERNAL_ACTIVITY_TYPE = 0;
    /**
     * Type codes are a separate number space from the status codes, so the same int means
     * different things: 3 is SENDING as a status but JAVABEAN_ACTIVITY_TYPE as a type.
     */
    public static final int SERVICE_OBJECT_ACTIVITY_TYPE = 1;
    public static final int APPLICATION_ACTIVITY_TYPE = 2;
    public static final int JAVABEAN_ACTIVITY_TYPE = 3;
    public static final int INTERACTIVE_PROCESS_ACTIVITY_TYPE = 4;
    public static final int WORKFLOW_ACTIVITY_TYPE = 5;
    public static final int EMAIL_ACTIVITY_TYPE = 6;
    public static final int DO_WORK_ACTIVITY_TYPE = 7;
    public static final int STOP_ACTIVITY_TYPE = 8;
    public static final int START_ACTIVITY_TYPE = 9;
    public static final int MESSAGE_EVENT_ACTIVITY_TYPE = 10;

    /** A static string name of the participant which has submitted the job. */
    public static final String SCHEDULED_WORK_RECIPIENT_NAME = "GTW__SYSTEM__SCHEDULED__WORK";
}
