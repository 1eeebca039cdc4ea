package com.norlabex.common.bpd.base.initialise.constants;

/**
 * Plain ints, so the compiler accepts any int where a task type is expected.
 */
public class TaskConstants
{
    // Possible task types
    /** The workflow engine will terminate the workflow if this task is executed. */
    public static final int TERMINATE_WORKFLOW = 0;
    public static final int SUSPEND_WORKFLOW = 1;
    public static final int SET_FIELD = 2;
    public static final int AUDIT_ENTRY = 3;
    public static final int POST_EVENT = 4;
}
