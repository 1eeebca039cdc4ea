package com.norlabex.common.metrics;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * Abstract class to handle generic metricEntry message.
 */
public abstract class MetricEntryMessage implements Serializable {
    private static final long serialVersionUID = -2014859084366147442L;

    /** String sessionID */
    public String sessionID;
    
    
    /**
     * @return description of the metric entry message
     */
    public abstract String getDescription();

    /**
     * @param message buffer the fields are appended to
     * @param delim delimiter placed between fields
     */
    void appendTo(StringBuffer message, String delim) {
        // A line starts with the description, then sessionID. The factory consumes the description
        // token, so readFrom starts at sessionID. Subclasses call super first and add their fields
        // after.
        message.append(getDescription()).append(delim).append(sessionID);
    }

    /**
     * @param toks tokens the fields are read from
     */
    void readFrom(StringTokenizer toks) {
        sessionID = toks.nextToken();
    }
    
    
}
