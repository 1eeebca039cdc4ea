package com.norlabex.common.comms.event;

import com.norlabex.common.channel.ISendCommandDescriptor;

import java.util.List;

/**
 * This interface is for classes which support responding to 
 * a server-side request/event with a set of transportable objects
 * (user 'triggered' events).
 */
public interface ITransportablesEventResponse {
    /**
     * A list of ISendCommandDescriptor objects specifying the callbacks 
     * to play.
         * @return The list of ISendCommandDescriptor objects set in the response.
     */
    List<ISendCommandDescriptor> getCommandDescriptors(); 
}
