package com.norlabex.common.metrics;

import java.util.List;
import java.util.Map;

public class TestMetricProvider implements IMetricProvider {
	private static final long serialVersionUID = -6892725156663573811L;
	
	public void beginClientEvent() {
	}

	public void endClientEvent() {
	}

	public boolean isEnabled(int severity) {
		return false;
	}

	public void log(int severity, String tag, IMetricCallLocation callLocation) {
	}

	public void logKeyed(int severity, String keyword, String tag, IMetricCallLocation callLocation) {
	}

	public void init(Map<Object,Object> args) throws MetricProviderException {
	}

	public void logSessionBegin(long timestamp, String sessionID, String containingProcess, String agent) {
	}

	public void logSessionEnd(long timestamp, String sessionID) {
	}

	public void logTransition(long timestamp, String sessionID, String containingProcess, String fromNode, String toNode) {
	}

	public void logNavigationNodeIn(long creationTimestamp, String sessionID,
			String containingProcess, String nodeName, String nodeDefinition,
			String agent, List<IMetricData> data, List<String> metricFields) {
	}

	public void logNavigationNodeOut(long timestamp, String sessionID,
			String containingProcess, String nodeName, String nodeDefinition,
			String agent, long duration, List<IMetricData> data, List<String> metricFields) {
	}

	public void flush() {
	}
}
