/*
 * Distinct CommunicationException subtype, so debugger-controller failures can be caught apart
 * from the others. It adds no state, and each constructor forwards message and cause unchanged.
 */
package com.norlabex.common.comms;

public class DebuggerControllerException extends CommunicationException
{
    private static final long serialVersionUID = 2774564102231399117L;

    public DebuggerControllerException()
    {
        super();
    }

    public DebuggerControllerException(String message)
    {
        super(message);
    }

    public DebuggerControllerException(Throwable underlyingError)
    {
        super(underlyingError);
    }

    public DebuggerControllerException(String message, Throwable underlyingError)
    {
        super(message, underlyingError);
    }
}
