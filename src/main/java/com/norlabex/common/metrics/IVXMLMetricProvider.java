/*
 * Extends the metrics sink with six per-session events: no-match, no-input, mismatch and hang-up
 * on a named field, a filled field with a confidence level, and a call transfer to a destination.
 */
package com.norlabex.common.metrics;

public interface IVXMLMetricProvider extends IMetricProvider {
    public void logNoMatch(long timestamp, String sessionID, String fieldName);
    public void logNoInput(long timestamp, String sessionID, String fieldName);
    public void logMisMatch(long timestamp, String sessionID, String fieldName);
    public void logFieldFilled(long timestamp, String sessionID, String fieldName, double confidenceLevel);
    public void logHangup(long timestamp, String sessionID, String fieldName);
    public void logCallTransfer(long timestamp, String sessionID, String destination);

}
