/*
 * Declares one method that returns the event's message as a string.
 */
package com.norlabex.common.comms.event;

public interface ICobrowseEvent {

	public String getMessage();
	
}
