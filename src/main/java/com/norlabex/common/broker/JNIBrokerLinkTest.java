/*
 * Tests a request, its reply and event delivery between two JNIBrokerLink sessions, each built
 * with a mocked controller. The accounts link registers KernelListener, whose event type is
 * KERNEL, by class name before its session opens. The test waits on the listener's shared list for
 * the request, answers to the requester's oid and checks the reply value with the helpers of
 * JMSBrokerLinkTest.
 */
package com.norlabex.common.broker;

import com.norlabex.common.broker.listener.IBrokerEventListener;
import com.norlabex.common.comms.IUniversalController;
import com.norlabex.common.comms.broker.BrokerEvent;

import java.util.List;
import java.util.Vector;

import org.jmock.MockObjectTestCase;

/**
 * Two links on the in-process stand-in of the native broker client.
 */
public class JNIBrokerLinkTest extends MockObjectTestCase {

	/** Collects the events sent by KERNEL sessions. */
	public static class KernelListener implements IBrokerEventListener {

		/**
		 * Static and shared by every instance; it is also the monitor that handleBrokerEvent
		 * notifies and the test waits on.
		 */
		static Vector events = new Vector();

		public void initialise(IUniversalController universalController, List aRemoteData, List aRemoteEvents) {
		}

		public void handleBrokerEvent(BrokerEvent aBrokerEvent) {
			synchronized (events) {
				events.add(aBrokerEvent);
				events.notifyAll();
			}
		}

		public String getEventType() {
			return "KERNEL";
		}
	}

	public void testRequestReplyAndEventToListener() throws Exception {
		JNIBrokerLink kernel = new JNIBrokerLink((IUniversalController) mock(IUniversalController.class).proxy());
		JNIBrokerLink accounts = new JNIBrokerLink((IUniversalController) mock(IUniversalController.class).proxy());
		accounts.registerBrokerEventListener(KernelListener.class.getName(), null, null);
		kernel.newBrokerSession("kernel", new BrokerConnectionDetails("localhost", null, "KERNEL"));
		accounts.newBrokerSession("accounts", new BrokerConnectionDetails("localhost", null, "ACCOUNTS"));

		kernel.pendRequest("ACCOUNTS", "getBalance", false);
		kernel.forwardMessage("ACCOUNTS", JMSBrokerLinkTest.message("getBalance", 0));
		BrokerEvent request;
		// The emptiness check and the wait hold the same lock the listener notifies on, so an
		// event added before the wait is not missed; if none arrives within five seconds,
		// remove(0) throws.
		synchronized (KernelListener.events) {
			if (KernelListener.events.isEmpty())
				KernelListener.events.wait(5000);
			request = (BrokerEvent) KernelListener.events.remove(0);
		}
		assertEquals("getBalance", request.getEventName());
		accounts.forwardMessage(request.getFromOid(), JMSBrokerLinkTest.message("getBalance", 42));
		assertEquals(42, JMSBrokerLinkTest.value(kernel.getReply(5000)));

		kernel.releaseBrokerLink();
		accounts.releaseBrokerLink();
	}
}
