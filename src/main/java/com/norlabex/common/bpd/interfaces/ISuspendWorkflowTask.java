/*
 * Task subtype that declares nothing beyond the ITask contract.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISuspendWorkflowTask extends com.norlabex.common.bpd.interfaces.ITask {
}
