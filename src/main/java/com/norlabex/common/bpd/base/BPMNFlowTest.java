/*
 * Checks that the condition and event type on a BPMNFlow survive a round trip through
 * getElementNode and the node constructor.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.util.XML;

import junit.framework.TestCase;

public class BPMNFlowTest extends TestCase
{
    public void testElementNodeKeepsConditionAndEventType() throws Exception
    {
        BPMNFlow flow = new BPMNFlow();
        flow.setCondition("amount > 10");
        flow.setEventType("Timer");
        // The element comes from a fresh document and is read back without ever being serialised
        // to text.
        BPMNFlow read = new BPMNFlow(flow.getElementNode(XML.getDocument()), new Converter(ClassFinder.getInstance()));
        assertEquals("amount > 10", read.getCondition());
        assertEquals("Timer", read.getEventType());
    }
}
