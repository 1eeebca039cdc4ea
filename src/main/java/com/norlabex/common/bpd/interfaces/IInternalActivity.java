package com.norlabex.common.bpd.interfaces;

/**
 * An internal activity is an activity within the process which is not available
 * for external processes to use or access.
 * <P>
 * Note that internal activities do not support parameters.
 */
public interface IInternalActivity extends IActivity {
}
