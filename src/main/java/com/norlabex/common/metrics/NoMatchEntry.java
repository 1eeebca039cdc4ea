package com.norlabex.common.metrics;

import java.util.StringTokenizer;

public class NoMatchEntry extends VXMLEntry {
	private static final long serialVersionUID = 4564911527204032636L;
	
	public static final String NO_MATCH = "NO_MATCH";
	public String fieldName;
	
	public String getDescription() {
		return NO_MATCH;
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
