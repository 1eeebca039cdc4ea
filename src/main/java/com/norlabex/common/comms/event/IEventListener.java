package com.norlabex.common.comms.event;

/**
 * Interface that all listeners in the software system must implement
 * in order to continue processing of an event once that event has
 * been suitably processed.
 */
public interface IEventListener {
    /**
     * Continue processing of an event and all subsequent processes
     * that are bound to that event.
     * @param event The event that has been processed.
     * @param eventResponse The response returned from the event processing.
     */
    void eventProcessed(IEvent event, IEventResponse eventResponse);
     
    /**
     * Deal with the exception in the processing of the event
     * @param event The event that has been processed.
     * @param eventProcessorException The exception that occurred while processing the event.
     */
    void eventProcessed(IEvent event, EventProcessorException eventProcessorException);
}
