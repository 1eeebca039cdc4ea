/*
 * Presence event whose type is always PRESENCE and whose status is the string given at
 * construction.
 */
package com.norlabex.common.sip;

/**
 * @see ISIPEvent
 * 
 */

public class PresenceEvent implements ISIPEvent {
    public static final String AVAILABLE = "AVAILABLE";
    public static final String UNAVAILABLE = "UNAVAILABLE";
    
    /**
     * Always overwritten by the constructor, even with null, so UNAVAILABLE is never actually kept
     * as a default.
     */
    private String status = UNAVAILABLE;
    
    public PresenceEvent(String status) {
        this.status = status;
    }
    
    public String getEventType() {
        return ISIPEvent.PRESENCE;
    }
    
    public String getEventStatus() {
        return status;
    }
}
