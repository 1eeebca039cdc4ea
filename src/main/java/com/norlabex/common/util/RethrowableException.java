package com.norlabex.common.util;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Exception class that allows implementation of the decorator pattern - ie. to
 * rethrow an exception that takes any exception type as an argument.
 * 
 */
public class RethrowableException extends Exception {

	/**
	 * Version tag for Java serialization of this exception.
	 */
	private static final long serialVersionUID = -814027625685171679L;

	private Throwable underlyingError;

	public RethrowableException() {
		super();
	}

	public RethrowableException(String message) {
		super(message);
	}

	/**
	 * The wrapped error is kept only in its own field and never passed to the superclass, so
	 * getCause() returns null; callers must use getUnderlyingError().
	 */
	public RethrowableException(Throwable underlyingError) {
		this.underlyingError = underlyingError;
	}

	public RethrowableException(String message, Throwable underlyingError) {
		super(message);
		this.underlyingError = underlyingError;
	}

	/**
	 * @return the instance of the underlying error that was wrapped by this
	 *         RethrowableException, which is null if none was supplied on
	 *         construction.
	 */
	public Throwable getUnderlyingError() {
		return underlyingError;
	}

	/**
	 * 
	 * @see java.lang.Throwable#printStackTrace()
	 */
	public void printStackTrace() {
		// This exception's trace is printed first, then the wrapped error's as a separate trace on
		// the same output. Nothing extra is printed when no error was supplied.
		super.printStackTrace();
		if (underlyingError != null) {
			underlyingError.printStackTrace();
		}
	}

	/**
	 * 
	 * @see java.lang.Throwable#printStackTrace(java.io.PrintWriter)
	 */
	public void printStackTrace(PrintWriter s) {
		super.printStackTrace(s);
		if (underlyingError != null) {
			underlyingError.printStackTrace(s);
		}
	}

	/**
	 * 
	 * @see java.lang.Throwable#printStackTrace(java.io.PrintStream)
	 */
	public void printStackTrace(PrintStream s) {
		super.printStackTrace(s);
		if (underlyingError != null) {
			underlyingError.printStackTrace(s);
		}
	}
}
