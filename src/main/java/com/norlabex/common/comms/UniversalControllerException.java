package com.norlabex.common.comms;

/**
 * The Class UniversalControllerException.
 * 
 */
public class UniversalControllerException
    extends CommunicationException {
    
    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = -7572251733711369333L;
    
    /**
     * Instantiates a new universal controller exception.
     */
    public UniversalControllerException() {
        // Each constructor only forwards to CommunicationException and this class adds no state of
        // its own, so a handler that catches CommunicationException also catches this exception.
        super();
    }
    
    /**
     * Instantiates a new universal controller exception.
     * 
     * @param message the message
     */
    public UniversalControllerException(final String message) {
        super(message);
    }
    
    /**
     * Instantiates a new universal controller exception.
     * 
     * @param underlyingError the underlying error
     */
    public UniversalControllerException(final Throwable underlyingError) {
        super(underlyingError);
    }
    
    /**
     * Instantiates a new universal controller exception.
     * 
     * @param message the message
     * @param underlyingError the underlying error
     */
    public UniversalControllerException(final String message, final Throwable underlyingError) {
        super(message, underlyingError);
    }
}
