package com.norlabex.common.channel.dialogue;

import com.norlabex.common.bpd.base.EventComponent;

import junit.framework.TestCase;

/**
 * Junit test case for <code>EventComponentUtils</code> class.
 */
public class EventComponentUtilsTest extends TestCase {


    /**
     * Test whether EventComponentUtils is well implemented.
     */
    public void testSupportsEvent() {

        // setup for test case

        EventComponent cmp = new EventComponent();
        // 10485760 = 8388608 + 2097152, which sets bits 23 and 21, i.e. event types 24 and 22.
        cmp.setEvents(10485760L);

        // verify results
        assertTrue(EventComponentUtils.supportsEvent(cmp, 24));
        
        assertTrue(EventComponentUtils.supportsEvent(cmp, 22));
        
        // Type 4 tests bit 3, which is not set.
        assertFalse(EventComponentUtils.supportsEvent(cmp, 4));
    }

}
