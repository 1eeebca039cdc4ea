package com.norlabex.common.comms.event;

import com.norlabex.common.j2ee.comms.mux.IMuxableEvent;

/** ITransportablesEvent
 * 
 * An interface for a muxable event object.
 * 
 */

public interface ITransportablesEvent extends IMuxableEvent {

    /**
	 * Signals whether the call is an initialisation event.
	 * 
	 * @return Returns an indication of whether this is an initialisation call
	 */
    boolean isInitialisationEvent();
}
