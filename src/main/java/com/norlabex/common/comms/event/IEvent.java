package com.norlabex.common.comms.event;

/**
 * Interface that all events coming from the server must implement
 * in order to be processed by the software system.
 */
public interface IEvent {
    /**
     * Access the agent that should process the event.
     * @return The event's agent
     */
    public IEventProcessor getEventProcessor();

    /**
     * Access the listener for the event if one exists.
     * @return The event's listener
     */
    public IEventListener getEventListener();
}
