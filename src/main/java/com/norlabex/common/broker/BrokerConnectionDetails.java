package com.norlabex.common.broker;

import java.io.Serializable;

public class BrokerConnectionDetails implements Serializable {

	/**
	 * Serialisation ID, as used by serializable classes.
	 */
	private static final long serialVersionUID = 1406500288778026481L;
	
	/**
	 * Public and mutable. The port stays a string and is handed to the broker registration
	 * unparsed.
	 */
	public String      brokerHost = null;
	public String      portNumber = null;
	public String      className  = null;

	/**
	 * Holds the host, port and class name used to register with the broker.
	 */
	public BrokerConnectionDetails(String brokerHost, String portNumber, String className)
	{
		this.brokerHost = brokerHost;
		this.className  = className;
		this.portNumber = portNumber;
	}

}
