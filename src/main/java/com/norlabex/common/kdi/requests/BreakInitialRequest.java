package com.norlabex.common.kdi.requests;

import com.norlabex.common.kdi.events.BreakInitialEvent;
import com.norlabex.common.kdi.events.LocatableEvent;
import com.norlabex.common.kdi.locations.Location;
import com.norlabex.common.kdi.locations.MatchAnywhereLocation;

/**
 * request for when process is first essentially loaded (before any actions have ever fired)
 *
 */
public class BreakInitialRequest extends EventRequest {
	
	/**
	 * Always true, so this request reports itself as one-time only.
	 */
	private static final long serialVersionUID = 50757412472423958L;

	/**
	 * constructor, sets location to be match anywhere
	 */
	public BreakInitialRequest() {
		super(new MatchAnywhereLocation());
	}
	
	@Override
	public LocatableEvent newLocatableEvent(String sourceText, Location matchedLocation, ProcessState processState) {
		// The event records the matched location, its text and the process names on the stack at
		// that moment.
		return new BreakInitialEvent(matchedLocation, sourceText, processState.getProcessNamesOnStack());
	}
	
	@Override
	public boolean deleteOnMaturity() {
		return true;
	}

}
