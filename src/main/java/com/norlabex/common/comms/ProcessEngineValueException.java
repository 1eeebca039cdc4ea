package com.norlabex.common.comms;

import com.norlabex.common.util.RethrowableException;

/**
 * Thrown by IProcessEngineValues.getValue. It extends RethrowableException, so it can carry a
 * nested cause, and all four constructors pass straight through to it.
 */
public class ProcessEngineValueException extends RethrowableException
{
	private static final long serialVersionUID = -6924452740768886600L;

	/**
	 * Constructor with no arguments.
	 */
	public ProcessEngineValueException()
	{
		super();
	}

	/**
	 * Constructor with message.
	 *
	 * @param message an explanatory message
	 */
	public ProcessEngineValueException(String message)
	{
		super(message);
	}

	/**
	 * Constructor with nested throwable.
	 *
	 * @param throwable the nested throwable
	 */
	public ProcessEngineValueException(Throwable throwable)
	{
		super(throwable);
	}

	/**
	 * Constructor with nested throwable and message.
	 *
	 * @param message   an explanatory message
	 * @param throwable the nested throwable
	 */
	public ProcessEngineValueException(String message, Throwable throwable)
	{
		super(message, throwable);
	}
}
