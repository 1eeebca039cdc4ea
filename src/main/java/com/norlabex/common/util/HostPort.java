package com.norlabex.common.util;

import java.io.Serializable;

/**
 * HostPort
 * 
 */
public class HostPort implements Serializable
{
	private static final long serialVersionUID = -348285484267918955L;
	private String host;
	private int portNumber;

	/**
	 * Constructor
	 * 
	 * @param host
	 * @param portNumber
	 */
	public HostPort(String host, int portNumber)
	{
		super();
		this.host = host;
		this.portNumber = portNumber;
	}
	
	/**
	 * Returns the current host value
	 * @return the host
	 */
	public String getHost()
	{
		return host;
	}

	/**
	 * Returns the current port number
	 * @return the portNumber
	 */
	public int getPortNumber()
	{
		return portNumber;
	}

	/*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
	public boolean equals(Object object)
	{
		if(!(object instanceof HostPort))
			return false;
		
		HostPort hostPort = (HostPort)object;
		return host.equals(hostPort.getHost()) && hostPort.getPortNumber() == portNumber;
	}

	/*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
	public int hashCode()
	{
		return host.hashCode() + portNumber;
	}

	/*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
	public String toString()
	{
		return host + ":" + Integer.toString(portNumber);
	}
	
}
