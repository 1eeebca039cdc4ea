/*
 * Extends an internal activity with a work definition, a target set and a compensation, whose
 * nested type lists its tasks by array, index and count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IExternalActivity extends IInternalActivity
{
	IWorkDefinition getIWork();

	ITargetSet getITarget();

	ICompensation getICompensation();

	public static interface ICompensation
	{
		ITask[] getITasks();

		ITask getITask(int index);

		int getNumberTasks();

	}
}
