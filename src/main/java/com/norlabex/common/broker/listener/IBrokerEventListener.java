/*
 * Declares what a broker event listener provides: setup from a controller with lists of remote
 * data and remote events, handling of a single broker event, and the event type it reports.
 */
package com.norlabex.common.broker.listener;

import com.norlabex.api.listener.EventListenerRemoteData;
import com.norlabex.api.listener.EventListenerRemoteEvent;
import com.norlabex.common.comms.IUniversalController;
import com.norlabex.common.comms.broker.BrokerEvent;

import java.util.List;

/**
 * Interface for Broker event listener
 */
public interface IBrokerEventListener 
{
	/**
	 * Receives the controller together with the remote data and remote event lists the listener is
	 * given.
	 */
	public void initialise(IUniversalController universalController, List<EventListenerRemoteData> aRemoteData, List<EventListenerRemoteEvent> aRemoteEvents);	

    public void handleBrokerEvent(BrokerEvent aBrokerEvent);
    
    public String getEventType();
}
