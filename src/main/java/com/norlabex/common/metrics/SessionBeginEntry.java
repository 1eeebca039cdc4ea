package com.norlabex.common.metrics;

import java.util.StringTokenizer;

public class SessionBeginEntry extends TimestampedEntryMessage {
	private static final long serialVersionUID = -6458103350129604329L;
	
	public static final String SESSION_IN = "SESSION_BEGIN";
	
	public String agentID;
	public String containingProcess;
	
	public String getDescription() {
		return SESSION_IN;
	}
	
	void appendTo(StringBuffer message, String delimiter) {
		super.appendTo(message,delimiter);
		message.append(delimiter);
		message.append(agentID);
		message.append(delimiter);
		message.append(containingProcess);
	}
	
	void readFrom(StringTokenizer toks) {
		super.readFrom(toks);
		agentID = toks.nextToken();
		containingProcess = toks.nextToken();
	}
}
