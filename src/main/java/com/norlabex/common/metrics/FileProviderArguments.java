/*
 * Holds the init argument keys; FileMetricProvider implements this interface to use them
 * unqualified.
 */
package com.norlabex.common.metrics;

public interface FileProviderArguments {
	public static final String FILENAME = "filename";
	public static final String DELIMITER = "delimiter";
	public static final String TIMESTAMP_THRESHOLD = "timestampThreshold";
}
