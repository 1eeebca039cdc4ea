/*
 * Declares what a metrics sink accepts: set-up through init with an argument map, then session,
 * navigation-node and transition events, each stamped with a timestamp and session ID, plus
 * generic event-class logging and flush. It extends Serializable, so every implementation is
 * serializable.
 */
package com.norlabex.common.metrics;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface IMetricProvider extends Serializable {

	public void beginClientEvent();
	public void endClientEvent();
	public boolean isEnabled (int level);
	public void log(int eventClass, String msg,	IMetricCallLocation location);
	public void logKeyed(int eventClass, String key, String msg, IMetricCallLocation location);
	public void init (Map<Object, Object> metricProviderArguments) throws MetricProviderException;
	public void logSessionBegin(long timestamp, String sessionID, String mainProcess, String agentID);
	public void logSessionEnd(long timestamp, String sessionID);
	public void logTransition(long timestamp, String sessionID, String process, String fromNode, String toNode);
	public void logNavigationNodeIn(long timestamp, String sessionID, String process, String node, String nodeDefinition, String agent, List<IMetricData> metricData, List<String> flags);
	public void logNavigationNodeOut(long timestamp, String sessionID, String process, String node, String nodeDefinition, String agent, long duration, List<IMetricData> metricData, List<String> flags);
	/**
	 * In FileMetricProvider, flush writes out entries still held below the batch size.
	 */
	public void flush();
}
