package com.norlabex.common.comms.event;

/**
 * Interface that all processors in the software system must implement
 * in order to deal with requests from the server to process an event.
 */
public interface IEventProcessor {
 
        /**
         * Process the provided IEvent object.
         * @param event The event object to process.
         * @throws EventProcessorException Thrown if an exception occurs during the processing of the event.
         * @return IEventResponse containing relevant data returned from the processing of the event.
         */
    IEventResponse processEvent(IEvent event) throws EventProcessorException;
}
