/*
 * Failure declared by IBrokerInterface operations such as newBrokerSession, forwardMessage and
 * getReply. It subclasses CommunicationException, and each constructor passes message and cause
 * straight to the superclass.
 */
package com.norlabex.common.comms;

public class BrokerInterfaceException extends CommunicationException
{
    private static final long serialVersionUID = -2899373495053950338L;

    public BrokerInterfaceException()
    {
        super();
    }

    public BrokerInterfaceException(String message)
    {
        super(message);
    }

    public BrokerInterfaceException(Throwable underlyingError)
    {
        super(underlyingError);
    }

    public BrokerInterfaceException(String message, Throwable underlyingError)
    {
        super(message, underlyingError);
    }
}
