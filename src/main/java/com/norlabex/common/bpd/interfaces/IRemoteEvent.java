package com.norlabex.common.bpd.interfaces;

/**
 * Binds an event ID and an event definition to a handler procedure written in the remote language.
 */
public interface IRemoteEvent extends IReferenceable 
{
    /**
     * The unique identifier for this Event
    */

	public int getEventID();


    /**
     * The Reference to the EventBusinessDescription containing the event definition for this Event
     */
	public IEventDefinitionReference getIEvent();


    /**
     * The RemoteEventProcedure object that describes the handler written in the remote language
     */
	public IRemoteEventProcedure getIEventProcedure();
}
