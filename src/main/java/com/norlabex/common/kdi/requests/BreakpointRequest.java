package com.norlabex.common.kdi.requests;

import com.norlabex.common.kdi.events.BreakpointEvent;
import com.norlabex.common.kdi.events.LocatableEvent;
import com.norlabex.common.kdi.locations.Location;

/**
 * request for a breakpoint, i.e., to stop execution at a specific point
 *
 */
public class BreakpointRequest  extends EventRequest implements Comparable {
	
	private static final long serialVersionUID = -509632487020664788L;
	/**
	 * this (optional) condition must evaluate to true before this breakpoint can fire
	 */
	private String condition;
	/**
	 * if true delete this request once it has been fired
	 */
	private boolean deleteOnMaturity = false;
	
	/**
	 * constructor - set location
	 * 
	 * @param location
	 */
	public BreakpointRequest(Location location) {
		super(location);
	}
	
	/**
	 *  return a new breakpoint event using information from (the match) and the current process state
	 */
	@Override
	public LocatableEvent newLocatableEvent(String sourceText, Location matchedLocation, ProcessState processState) {
		// The event records the matched location, its text and the process names on the stack at
		// that moment.
		return new BreakpointEvent(matchedLocation, sourceText, processState.getProcessNamesOnStack());
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}
	
	public boolean hasCondition() {
		// Null and the empty string both count as no condition.
		return condition != null && !condition.equals("");
	}

	/*
	 * compare location with 'o'
	 * 
	 * note that this is not location independent
	 */
	@Override
	public int compareTo(Object o) {
		// A bare Location compares as if it were a request at that location, so requests can be
		// ordered against plain locations.
		if (o instanceof BreakpointRequest) {
			BreakpointRequest other = (BreakpointRequest) o;
			return location.compareTo(other.location);
		} else if (o instanceof Location) {
			Location other = (Location) o;
			return location.compareTo(other);
		} else {
			// Any other type sorts this request first.
			return -1;
		}
	}

	/** returns true if deleteOnMaturity has been set */
	public boolean deleteOnMaturity() {
		// Defaults to false, unlike the other request types here, which always return true.
		return deleteOnMaturity;
	}

	/** set to true to delete new breakpoit after its next occurrence */
	public void setDeleteOnMaturity(boolean deleteOnMaturity) {
		this.deleteOnMaturity = deleteOnMaturity;
	}
}
