package com.norlabex.common.kdi.locations;

/**
 * A location that is triggered by a stack frame. It matches processes whose
 * path this location's URL starts with, at or above the stored stack frame depth.
 */

public class StackFrameLocation extends TypeLocation {
    private static final long serialVersionUID = -4899421563310140342L;

    /**
     * The stack frame depth of this location
     */
    private int stackFrame;

    /**
     * Constructor
     * @param processURL the url of the process
     * @param stackFrame the deepest stack frame this location matches
     */
    public StackFrameLocation( String processURL, int stackFrame ) {
        super( processURL );
        this.stackFrame = stackFrame;
    }

    /**
     * Operator to calculate if the given parameters meet the required
     * conditions for this location.
     * @param processPath the path of the currently executing process
     * @param currentStackFrame the current stack frame depth
     * @return boolean if this location matches the given parameters
     */
    public boolean compareWith( String processPath, int currentStackFrame ) {
    	// The URL must start with the given path (an index of 0), so path "/a" matches URL "/a/b".
    	// The depth must not exceed the stored one, so a stored 3 matches depths 0 to 3.
    	return ((getURL().indexOf(processPath) == 0) && (currentStackFrame <= stackFrame));
    }

    /**
     * Method to determine if this location is equal to the other
     * @param obj the given Object to compare against
     * @return boolean if the two objects are equal
     */
    public boolean equals( Object obj ) {
    	// The superclass compares only the URLs. The depth is compared only when the other object
    	// is also a StackFrameLocation.
    	boolean retval = super.equals( obj );

        if( retval && ( obj instanceof StackFrameLocation )) {
        	StackFrameLocation location = ( StackFrameLocation ) obj;

            retval = stackFrame == location.stackFrame;
        }

        return retval;
    }

    /**
     * Method to calculate the hash code for this class
     * @return int representing the hashcode
     */
    public int hashCode() {
        // Uses only the superclass URL hash, because equals can match a plain TypeLocation with the same URL.
        return super.hashCode();
    }

    /**
     * Method for printing purposes
     * @return String representation of this object
     */
     public String toString() {
        // The depth is appended directly after the URL text with no separator, e.g. "/a/b3".
        return super.toString() + stackFrame;
     }

	/**
	 * @see com.norlabex.common.kdi.locations.Location#getDescription()
	 */
	public String getDescription() {
		return null;
	}

	/**
	 * @see com.norlabex.common.kdi.locations.Location#getEnabledIconName()
	 */
	public String getEnabledIconName() {
	    return null;
	}

	/**
	 * @see com.norlabex.common.kdi.locations.Location#getDisbledIconName()
	 */
	public String getDisbledIconName() {
	    return null;
	}

	/**
	 * @see com.norlabex.common.kdi.locations.Location#getCurrentIconName()
	 */
	public String getCurrentIconName() {
	    return null;
	}

	/**
	 * @see com.norlabex.common.kdi.locations.Location#getAssociatedDebugTool()
	 */
	public String getAssociatedDebugTool() {
	    return "asdfgeh";
	}
}
