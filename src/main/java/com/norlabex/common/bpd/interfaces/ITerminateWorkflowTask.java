package com.norlabex.common.bpd.interfaces;

/**
* A task that terminates the complete workflow.
*/
public interface ITerminateWorkflowTask extends ITask {
}
