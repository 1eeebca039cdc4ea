/*
 * Checks that asking a registered BrokerLink for a new session with the same id reuses the
 * existing session. A minimal subclass leaves the waiting and thread hooks empty and hands back an
 * injected mock session, recording whether creation was requested.
 */
package com.norlabex.common.broker;

import com.norlabex.api.broker.IGtBrokerSession;
import com.norlabex.common.comms.BrokerInterfaceException;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

public class BrokerLinkTest extends MockObjectTestCase {
	
	private static class TestBrokerLink extends BrokerLink {

		private static final long serialVersionUID = -7286825216520604534L;
		
		public boolean createBrokerSessionCalled = false;

		private final IGtBrokerSession session;
		
		public TestBrokerLink(IGtBrokerSession session) {
			super();
			this.session = session;
		}

		/**
		 * Records the call so the test can see whether newBrokerSession created a session.
		 */
		protected IGtBrokerSession createBrokerSession(Object sessionID) {
			this.createBrokerSessionCalled = true;
			return session;
		}

		protected void waitForResponse(long timeout) throws InterruptedException {
		}

		protected int scaleTimeout(long timeout) {
			return (int) timeout;
		}

		protected void startThread() throws BrokerInterfaceException {	
		}

		public void stopThread() {
		}
	}
	
	public void testSecondNewBrokerSessionOKIfAlreadyRegistered() throws Exception {
		Mock mockBrokerSession = mock(IGtBrokerSession.class);
		// A nonzero register result counts as success in BrokerLink, so the first newBrokerSession
		// leaves the link registered with oid 234.
		mockBrokerSession.stubs().method("register").will(returnValue(1));
		mockBrokerSession.stubs().method("getOid").will(returnValue(234));
		TestBrokerLink brokerLink = new TestBrokerLink((IGtBrokerSession) mockBrokerSession.proxy());
		BrokerConnectionDetails aBrokerDetails = new BrokerConnectionDetails("localhost", "1000", "KERNEL");
		brokerLink.newBrokerSession("sessionid", aBrokerDetails);
		// The flag is reset after the first, constructing call so the assertion reflects only the
		// second call, which must not create a new session.
		brokerLink.createBrokerSessionCalled = false;
		brokerLink.newBrokerSession("sessionid", aBrokerDetails);
		assertFalse(brokerLink.createBrokerSessionCalled);
	}

}
