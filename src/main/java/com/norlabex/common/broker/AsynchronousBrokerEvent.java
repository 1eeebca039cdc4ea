package com.norlabex.common.broker;

import com.norlabex.common.comms.CommunicationException;
import com.norlabex.common.comms.IBrokerController;
import com.norlabex.common.comms.broker.BrokerEvent;
import com.norlabex.common.comms.event.EventProcessorException;
import com.norlabex.common.comms.event.IEvent;
import com.norlabex.common.comms.event.IEventListener;
import com.norlabex.common.comms.event.IEventProcessor;
import com.norlabex.common.comms.event.IEventResponse;

import java.io.Serializable;

/**
 * Class encapsulating an incoming broker event
 * so it can be dispatched like an event.
 */
public class AsynchronousBrokerEvent implements IEvent, IEventProcessor, IEventListener, Serializable {

    /**
     * Serialisation Id as used by Serializable objects
     */
    private static final long serialVersionUID = 137558935109744498L;

    /**
     * The controller that receives the wrapped broker event.
     */
    private IBrokerController brokerController;

    /**
     * The BrokerEvent that this object is wrapping.
     */
    private BrokerEvent brokerEvent;

    /**
     * Creates an event wrapping the given broker event for the given controller.
     */
    public AsynchronousBrokerEvent(IBrokerController brokerController, BrokerEvent brokerEvent) {
        this.brokerController = brokerController;
        this.brokerEvent = brokerEvent;
    }

    /**
     * Interface IEventProcessor requirement, returns this object
     */
    public IEventProcessor getEventProcessor() {
        // The event is its own processor, so dispatching it runs processEvent, which delivers the
        // wrapped broker event to the controller.
        return this;
    }

    /**
     * Interface IEventListener requirement, returns null
     */
    public IEventListener getEventListener() {
        // No listener is returned, so nothing is called back after processing; the two
        // eventProcessed methods below are never reached through this event.
        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.norlabex.common.comms.event.IEventProcessor#processEvent(com.norlabex.common.comms.event.IEvent)
     */
    public IEventResponse processEvent(IEvent event) throws EventProcessorException {
        try {
            // The event argument is ignored; what gets delivered is the broker event captured in
            // the constructor.
            this.brokerController.onBrokerEvent(this.brokerEvent);
        } catch (CommunicationException ce) {
            // Wrapped so the dispatcher only has to handle EventProcessorException.
            throw new EventProcessorException(ce);
        }
        // Processing never produces a response.
        return null;
    }

    /**
     * Interface IEventProcessor requirement, the processEvent does not
     * return anything
     */
    public IEventResponse getEventResponse() {
        return null;
    }

    /**
     * Interface IEventListener requirement, event responses are not
     * generated synchronously
     */
    public void eventProcessed(IEvent event, IEventResponse eventResponse) {
        // Dont do anything
    }

    /**
     * Interface IEventListener requirement, event reponses are not
     * generated synchronously
     */
    public void eventProcessed(IEvent event, EventProcessorException epe) {
        // Dont do anything
    }
}
