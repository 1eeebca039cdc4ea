/*
 * An immutable pair of strings, name and value, for one metric; both are fixed by the constructor
 * and may be null.
 */
package com.norlabex.common.metrics;

public class MetricData implements IMetricData {
	private static final long serialVersionUID = 8270349524312335112L;

	private final String name;
	private final String value;

	public MetricData(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
