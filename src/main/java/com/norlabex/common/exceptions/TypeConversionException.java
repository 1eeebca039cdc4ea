package com.norlabex.common.exceptions;

/**
 * TypeConversionException - the exception thrown if typeconversion fails.
 */
public class TypeConversionException extends java.lang.RuntimeException {
	
	/**
	 * Serial version id.
	 */
	private static final long serialVersionUID = 1386372818309841467L;

	/**
	 * Creates a TypeConversionException with the specified message.
	 * @param message the message to use.
	 */
	public TypeConversionException(String message) {
		super(message);
	}
	
	/**
	 * Creates a TypeConversionException with the specified cause.
	 * @param cause the cause.
	 */
	public TypeConversionException(Throwable cause) {
		// The superclass stores the cause, and the message becomes cause.toString(), or null when
		// the cause is null.
		super(cause);
	}
	
		
}
