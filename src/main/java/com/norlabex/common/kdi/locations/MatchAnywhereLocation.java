package com.norlabex.common.kdi.locations;

import java.io.DataOutput;
import java.io.IOException;

/**
 * A location that matches every other location.
 */
public class MatchAnywhereLocation implements Location {
	
	private static final long serialVersionUID = 8841183166182409409L;
	
	/**
	 * Creates a new MatchAnywhereLocation instance.
	 */
	public MatchAnywhereLocation() {
	}

	/**
	 * Always matches the other location.
	 */
	public boolean compareWith(Location otherLocation) {
		return true;
	}

	/**
	 * Returns <code>match-anywhere-tool</code>.
	 */
	public String getAssociatedDebugTool() {
		return "match-anywhere-tool";
	}

	/**
	 * The current icon. 
	 */
	public String getCurrentIconName() {
		return "";
	}

	/**
	 * Has no description, so returns {@code null}.
	 */
	public String getDescription() {
		return null;
	}

	/**
	 * Has no disabled icon, so returns {@code null}.
	 */
	public String getDisbledIconName() {
		return null;
	}

	/**
	 * Has no enabled icon, so returns {@code null}.
	 */
	public String getEnabledIconName() {
		return null;
	}

	/**
	 * Writes nothing in the stream. The underlying instance does not contain any 
	 * instance variables.
	 */
	public void write(DataOutput output) throws IOException {
		// Do Nothing.
	}

	/**
	 * Always return {@code 0} because this location matches any other.
	 */
	public int compareTo(Location o) {
		return 0;
	}

	/**
	 * Always return {@code true} for any location.
	 */
	public boolean equals(Object obj) {
		// Every compareTo call yields zero, so this instance equals any Location given to it.
		return obj instanceof Location && compareTo((Location)obj) == 0;
	}

	/**
	 * Likewise, {@code equals(Object)}, this method always return 0.
	 */
	public int hashCode() {
		// A constant is the only hash consistent with an equals that accepts every location.
		return 0;
	}

}
