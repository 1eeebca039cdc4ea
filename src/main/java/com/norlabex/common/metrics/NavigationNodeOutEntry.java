/*
 * A navigation entry described as NAVIGATION_OUT that also carries a duration, written after all
 * of its parent's fields.
 */
package com.norlabex.common.metrics;

import java.util.StringTokenizer;

public class NavigationNodeOutEntry extends NavigationEntry {
	private static final long serialVersionUID = -1968436093577263725L;

	public static final String NAVIGATION_OUT = "NAVIGATION_OUT";

	public long duration;

	public String getDescription() {
		return NAVIGATION_OUT;
	}

	void appendTo(StringBuffer message, String delim) {
		super.appendTo(message, delim);
		message.append(delim);
		message.append(duration);
	}

	void readFrom(StringTokenizer toks) {
		super.readFrom(toks);
		// The token must parse as a long; any other text throws NumberFormatException.
		duration = Long.parseLong(toks.nextToken());
	}
}
