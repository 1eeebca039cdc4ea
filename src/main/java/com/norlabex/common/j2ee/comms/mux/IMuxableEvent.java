package com.norlabex.common.j2ee.comms.mux;

import com.norlabex.common.comms.SendCommandDescriptor;
import com.norlabex.common.comms.event.IEvent;

/**
 * An IEvent that also carries SendCommandDescriptors, so the mux can route it down a channel.
 */
public interface IMuxableEvent extends IEvent {
	
	/**
	 * Allows the retrieval of the SendCommandDescriptors 
	 * associated with the event object.
	 * @return the SendCommandDescriptors in this event.
	 */
	public SendCommandDescriptor[] getSendCommandDescriptors();

}
