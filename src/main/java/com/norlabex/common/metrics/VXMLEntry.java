package com.norlabex.common.metrics;

public abstract class VXMLEntry extends TimestampedEntryMessage {
	private static final long serialVersionUID = 3162006855342578468L;

	public abstract String getDescription();
}
