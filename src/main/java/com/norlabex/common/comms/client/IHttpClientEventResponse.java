package com.norlabex.common.comms.client;

import com.norlabex.common.channel.ISendCommandDescriptor;
import com.norlabex.common.comms.event.IEventResponse;

import java.util.List;

/**
 * The Interface IHttpClientEventResponse.
 * 
 */
public interface IHttpClientEventResponse
    extends IEventResponse {
    
    /**
     * Gets the returned descriptors.
     * 
     * @return the returned descriptors
     */
    public List<ISendCommandDescriptor> getReturnedDescriptors();
}
