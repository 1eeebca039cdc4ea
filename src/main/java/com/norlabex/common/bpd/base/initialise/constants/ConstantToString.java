/*
 * Turns the integer session, activity status, activity type and activity event codes into display
 * labels, and hands out two lists of session status codes. Each label method is a switch, and
 * every value with no case falls through to an "Unknown ..." text rather than throwing, so any int
 * is accepted. The two list getters fill shared static Vectors on first call, while holding a lock
 * on that same list. They then return the list itself, so every caller gets the same object.
 */
package com.norlabex.common.bpd.base.initialise.constants;

import java.util.List;
import java.util.Vector;

public class ConstantToString
{
    /**
     * Holds every session status except UNKNOWN once getSessionStates has run, and stays empty
     * until then.
     */
    private static List<Integer> sessionStates = new Vector<>();

    /**
     * Filled by getSessionStuckStates with COMPLETED, TERMINATED, SUSPENDED, UNKNOWN and
     * FORCED_COMPLETE. Unlike sessionStates it includes UNKNOWN and leaves out INSTANTIATED,
     * RUNNING and ACTIVITY.
     */
    private static List<Integer> sessionStuckStates = new Vector<>();

    /**
     * Labels the seven defined statuses from 0 to 6. SessionConstants.UNKNOWN (-1) has no case, so
     * like any unmatched value it yields "Unknown Session Status".
     */
    public static String getSessionStatusString(int sessionStatus)
    {
        switch (sessionStatus)
        {
            case SessionConstants.INSTANTIATED:
                return "Instantiated";
            case SessionConstants.RUNNING:
                return "Running";
            case SessionConstants.SUSPENDED:
                return "Suspended";
            case SessionConstants.COMPLETED:
                return "Completed";
            case SessionConstants.ACTIVITY:
                return "Activity";
            case SessionConstants.TERMINATED:
                return "Terminated";
            case SessionConstants.FORCED_COMPLETE:
                return "Forced Complete";
        }
        return "Unknown Session Status";
    }

    public static List<Integer> getSessionStates()
    {
        // The emptiness check and the adds sit in one synchronized block, so two first callers
        // cannot both see an empty list and add the seven codes twice.
        synchronized (sessionStates)
        {
            if (sessionStates.isEmpty())
            {
                sessionStates.add(SessionConstants.ACTIVITY);
                sessionStates.add(SessionConstants.COMPLETED);
                sessionStates.add(SessionConstants.INSTANTIATED);
                sessionStates.add(SessionConstants.RUNNING);
                sessionStates.add(SessionConstants.SUSPENDED);
                sessionStates.add(SessionConstants.TERMINATED);
                sessionStates.add(SessionConstants.FORCED_COMPLETE);
            }
        }

        // The shared list is returned directly, so a caller that adds or removes codes changes
        // what later callers see. If a caller empties it, the next call fills it again.
        return sessionStates;
    }

    /**
     * Uses the same lazy, locked fill as getSessionStates, on its own list and lock.
     */
    public static List<Integer> getSessionStuckStates()
    {
        synchronized (sessionStuckStates)
        {
            if (sessionStuckStates.isEmpty())
            {
                sessionStuckStates.add(SessionConstants.COMPLETED);
                sessionStuckStates.add(SessionConstants.TERMINATED);
                sessionStuckStates.add(SessionConstants.SUSPENDED);
                sessionStuckStates.add(SessionConstants.UNKNOWN);
                sessionStuckStates.add(SessionConstants.FORCED_COMPLETE);
            }
        }
        return sessionStuckStates;
    }

    /**
     * Covers every status from -1 to 11. UNKNOWN (-1) maps to "Unknown", while a value outside
     * that range, such as 12, falls through to "Unknown Activity Status".
     */
    public static String getActivityStatusString(int activityStatus)
    {
        switch (activityStatus)
        {
            case ActivityConstants.UNKNOWN:
                return "Unknown";
            case ActivityConstants.INITIALISING:
                return "Initialising";
            case ActivityConstants.SCHEDULED:
                return "Scheduled";
            case ActivityConstants.SETUP:
                return "Set Up";
            case ActivityConstants.SENDING:
                return "Sending";
            case ActivityConstants.WAITING:
                return "Waiting";
            case ActivityConstants.RECEIVING:
                return "Receiving";
            case ActivityConstants.TEARDOWN:
                return "Tear Down";
            case ActivityConstants.COMPENSATE:
                return "Compensation";
            case ActivityConstants.COMPLETE:
                return "Complete";
            case ActivityConstants.TIMEDOUT:
                return "Timed Out";
            case ActivityConstants.SUSPENDED:
                return "Suspended";
            case ActivityConstants.RESTARTED:
                return "Restarted";
        }
        return "Unknown Activity Status";
    }

    /**
     * For example, 5 returns "Workflow Activity"; a value with no case returns "Unknown Activity
     * Type".
     */
    public static String getActivityTypeString(int activityType)
    {
        switch (activityType)
        {
            case ActivityConstants.INTERNAL_ACTIVITY_TYPE:
                return "Internal Activity";
            case ActivityConstants.SERVICE_OBJECT_ACTIVITY_TYPE:
                return "Service Object Activity";
            case ActivityConstants.APPLICATION_ACTIVITY_TYPE:
                return "Application Activity";
            case ActivityConstants.JAVABEAN_ACTIVITY_TYPE:
                return "Java Bean Activity";
            case ActivityConstants.INTERACTIVE_PROCESS_ACTIVITY_TYPE:
                return "Interactive Process Activity";
            case ActivityConstants.WORKFLOW_ACTIVITY_TYPE:
                return "Workflow Activity";
            case ActivityConstants.EMAIL_ACTIVITY_TYPE:
                return "Email Activity";
            case ActivityConstants.DO_WORK_ACTIVITY_TYPE:
                return "Do Work Activity";
            case ActivityConstants.STOP_ACTIVITY_TYPE:
                return "Stop Activity";
            case ActivityConstants.START_ACTIVITY_TYPE:
                return "Start Activity";
        }
        return "Unknown Activity Type";
    }

    /**
     * Only SCHEDULE, TIMEOUT, RECEIVE and RESUME (0, 1, 2 and 4) have labels here; every other
     * event code gets the unknown text.
     */
    public static String getActivityEventTypeString(int eventType)
    {
        switch (eventType)
        {
            case ActivityEventConstants.SCHEDULE:
                return "Schedule";
            case ActivityEventConstants.TIMEOUT:
                return "Timeout";
            case ActivityEventConstants.RECEIVE:
                return "Receive";
            case ActivityEventConstants.RESUME:
                return "Resume";
        }
        return "Unknown Activity Event Type";
    }
}
