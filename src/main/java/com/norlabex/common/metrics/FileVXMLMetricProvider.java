/*
 * Adds six events to the file provider: no-match, no-input, mismatch, filled field, hang-up and
 * call transfer. Each method fills a new entry with the session ID, timestamp and its own field,
 * then passes it to the inherited log(entry). These entries therefore share the batching, rolling
 * and file of the base events.
 */
package com.norlabex.common.metrics;

public class FileVXMLMetricProvider extends FileMetricProvider implements IVXMLMetricProvider {
    private static final long serialVersionUID = -4437018496320386226L;
    
    /**
     * Nothing is written here; the entry waits until its batch fills or flush runs.
     */
    public void logNoMatch(long timestamp, String sessionID, String fieldName) {
        NoMatchEntry entry = new NoMatchEntry();
        
        entry.sessionID = sessionID;
        entry.timestamp = timestamp;
        entry.fieldName = fieldName;
        
        log(entry);
    }
    
    public void logNoInput(long timestamp, String sessionID, String fieldName) {
        NoInputEntry entry = new NoInputEntry();
        
        entry.sessionID = sessionID;
        entry.timestamp = timestamp;
        entry.fieldName = fieldName;
        
        log(entry);
    }
    
    public void logMisMatch(long timestamp, String sessionID, String fieldName) {
        MisMatchEntry entry = new MisMatchEntry();
        
        entry.sessionID = sessionID;
        entry.timestamp = timestamp;
        entry.fieldName = fieldName;
        
        log(entry);
    }
    
    /**
     * The confidence level is written in Double.toString form and parsed back by
     * FieldFilledEntry.readFrom.
     */
    public void logFieldFilled(long timestamp, String sessionID, String fieldName, double confidenceLevel) {
        FieldFilledEntry entry = new FieldFilledEntry();
        
        entry.sessionID = sessionID;
        entry.timestamp = timestamp;
        entry.fieldName = fieldName;
        entry.confidenceLevel = confidenceLevel;
        
        log(entry);
    }
    
    public void logHangup(long timestamp, String sessionID, String fieldName) {
        HangupEntry entry = new HangupEntry();
        
        entry.sessionID = sessionID;
        entry.timestamp = timestamp;
        entry.fieldName = fieldName;
        
        log(entry);
    }
    
    /**
     * Unlike the others, this entry carries a destination instead of a field name.
     */
    public void logCallTransfer(long timestamp, String sessionID, String destination) {
        CallTransferEntry entry = new CallTransferEntry();
        
        entry.sessionID = sessionID;
        entry.timestamp = timestamp;
        entry.destination = destination;
        
        log(entry);
    }
    
}
