package com.norlabex.common.util.logging.log4j;

import org.apache.log4j.Level;

/**
 * The log4j levels plus TRACE, which ranks between DEBUG and INFO as in BaseLog.LogLevel.
 */
public class XLevel extends Level {

	private static final long serialVersionUID = 1L;

	public static final XLevel TRACE = new XLevel(Level.DEBUG_INT + 5000, "TRACE", 7);

	private XLevel(int level, String levelStr, int syslogEquivalent) {
		super(level, levelStr, syslogEquivalent);
	}

	/**
	 * "TRACE" (any case) gives TRACE; other names are read by Level.toLevel, DEBUG when unknown.
	 */
	public static Level toLevel(String name) {
		if ("TRACE".equalsIgnoreCase(name)) {
			return TRACE;
		}
		return Level.toLevel(name);
	}
}
