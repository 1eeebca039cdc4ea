/*
 * An entry described as MIS_MATCH that adds one field name after the fields its parent writes.
 */
package com.norlabex.common.metrics;

import java.util.StringTokenizer;

public class MisMatchEntry extends VXMLEntry {
	private static final long serialVersionUID = -3524790213664375871L;
	
	public static final String MIS_MATCH = "MIS_MATCH";
	public String fieldName;
	
	public String getDescription() {
		return MIS_MATCH;
	}
	/**
	 * readFrom must take tokens in the same order appendTo writes them, so the field name comes
	 * last in both.
	 */
	void appendTo(StringBuffer message, String delim) {
		super.appendTo(message,delim);
		message.append(delim);
		message.append(fieldName);
	}
	void readFrom(StringTokenizer toks) {
		super.readFrom(toks);
		fieldName = toks.nextToken();
	}
}
