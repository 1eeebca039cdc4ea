/*
 * Communication exception for messenger controller failures; its four constructors pass an
 * optional message and cause straight to CommunicationException.
 */
package com.norlabex.common.comms;

public class MessengerControllerException extends CommunicationException
{
	private static final long serialVersionUID = 860275898569266547L;

	public MessengerControllerException()
	{
		super();
	}

	public MessengerControllerException(String message)
	{
		super(message);
	}

	public MessengerControllerException(Throwable throwable)
	{
		super(throwable);
	}

	public MessengerControllerException(String message, Throwable throwable)
	{
		super(message, throwable);
	}
}
