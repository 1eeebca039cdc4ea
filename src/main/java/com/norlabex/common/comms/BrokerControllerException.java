/*
 * Distinct failure type declared by IBrokerController.onBrokerEvent. As a CommunicationException
 * subtype it can be caught with the other comms errors, and each constructor forwards message and
 * cause unchanged to the superclass.
 */
package com.norlabex.common.comms;

public class BrokerControllerException extends CommunicationException
{
    private static final long serialVersionUID = -3026006035790652964L;

    public BrokerControllerException()
    {
        super();
    }

    public BrokerControllerException(String message)
    {
        super(message);
    }

    public BrokerControllerException(Throwable underlyingError)
    {
        super(underlyingError);
    }

    public BrokerControllerException(String message, Throwable underlyingError)
    {
        super(message, underlyingError);
    }
}
