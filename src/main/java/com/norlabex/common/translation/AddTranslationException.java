/*
 * Checked exception for failures while adding a translation; the message constructors prefix the
 * text with a fixed label, while the cause-only constructor takes its message from the cause.
 */
package com.norlabex.common.translation;

public class AddTranslationException extends Exception {

	private static final long serialVersionUID = -5739378886016707628L;
	
	private static final String PREFIX_MSG = "Error adding translation : ";
	
	public AddTranslationException(String message) {
		super(PREFIX_MSG + message);
	}

	public AddTranslationException(Throwable throwable) {
		super(throwable);
	}

	public AddTranslationException(String message, Throwable throwable) {
		super(PREFIX_MSG + message, throwable);
	}

}
