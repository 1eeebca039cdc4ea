/*
 * Joins the event, processor, listener and Serializable roles in one type, adding accessors for a
 * response, an exception and a debugger command.
 */
package com.norlabex.common.comms.event;

import com.norlabex.common.comms.debugger.IDebuggerCommand;

import java.io.Serializable;

public interface IDebuggerEvent extends IEvent, IEventProcessor, IEventListener, Serializable {

	public IEventResponse getEventResponse();
	public EventProcessorException getException();	
	public IDebuggerCommand getDebuggerCommand();
}
