/*
 * Wraps a java.util.regex Pattern assigned through setPattern and reports its source text.
 */
package com.norlabex.common.client.validation;

import java.util.regex.Pattern;

public class StandardRegex {
	String validationString = null;

	Pattern pattern;

	public static final int EMPTY_EXPRESSION = 0;

	public static final int NO_MATCH = 1;

	public static final int MATCH = 0;

	public StandardRegex() {
	}

	/**
	 * Throws NullPointerException if setPattern has not been called first.
	 */
	public String getPattern() {
		return pattern.pattern();
	}

	public void setPattern(Pattern pattern) {
		this.pattern = pattern;
	}
}
