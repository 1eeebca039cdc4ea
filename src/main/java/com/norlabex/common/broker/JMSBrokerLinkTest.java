package com.norlabex.common.broker;

import com.norlabex.api.broker.jms.GtBrokerJMSResponder;
import com.norlabex.api.snolist.GtMarshalInBuffer;
import com.norlabex.api.snolist.GtMarshalOutBuffer;
import com.norlabex.common.comms.broker.BrokerEvent;

import junit.framework.TestCase;

/**
 * Two links register with the broker's JMS side, run by the stand-in on an embedded ActiveMQ
 * broker that the first vm:// connection starts.
 */
public class JMSBrokerLinkTest extends TestCase {

	/**
	 * Pairs of property name and value; setUp and tearDown step through the array two at a time,
	 * so its length must stay even.
	 */
	private static final String[] SETTINGS = {
		"java.naming.factory.initial", "org.apache.activemq.jndi.ActiveMQInitialContextFactory",
		"java.naming.provider.url", "vm://JMSBrokerLinkTest?broker.persistent=false&broker.useJmx=false",
		"JMSBrokerLink.JNDINames.qcfName", "QueueConnectionFactory",
		"JMSBrokerLink.JNDINames.requestQueue", "dynamicQueues/GTBroker.request",
		"JMSBrokerLink.JNDINames.responseQueue", "dynamicQueues/GTBroker.response" };

	protected void setUp() {
		for (int i = 0; i < SETTINGS.length; i += 2)
			System.setProperty(SETTINGS[i], SETTINGS[i + 1]);
	}

	protected void tearDown() {
		for (int i = 0; i < SETTINGS.length; i += 2)
			System.clearProperty(SETTINGS[i]);
	}

	/** A binary message to or from the ACCOUNTS object: header, then one int. */
	static GtMarshalOutBuffer message(String method, int value) {
		GtMarshalOutBuffer out = new GtMarshalOutBuffer();
		out.writeInt(0xE7000000);
		out.writeInt(0);
		out.writeInt(0);
		out.writeString("ACCOUNTS");
		out.writeString(method);
		out.writeInt(value);
		return out;
	}

	/** Skips the header of a message built by message() and returns its int. */
	static int value(GtMarshalInBuffer in) throws Exception {
		// Reads the three header ints and two strings in the order message() writes them, so the
		// two methods must change together.
		in.readInt();
		in.readInt();
		in.readInt();
		in.readString();
		in.readString();
		return in.readInt();
	}

	public void testRequestAndReply() throws Exception {
		GtBrokerJMSResponder responder = new GtBrokerJMSResponder();
		JMSBrokerLink kernel = new JMSBrokerLink();
		kernel.newBrokerSession("kernel", new BrokerConnectionDetails("localhost", null, "KERNEL"));
		JMSBrokerLink accounts = new JMSBrokerLink();
		accounts.newBrokerSession("accounts", new BrokerConnectionDetails("localhost", null, "ACCOUNTS"));
		assertTrue(kernel.getOID() != accounts.getOID());

		kernel.pendRequest("ACCOUNTS", "getBalance", false);
		kernel.forwardMessage("ACCOUNTS", message("getBalance", 0));
		BrokerEvent request = accounts.getNextAsyncEvent(5000);
		assertEquals("KERNEL", request.getObjectName());
		assertEquals("getBalance", request.getEventName());
		// The reply is addressed to the sender's oid taken from the request event, not to a name.
		accounts.forwardMessage(request.getFromOid(), message("getBalance", 42));
		assertEquals(42, value(kernel.getReply(5000)));

		kernel.releaseBrokerLink();
		accounts.releaseBrokerLink();
		responder.close();
	}
}
