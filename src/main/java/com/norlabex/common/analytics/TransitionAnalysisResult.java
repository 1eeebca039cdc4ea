/*
 * Read-only holder for the analysis value of the transition from fromNode to toNode, returned in
 * arrays by performTransitionAnalysis.
 */
package com.norlabex.common.analytics;

public class TransitionAnalysisResult {
    private String fromNode;
    private String toNode;
    private String value;

    public TransitionAnalysisResult(String fromNode, String toNode, String value) {
        this.fromNode = fromNode;
        this.toNode = toNode;
        this.value = value;
    }

    public String getFromNode() {
        return fromNode;
    }

    public String getToNode() {
        return toNode;
    }

    public String getValue() {
        return value;
    }
}
