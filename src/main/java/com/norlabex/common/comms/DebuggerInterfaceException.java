/*
 * Distinct CommunicationException subtype, so debugger-interface failures can be caught apart from
 * the others. It adds no state, and each constructor passes message and cause straight through.
 */
package com.norlabex.common.comms;

public class DebuggerInterfaceException extends CommunicationException
{
    private static final long serialVersionUID = 6611145145674273284L;

    public DebuggerInterfaceException()
    {
        super();
    }

    public DebuggerInterfaceException(String message)
    {
        super(message);
    }

    public DebuggerInterfaceException(Throwable underlyingError)
    {
        super(underlyingError);
    }

    public DebuggerInterfaceException(String message, Throwable underlyingError)
    {
        super(message, underlyingError);
    }
}
