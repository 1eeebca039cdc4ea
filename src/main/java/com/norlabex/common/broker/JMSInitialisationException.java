/*
 * Signals a send attempted before the outgoing JMS message was set up, so callers can catch it
 * separately from other JMS failures.
 */
package com.norlabex.common.broker;

import javax.jms.JMSException;

public class JMSInitialisationException extends JMSException {

	/**
	 * Generated serial version id
	 */
	private static final long serialVersionUID = -1400780244575830250L;

	public JMSInitialisationException(String message) {
		super(message);
	}

}
