/*
 * Gives each thread its own SessionData, created empty on first access.
 */
package com.norlabex.common.session;

public class SessionDataThreadLocal extends ThreadLocal<SessionData> {
	public SessionData initialValue() {
		return new SessionData();
	}
	public SessionData getSessionData() {
		return super.get();
	}
}
