/*
 * Read-only view of a metrics deployment descriptor. It holds a version string, then workflow
 * metrics, process metrics and log entries, and one metric flags object. Each of the three lists
 * is offered as an array, by position and as a count.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IMetricsDeploymentDescriptor
{
	public String getVersion();
	public IWorkflowMetric[] getIWorkflowMetrics();
	public IWorkflowMetric getIWorkflowMetric(int position);
	public int getNumberWorkflowMetrics();
	public IProcessMetric[] getIProcessMetrics();
	public IProcessMetric getIProcessMetric(int position);
	public int getNumberProcessMetrics();
	public ILogEntry[] getILogEntries();
	public ILogEntry getILogEntrie(int position);
	public int getNumberLogEntries();
	public IMetricFlags getIMetricFlags();
}
