/*
 * Declares one method returning a message string, like the cobrowse event interface.
 */
package com.norlabex.common.comms.event;

public interface ICobrowseEventProcessor {

	public String getMessage();	

}
