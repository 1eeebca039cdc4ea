/*
 * Response that carries either a list of command descriptors or an error message. The no-argument
 * constructor gives a non-error response whose list stays null until set, and the message
 * constructor marks it errored. getReturnValue and setReturnValue expose the same list as
 * getCommandDescriptors and setTransportables.
 */
package com.norlabex.common.comms.v6server;

import com.norlabex.common.channel.ISendCommandDescriptor;
import com.norlabex.common.comms.event.IEventResponse;
import com.norlabex.common.comms.event.ITransportablesEventResponse;

import java.io.Serializable;
import java.util.List;

/**
 * ev7 to ev6 call response.
 */
public class V6ServerResponse implements IEventResponse, ITransportablesEventResponse, Serializable {
    private static final long serialVersionUID = -7898103693275064965L;
    private List<ISendCommandDescriptor> transportables;
    private String errorMessage;
    private boolean errored = false;

    public V6ServerResponse() {
    }

    public V6ServerResponse(String errorMessage) {
        this.errorMessage = errorMessage;
        this.errored = true;
    }

    public void setTransportables(List<ISendCommandDescriptor> transportables) {
        this.transportables = transportables;
    }

    @Override
    public List<ISendCommandDescriptor> getCommandDescriptors() {
        return this.transportables;
    }

    public boolean isError() {
        return errored;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public Object getReturnValue() {
        return getCommandDescriptors();
    }

    @Override
    public void setReturnValue(Object returnValue) {
        // Any non-List value, null included, is ignored and leaves the current list in place; the
        // raw cast does not check element types.
        if (returnValue instanceof List) {
            setTransportables((List) returnValue);
        }
    }

}
