package com.norlabex.common.comms;

/**
 * Exception that is used to indicate the router has sufficent error to
 * indicate that the whole session must be teardown
 *
 */
public class RouterException extends Exception
{
	private static final long serialVersionUID = 7763724540703645784L;

	/**
	 * Checked exception. Per the class note, a throw means the whole session is torn down.
	 */
	public RouterException()
	{
		super();
	}

	public RouterException(Throwable cause) {
		super(cause);
	}

	public RouterException(String message)
	{
		super(message);
	}

}
