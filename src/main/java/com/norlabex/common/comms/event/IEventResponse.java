package com.norlabex.common.comms.event;

/**
 * Interface that all event response objects in the software
 * system must implement to communicate with the server-side code.
 */
public interface IEventResponse {
    /**
     * Return the value returned as a result of the operation that
     * made the request.
     * @return The value returned from the client-side code
     */
    Object getReturnValue();
    
        /**
         * Set the value returned as a result of the operation that
         * made the request.
         * @param returnValue Value to be set
         */
    void setReturnValue(Object returnValue);
}
