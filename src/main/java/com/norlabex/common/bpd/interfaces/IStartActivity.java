/*
 * Internal activity subtype that declares no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStartActivity extends com.norlabex.common.bpd.interfaces.IInternalActivity {
}
