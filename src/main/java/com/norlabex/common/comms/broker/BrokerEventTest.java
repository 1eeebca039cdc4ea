/*
 * Checks that BrokerEvent reads a broker message buffer in both forms. A binary buffer whose
 * header ints are followed by three strings gives the error message, object name and event name.
 * An ASCII buffer gives the event id, and the object name then comes from the message's sender
 * type.
 */
package com.norlabex.common.comms.broker;

import com.norlabex.api.broker.GtBrokerMessage;
import com.norlabex.api.snolist.GtMarshalAsciiOut;
import com.norlabex.api.snolist.GtMarshalOutBuffer;

import junit.framework.TestCase;

public class BrokerEventTest extends TestCase
{
    public void testBinaryMessageWithError()
    {
        GtMarshalOutBuffer out = new GtMarshalOutBuffer();
        out.writeInt(0xE7000000);
        out.writeInt(0);
        out.writeInt(-1);
        out.writeString("No such account");
        out.writeString("ACCOUNTS");
        out.writeString("getBalance");
        GtBrokerMessage message = new GtBrokerMessage();
        message.setBuffer(out.buffer());
        BrokerEvent event = new BrokerEvent(message);
        assertFalse(event.getIsAscii());
        assertEquals("No such account", event.getErrorMessage());
        assertEquals("ACCOUNTS", event.getObjectName());
        assertEquals("getBalance", event.getEventName());
    }

    public void testAsciiMessage()
    {
        GtMarshalAsciiOut out = new GtMarshalAsciiOut();
        // Writes 42 as a four-character ASCII field, which the event reads back as its id.
        out.writeInt(42, 4);
        GtBrokerMessage message = new GtBrokerMessage();
        message.setBuffer(out.buffer());
        message.setFromType("ACCOUNTS");
        BrokerEvent event = new BrokerEvent(message);
        assertTrue(event.getIsAscii());
        assertEquals(42, event.getEventID());
        assertEquals("ACCOUNTS", event.getObjectName());
        // An ASCII message carrying only an id leaves the event name and the error message null.
        assertNull(event.getEventName());
        assertNull(event.getErrorMessage());
    }
}
