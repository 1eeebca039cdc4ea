/*
 * Declares a serializable source of a location string for a metric call.
 */
package com.norlabex.common.metrics;

import java.io.Serializable;

public interface IMetricCallLocation extends Serializable {
	public String getLocation () throws IllegalStateException;
}
