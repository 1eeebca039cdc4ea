package com.norlabex.common.metrics;

/**
 * Class holds the callLocation.  General usuage to be used when you don't know the call location.  
 * Implements IMetricCallLocation.
 */
public class MetricCallLocation implements IMetricCallLocation {
    private static final long serialVersionUID = -7188814006194234219L;

    private String callLocation = "";

    /**
     * @param functionName the function name
     * @param lineNumber line where the debug message from
     */
    public MetricCallLocation(String functionName, int lineNumber) {
        // For example, ("run", 42) gives "run:42"; a null name gives "null:42".
        this.callLocation = functionName + ":" + lineNumber;
    }

    /** 
     * getter for call location */
    public String getLocation() {
        return callLocation;
    }
}
