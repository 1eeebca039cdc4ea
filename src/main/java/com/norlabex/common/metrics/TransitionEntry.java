package com.norlabex.common.metrics;

import java.util.StringTokenizer;

public class TransitionEntry extends TimestampedEntryMessage {
	private static final long serialVersionUID = 6986539681210065740L;
	
	public String containingProcess;
	public String fromNode;
	public String toNode;
	
	public static final String TRANSITION = "TRANSITION";
	
	public String getDescription() {
		return TRANSITION;
	}

	void appendTo(StringBuffer message, String delimiter) {
		super.appendTo(message,delimiter);
		message.append(delimiter);
		message.append(containingProcess);
		message.append(delimiter);
		message.append(fromNode);
		message.append(delimiter);
		message.append(toNode);
	}
	void readFrom(StringTokenizer toks) {
		super.readFrom(toks);
		containingProcess = toks.nextToken();
		fromNode = toks.nextToken();
		toNode = toks.nextToken();
	}
}
