/*
 * Signals a client communication failure, optionally wrapping another exception.
 */
package com.norlabex.common.client.grasp;

import java.io.PrintWriter;

public class ClientCommunicationException extends Exception {
    private static final long serialVersionUID = 296763676135903634L;
    private Exception originatingException;
   
    public ClientCommunicationException() {
    }
   
    public ClientCommunicationException(String ms) {
        super(ms);
    }

    /**
     * The wrapped exception is kept in its own field and not passed to super as the cause, so
     * getCause() does not report it.
     */
    public ClientCommunicationException(Exception originatingException) {
        super();
        this.originatingException = originatingException;
    }

    /**
     * Only this PrintWriter overload adds the wrapped exception's message and trace after this
     * one's; the PrintStream overloads do not.
     */
    @Override
    public void printStackTrace(PrintWriter s) {
        super.printStackTrace(s);
        if(originatingException != null) {
            s.println("Caused By: " + originatingException.getMessage());
            originatingException.printStackTrace(s);
        }
    }
}
