package com.norlabex.common.comms;

/**
 * Exception that is used to indicate that an impassable error has occurred
 * in the registration process.  This exception is seperate from RouterException
 * to indicate that when this exception is thrown a re-registration attempt (which
 * will then therotically succeed s unlikely.
 * 
 */
public class RegistrationException extends RouterException {

	private static final long serialVersionUID = -4685836535749280222L;

	/**
	 * Wraps an underlying cause. As a RouterException subclass, it must be caught before
	 * RouterException to be told apart.
	 */
	public RegistrationException(Throwable cause)
	{
		super(cause);
	}
	
	public RegistrationException(String message)
	{
		super(message);
	}

}
