package com.norlabex.common.comms;

/**
 * Exception that is thrown when a register requestion to the router does not occur
 * within the allowed interval. 
 */
public class RegistrationTimeoutException extends RegistrationException
{
	private static final long serialVersionUID = -7011064224039666908L;

	/**
	 * The timeout is placed in the message as given, with no unit: 5000 gives "...allowed timeout
	 * of 5000".
	 */
	public RegistrationTimeoutException(long requestTimeout)
	{
		super("Failed to register with the router within the allowed timeout of " + requestTimeout);
	}
}
