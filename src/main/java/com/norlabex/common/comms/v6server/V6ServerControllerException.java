package com.norlabex.common.comms.v6server;

import com.norlabex.common.comms.CommunicationException;

/**
 * V6Server Controller exception
 * <p/>
 *
 */
public class V6ServerControllerException extends CommunicationException {
    /**
     * Each constructor passes its arguments unchanged to CommunicationException.
     */
    private static final long serialVersionUID = 5599652465985876485L;

    /**
     * Create a V6ServerControllerException with the specified message.
     *
     * @param message message for exception.
     */
    public V6ServerControllerException(String message) {
        super(message);
    }

    /**
     * Create an V6ServerControllerException with the specified cause.
     *
     * @param underlyingError the underlying error caused by the exception.
     */
    public V6ServerControllerException(Throwable underlyingError) {
        super(underlyingError);
    }

    /**
     * Create an V6ServerControllerException with the specified message and underlying cause.
     *
     * @param message         message for exception.
     * @param underlyingError the underlying error caused by the exception.
     */
    public V6ServerControllerException(String message, Throwable underlyingError) {
        super(message, underlyingError);
    }

    /**
     * Create a V6ServerControllerException.
     */
    public V6ServerControllerException() {
        super();
    }

}
