/*
 * Checks that a PresenceEvent built with AVAILABLE reports PRESENCE as its type and AVAILABLE as
 * its status.
 */
package com.norlabex.common.sip;

import junit.framework.TestCase;

public class PresenceEventTest extends TestCase {
    private PresenceEvent event;
    
    public void setUp() {
        event = new PresenceEvent(PresenceEvent.AVAILABLE);
    }
    
    public void testGetEventType() {
        // PRESENCE is reached through PresenceEvent because the class inherits the constant from
        // ISIPEvent.
        assertEquals(PresenceEvent.PRESENCE, event.getEventType());
    }
    
    public void testGetEventStatus() {
        assertEquals(PresenceEvent.AVAILABLE, event.getEventStatus());
    }
}
