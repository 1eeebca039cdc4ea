/*
 * Integer result codes for client API calls: zero means success, and each kind of failure has its
 * own negative code, running from -1 to -7.
 */
package com.norlabex.common.workflow.constants;

public class ClientApiConstants {

	public static final int POST_EVENT_FAILED = -7;
	public static final int SUBMIT_WORKFLOW_MESSAGE_FAILED = -6;
	public static final int SET_SESSION_STATUS_FAILED = -5;
	public static final int SET_SESSION_FIELD_FAILED = -4;
	public static final int SESSION_INVOCATION_FAILED = -3;
	public static final int ACTIVITY_FAILED = -2;
	public static final int AUTH_FAILED = -1;
	public static final int SUCCESS = 0;

}
