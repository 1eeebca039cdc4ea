/*
 * Internal activity subtype with no members beyond those of IInternalActivity.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStopActivity extends com.norlabex.common.bpd.interfaces.IInternalActivity {
}
