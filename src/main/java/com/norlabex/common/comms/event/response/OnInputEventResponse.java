/*
 * Wraps a list of send-command descriptors as the response to an input event. The same list is
 * exposed both as the transportables descriptor list and as the generic return value, so both
 * views share one reference.
 */
package com.norlabex.common.comms.event.response;

import com.norlabex.common.channel.ISendCommandDescriptor;
import com.norlabex.common.comms.event.IEventResponse;
import com.norlabex.common.comms.event.ITransportablesEventResponse;

import java.util.List;

/**
 * An implementation of IEventResponse, used for responding
 * to an IOnInputEvent.
 * 
 */
public class OnInputEventResponse implements IEventResponse, ITransportablesEventResponse {

    /**
     * Stored exactly as passed to the constructor or setter, so it may be null.
     */
    private List<ISendCommandDescriptor> commandDescriptors;

    /**
     * Construct the response
     * @param commandDescriptors
     */
    public OnInputEventResponse(List<ISendCommandDescriptor> commandDescriptors) {
        this.commandDescriptors = commandDescriptors;	
    }

    /* (non-Javadoc)
     * @see com.norlabex.common.comms.event.ITransportablesEventResponse#getCommandDescriptors()
     */
    @Override
    public List<ISendCommandDescriptor> getCommandDescriptors() {
        return commandDescriptors;
    }

    /* (non-Javadoc)
     * @see com.norlabex.common.comms.event.IEventResponse#getReturnValue()
     */
    @Override
    public Object getReturnValue() {
        return getCommandDescriptors();
    }

    /* (non-Javadoc)
     * @see com.norlabex.common.comms.event.IEventResponse#setReturnValue(java.lang.Object)
     */
    @Override
    public void setReturnValue(Object returnValue) {
        // Only a List replaces the descriptors; any other value, including null, is ignored and
        // the previous list is kept. Element types are not checked, so a list holding other
        // objects is stored as is.
        if (returnValue instanceof List<?>) {
            commandDescriptors = (List<ISendCommandDescriptor>) returnValue;
        } /* ends if */

    }

}
