package com.norlabex.common.metrics;

import java.util.StringTokenizer;

public class NoInputEntry extends VXMLEntry {
	private static final long serialVersionUID = -7421914077311428984L;
	
	public static final String NO_INPUT = "NO_INPUT";
	public String fieldName;
	
	public String getDescription() {
		return NO_INPUT;
	}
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
