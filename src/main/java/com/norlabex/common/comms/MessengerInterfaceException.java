/*
 * Communication exception for messenger interface failures; its four constructors pass an optional
 * message and cause straight to CommunicationException.
 */
package com.norlabex.common.comms;

public class MessengerInterfaceException extends CommunicationException
{
	private static final long serialVersionUID = 3090703688481755238L;

	public MessengerInterfaceException()
	{
		super();
	}

	public MessengerInterfaceException(String message)
	{
		super(message);
	}

	public MessengerInterfaceException(Throwable throwable)
	{
		super(throwable);
	}

	public MessengerInterfaceException(String message, Throwable throwable)
	{
		super(message, throwable);
	}
}
