package com.norlabex.common.sip;

/**
 * A SIP event is an aggregation of the type that the event represents and a
 *      particular status for that event. The event type is determined
 *      by a string.
 * 
 */

public interface ISIPEvent {
    /**
     * The event type that PresenceEvent always reports.
     */
    public static final String PRESENCE = "PRESENCE";
    
    public String getEventType();
    public String getEventStatus();
}
