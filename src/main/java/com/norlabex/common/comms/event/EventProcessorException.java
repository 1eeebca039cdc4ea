package com.norlabex.common.comms.event;

import com.norlabex.common.comms.CommunicationException;

/**
 * An exception that is thrown by operations on IEventProcessor objects in
 * this software system.  Indicates a problem that has occurred while an
 * agent is processing an event.
 */
public class EventProcessorException extends CommunicationException {

    /**
     * Fixed so serialized instances stay readable across builds; changing it makes previously
     * serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -2933716369801614258L;

    /**
     * Default constructor
     */
    public EventProcessorException() {
        super(); 
    }

    /**
     * Pass on detailed message to super class
     * @param message The detailed message
     */
    public EventProcessorException(String message) {
        super(message);
    }

    /**
     * Pass underlying error on to super class
     * @param underlyingError An error that caused the exception to be thrown
     */
    public EventProcessorException(Throwable underlyingError) {
        // Use this form when the failure comes from another exception, so the cause stays
        // attached.
        super(underlyingError);
    }

    /**
     * Pass on detailed message and underlying error
     * @param message The detailed message
     * @param underlyingError An error that caused the exception to be thrown
     */
    public EventProcessorException(String message, Throwable underlyingError) {
        super(message, underlyingError);
    }

}
