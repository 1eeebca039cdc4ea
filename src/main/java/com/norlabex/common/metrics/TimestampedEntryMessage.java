package com.norlabex.common.metrics;

import java.util.StringTokenizer;

public abstract class TimestampedEntryMessage extends MetricEntryMessage {
	private static final long serialVersionUID = -8046420514589032920L;
	
	public long timestamp;
	
	void appendTo(StringBuffer message, String delim) {
		super.appendTo(message, delim);
		message.append(delim);
		message.append(timestamp);
	}

	void readFrom(StringTokenizer toks) {
		super.readFrom(toks);
		timestamp = Long.parseLong(toks.nextToken());
	}
}
