package com.norlabex.common.kdi.requests;

import com.norlabex.common.kdi.Locatable;
import com.norlabex.common.kdi.events.EventSet;
import com.norlabex.common.kdi.events.LocatableEvent;
import com.norlabex.common.kdi.locations.Location;

import java.io.Serializable;

/**
 * Base for requests matched by location; equality and hashing rest on the location alone.
 */
public abstract class EventRequest implements Serializable, Locatable {
	private static final long serialVersionUID = 1514398239847818270L;
	/**
	 * this is where the event should occur
	 */
	protected Location location;
	
	/**
	 * @return location
	 */
	public Location getLocation() {
		return location;
	}
	/**
	 * set the location
	 * @param location
	 */
	protected void setLocation(Location location) {
		this.location = location;
	}
	/**
	 * @param location the location of the occurrence
	 */
	public EventRequest(Location location) {
		this.location = location;
	}
	
	/**
	 * When called from whenLocated, text is the toString of the matched location.
	 */
	public abstract LocatableEvent newLocatableEvent(String text, Location matchLocation, ProcessState processState);
	
	/**
	 * default to solely look at the Location
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof EventRequest)) {
			return false;
		}
		// obj is an EventRequest here. Only the location is compared, so two request types at
		// the same location are equal.
		EventRequest er = (EventRequest) obj;
		return er.location.equals(location);
	}
	/**
	 * this is needed or will not be found in collections
	 */
	public int hashCode() {
		// Must agree with equals, so it also uses only the location, which therefore must not be
		// null.
		return location.hashCode();
	}
	/**
	 * generate the triggered event and add it to the event set
	 */
	public void whenLocated(EventSet eventSet, Location matchLocation, ProcessState processState) {
		// The event text is the location's toString.
		String sourceText = matchLocation.toString();
		eventSet.add(newLocatableEvent(sourceText, matchLocation, processState));
	}
	/**
	 * returns true if this request should be deleted once met (only for one-time only events)
	 */
	public boolean deleteOnMaturity() {
		// Default: the request is kept after firing; one-time subclasses override this.
		return false;
	}
}
