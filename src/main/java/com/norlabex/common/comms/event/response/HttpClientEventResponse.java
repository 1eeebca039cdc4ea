package com.norlabex.common.comms.event.response;

import com.norlabex.common.channel.ISendCommandDescriptor;
import com.norlabex.common.comms.client.IHttpClientEventResponse;

import java.util.List;

/**
 * An implementation of IHttpClientEventResponse.
 *
 * This operation returns a list of Transportable objects. These objects decribe
 * activities to be processed by the Transportables mechanism (ie text, VXML, Java
 * callbacks etc).
 *
 */
public class HttpClientEventResponse implements IHttpClientEventResponse {

	private List<ISendCommandDescriptor> returnedCommandDescriptors = null;
	
	/**
	 * Construct the response with the List of CommandDescriptors
	 * @param returnedCommandDescriptors
	 */
	public HttpClientEventResponse(List<ISendCommandDescriptor> returnedCommandDescriptors) {
		this.returnedCommandDescriptors = returnedCommandDescriptors;	
	}
	
	@Override
	public Object getReturnValue() {
		// Same list as getReturnedDescriptors; no copy is made.
		return getReturnedDescriptors();
	}
	
	@Override
	public void setReturnValue(Object returnValue) {
		// Any List is accepted without checking element types; a non-List value throws
		// ClassCastException here, and null is stored as is.
		returnedCommandDescriptors = (List<ISendCommandDescriptor>)returnValue;
	}

	/*
	 * (non-Javadoc)
	 * @see com.norlabex.common.comms.client.IHttpClientEventResponse#getReturnedDescriptors()
	 */
	@Override
	public List<ISendCommandDescriptor> getReturnedDescriptors() {
		return returnedCommandDescriptors;
	}
	
}
