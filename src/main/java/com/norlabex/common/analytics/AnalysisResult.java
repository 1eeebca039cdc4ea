package com.norlabex.common.analytics;

/**
 * Result for one node, with its value kept as text.
 */
public class AnalysisResult {
    private String node;
    private String value;

    public AnalysisResult(String node, String value) {
        this.node = node;
        this.value = value;
    }

    public String getNode() {
        return node;
    }

    public String getValue() {
        return value;
    }
}
