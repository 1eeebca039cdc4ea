package com.norlabex.common.exceptions;

/**
 * IExceptionConstants defines an interface to hold constants related to 
 * exception handling.
 */
public interface IExceptionConstants {

	/**
	 * THROW_EXCEPTIONS allows an exception to be thrown.
	 */
	public static final int THROW_EXCEPTIONS = 1;
	/**
	 * IGNORE_EXCEPTIONS specifies that any exceptions should be ignored. This should be used
	 * with care.
	 */
	public static final int IGNORE_EXCEPTIONS = 2;
	
}
