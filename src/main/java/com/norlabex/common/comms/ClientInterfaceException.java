/*
 * Failure declared by IClientInterface.update, getNextClientEvent and chooseSocket alongside
 * RemoteException. It subclasses CommunicationException, and its constructors pass message and
 * cause straight through.
 */
package com.norlabex.common.comms;

public class ClientInterfaceException extends CommunicationException
{
    private static final long serialVersionUID = 1911604891643941201L;

    public ClientInterfaceException()
    {
        super();
    }

    public ClientInterfaceException(String message)
    {
        super(message);
    }

    public ClientInterfaceException(Throwable underlyingError)
    {
        super(underlyingError);
    }

    public ClientInterfaceException(String message, Throwable underlyingError)
    {
        super(message, underlyingError);
    }
}
