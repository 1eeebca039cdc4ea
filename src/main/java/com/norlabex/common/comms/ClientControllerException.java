/*
 * Failure declared by every IClientController method, from onInput through getNamedValue. As a
 * CommunicationException subtype it adds no state, and its constructors forward message and cause
 * unchanged.
 */
package com.norlabex.common.comms;

public class ClientControllerException extends CommunicationException
{
    private static final long serialVersionUID = -3293516473862688056L;

    public ClientControllerException()
    {
        super();
    }

    public ClientControllerException(String message)
    {
        super(message);
    }

    public ClientControllerException(Throwable underlyingError)
    {
        super(underlyingError);
    }

    public ClientControllerException(String message, Throwable underlyingError)
    {
        super(message, underlyingError);
    }
}
