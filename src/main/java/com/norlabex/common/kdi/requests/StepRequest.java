/*
 * Requests a single step: it accepts only a StepLocation, turns a match into a StepEvent carrying
 * the matched text and stack names, and is deleted after firing once.
 */
package com.norlabex.common.kdi.requests;

import com.norlabex.common.kdi.events.LocatableEvent;
import com.norlabex.common.kdi.events.StepEvent;
import com.norlabex.common.kdi.locations.Location;
import com.norlabex.common.kdi.locations.StepLocation;

public class StepRequest extends EventRequest {
	
	private static final long serialVersionUID = -3966393392076087564L;

	public StepRequest(StepLocation location) {
		super(location);
	}

	@Override
	public LocatableEvent newLocatableEvent(String text,
			Location matchLocation, ProcessState processState) {
		return new StepEvent(matchLocation, text, processState.getProcessNamesOnStack());
	}
	
	@Override
	public boolean deleteOnMaturity() {
		return true;
	}

}
