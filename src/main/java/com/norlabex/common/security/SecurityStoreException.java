/*
 * Checked exception carrying either a plain message or a wrapped exception; getMessage returns the
 * stored message, which, when wrapping, is copied from the wrapped exception and may be null.
 */
package com.norlabex.common.security;

public class SecurityStoreException extends Exception {
	private static final long serialVersionUID = 2687638851009319355L;

	private String message;

	private Exception exception;

	public SecurityStoreException(String message) {
		this.message = message;
		exception = null;
	}

	public SecurityStoreException(Exception exceptionToStore) {
		exception = exceptionToStore;
		message = exceptionToStore.getMessage();
	}

	public Exception getException() {
		return exception;
	}

	public String getMessage() {
		return message;
	}

}
