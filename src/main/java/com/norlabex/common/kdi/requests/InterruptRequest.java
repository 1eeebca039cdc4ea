/*
 * Requests an interrupt at whatever point the process reaches: the request matches any location,
 * turns a match into an InterruptedEvent, and is deleted after it fires once.
 */
package com.norlabex.common.kdi.requests;

import com.norlabex.common.kdi.events.InterruptedEvent;
import com.norlabex.common.kdi.events.LocatableEvent;
import com.norlabex.common.kdi.locations.Location;
import com.norlabex.common.kdi.locations.MatchAnywhereLocation;

/**
 * request for interrupt
 *
 */
public class InterruptRequest extends EventRequest {
	
	private static final long serialVersionUID = 7612665859780390618L;

	/**
	 * constructor, sets location to be match anywhere
	 */
	public InterruptRequest() {
		super(new MatchAnywhereLocation());
	}

	@Override
	public LocatableEvent newLocatableEvent(String text, Location matchLocation,
			ProcessState processState) {
		// The matched text is dropped; the event gets only the matched location and the process
		// names on the stack.
		return new InterruptedEvent(matchLocation, processState.getProcessNamesOnStack());
	}
	
	@Override
	public boolean deleteOnMaturity() {
		return true;
	}
}
