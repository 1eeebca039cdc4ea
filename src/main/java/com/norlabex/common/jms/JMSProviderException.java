package com.norlabex.common.jms;

/**
 * JMSProviderException is a general JMS Provider abstraction
 * exception it encapsulates general JMS Exceptions generated
 * by concrete implementations of the JMSProvider.
 * 	
 */
public class JMSProviderException extends Exception {
	
	/**
	 * Serial version id.
	 */
	private static final long serialVersionUID = -1718282167604347835L;

	/**
	 * An empty constructor.
	 */
	public JMSProviderException() {
		
	}
	
	/**
	 * A customisable JMSProviderException
	 * @param message - A description of the exception for the logger
	 */
	public JMSProviderException(final String message) {
				// Only a message is kept; no constructor here takes a cause, so the original
				// exception is not chained.
				super(message);		
	}


}
