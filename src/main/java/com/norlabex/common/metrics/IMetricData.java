/*
 * Declares a serializable name and value pair of metric data, both strings.
 */
package com.norlabex.common.metrics;

import java.io.Serializable;

public interface IMetricData extends Serializable {
    public String getName();
    public String getValue();
}
