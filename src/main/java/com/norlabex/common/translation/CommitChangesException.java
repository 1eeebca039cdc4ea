/*
 * Checked exception for failed commits of translation changes; the message constructors prefix the
 * text with a fixed label, and the cause-only constructor takes its message from the cause.
 */
package com.norlabex.common.translation;

public class CommitChangesException extends Exception {

	private static final long serialVersionUID = 7225041672881085821L;
	
	private static final String PREFIX_MSG = "Error commiting changes : ";
	
	public CommitChangesException(String message) {
		super(PREFIX_MSG + message);
	}

	public CommitChangesException(Throwable throwable) {
		super(throwable);
	}

	public CommitChangesException(String message, Throwable throwable) {
		super(PREFIX_MSG + message, throwable);
	}

}
