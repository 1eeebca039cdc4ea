package com.norlabex.common.broker;

import com.norlabex.api.broker.GtBrokerMessage;
import com.norlabex.api.broker.IGtBrokerSession;
import com.norlabex.common.comms.BrokerInterfaceException;
import com.norlabex.common.util.logging.ShipsLog;

/**
 * JMS variant of BrokerLink. Responses are taken by a blocking, selector-filtered receive on the
 * calling thread, so no receiving thread is started.
 */
public class JMSBrokerLink extends BrokerLink {

	private static final long serialVersionUID = 8978775912447240544L;

	protected IGtBrokerSession createBrokerSession(Object sessionID) {
		return new JMSBrokerSession(sessionID);
	}

	protected void waitForResponse(long timeout) throws InterruptedException {
		// Poll for the JMS response for the pended request and switch over the current message
		JMSBrokerSession jmsSession = (JMSBrokerSession)brokerSession;
		// A new message is used on every call. On timeout or JMS error the session returns its
		// failure code and leaves this message as constructed, and it still becomes the current
		// message.
		GtBrokerMessage message = new GtBrokerMessage();
		jmsSession.getSynchResponseMessage(message, pendedRequest.getMethodName(), pendedRequest.getObjectName(),
											pendedRequest.getIsAscii(), timeout);
		setCurrentMessage(message);		
	}
	
	protected void startThread() throws BrokerInterfaceException {
		// No thread required for this MoM implementation
	}
		
	public void stopThread() {
		// No thread required for this MoM implementation
	}

	protected int scaleTimeout(long timeout) {
		return (int)timeout; // JMS timeouts are not scaled
	}

	public void releaseBrokerLink()
	{
		ShipsLog.out.asDebug("Releasing JMS BrokerLink for session: " + sessionID);
		// Errors from loading the native session library are logged, not thrown, so the link is
		// still marked released below.
		try {
			if (brokerSession != null) brokerSession.unregister();
		} catch (UnsatisfiedLinkError e) {
			ShipsLog.out.asWarning("Couldn't load broker session library:\n" + e);
		} catch (NoClassDefFoundError e) {
			ShipsLog.out.asWarning("Couldn't load broker session library:\n" + e);
		}
		// Cleared even when unregister failed or was skipped.
		sessionID = null;
		registered = false;
	}
}
