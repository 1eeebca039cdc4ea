package com.norlabex.common.metrics;

public class SessionEndEntry extends TimestampedEntryMessage {
	private static final long serialVersionUID = 4917898530210497613L;
	
	public static final String SESSION_OUT = "SESSION_END";
	
	public String getDescription() {
		return SESSION_OUT;
	}
}
