/*
 * Common base for this package's broker, client and debugger exceptions, built on
 * RethrowableException so a lower-level cause can be wrapped. Its four constructors mirror the
 * usual Throwable forms and add no state.
 */
package com.norlabex.common.comms;

import com.norlabex.common.util.RethrowableException;

/**
 * An exception occurred during communications.
 */
public class CommunicationException extends RethrowableException
{
    private static final long serialVersionUID = -7060450046237874992L;

    public CommunicationException()
    {
        super();
    }

    public CommunicationException(String message)
    {
        super(message);
    }

    public CommunicationException(Throwable underlyingError)
    {
        super(underlyingError);
    }

    public CommunicationException(String message, Throwable underlyingError)
    {
        super(message, underlyingError);
    }
}
