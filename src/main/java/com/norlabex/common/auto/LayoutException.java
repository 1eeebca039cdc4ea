package com.norlabex.common.auto;

/**
 * Exception thrown when laying out form components.
 */


public class LayoutException extends java.lang.Exception {
        private static final long serialVersionUID =  1075708068415504228L;
	/**
	 * The message is kept here rather than passed to the superclass, so getMessage is overridden
	 * to return it.
	 */
	String message;

	public LayoutException(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
