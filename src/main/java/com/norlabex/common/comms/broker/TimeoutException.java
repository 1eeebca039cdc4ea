package com.norlabex.common.comms.broker;

import com.norlabex.common.comms.BrokerInterfaceException;

/**
 * 
 * The Class TimeoutException.
 * 
 */
public class TimeoutException
    extends BrokerInterfaceException {
    
    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = -8248028480197487300L;
    
    /** The pended request. */
    private Request           pendedRequest;
    
    /**
     * Instantiates a new timeout exception.
     * 
     * @param message the message
     * @param pendedRequest the pended request
     */
    public TimeoutException(final String message, final Request pendedRequest) {
        super(message);
        // Keeps the request that was waiting when the timeout happened, so a handler can tell
        // which one failed. It is null if null was passed.
        this.pendedRequest = pendedRequest;
    }
    
    /**
     * Instantiates a new timeout exception.
     * 
     * @param pendedRequest the pended request
     */
    public TimeoutException(final Request pendedRequest) {
        super();
        this.pendedRequest = pendedRequest;
    }
    
    /**
     * Gets the pended request.
     * 
     * @return the pended request
     */
    public Request getPendedRequest() {
        return this.pendedRequest;
    }
}
