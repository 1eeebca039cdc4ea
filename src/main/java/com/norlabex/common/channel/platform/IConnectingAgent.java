package com.norlabex.common.channel.platform;

import java.io.Serializable;

/**
 * This interface represents a connecting device - for instance, a Browser, VoiceXML Telephone, etc.
 * A IConnectingAgent is normally used to work out what platform it is - that is, what platform
 * terminal is making a connection.
 */

public interface IConnectingAgent extends Serializable {
	/**
	 * Request ID Agent reports when it was built with no request or when the request had no
	 * existing HTTP session. Do not treat this value as a real session ID.
	 */
	public static final String INVALID_REQUEST_ID = "invalid request id";
	/**
	 * Retrieves the full RAW HTTP "user agent" string.
	 * <br><br>
	 * @return the user agent string (as is) from the HTTP/SOAP request header.
	 */
	public String getAgentString();
	
	/**
	 * Retrieves the full RAW HTTP "Accept" string.
	 * <br><br>
	 * @return the Accept string (as is) from the HTTP/SOAP request header.
	 */
	public String getHttpAccept();	

	/**
	 * Retrieves the full Soap Action string.
	 * <br><br>
	 * @return the SoapAction string (as is) from the HTTP/SOAP request header.
	 */
	public String getSoapAction();
	
	/**
	 * Retrieves the request ID string.
	 * <br><br>
	 * @return the request ID.
	 */
	public String getRequestID();
		
	/**
	 * Get the char value used to separate name value pairs.
	 * For HTML this is a comma (,)
	 * <br><br>
	 * @return the char used to separate pairs.
	 */
	public char getPairsDelimiter();

	
}
