package com.norlabex.common.kdi.locations;

import java.io.DataOutput;
import java.io.IOException;

/**
 * This is the representation of a step location.
 * This can encompass step-process, step-over and step-return
 */
public abstract class StepLocation implements Location {
    /* The serialization id for this class */
    private static final long serialVersionUID = -3665946516530442302L;

    /**
     * The path of the process
     */
    protected String processPath;

    /**
     * The stack frame depth
     */
    protected int stackFrameDepth;

    /**
     * Constructor takes the path of the process and the stack frame depth
     */
    public StepLocation(String processPath, int stackFrameDepth) {
        // processPath must not be null, because equals, hashCode and the subclass comparisons call
        // methods on it.
        this.processPath = processPath;
        this.stackFrameDepth = stackFrameDepth;
    }

    /**
     * Two step locations are equal if they have the same process path
     * and stack frame depth.
     */
    public boolean equals(Object obj) {
        boolean retval = false;

        if (this == obj) {
        	/* If the objects are identical, return true */
            retval = true;
        } else if (obj instanceof StepLocation) {
            StepLocation loc = (StepLocation) obj;

            // The subclass is not compared, so a step-over and a step-process location with the
            // same path and depth are equal.
            retval = (processPath.equals(loc.processPath) &&
                    (stackFrameDepth == loc.stackFrameDepth));
        }

        return retval;
    }

    /**
     * Hash code built from the process path and stack frame depth.
     */
    public int hashCode() {
        // Uses the same two fields as equals, so equal step locations always hash alike.
        return processPath.hashCode() + 37 * stackFrameDepth;
    }

    /**
     * Interface method that returns true or false depending on the
     * conditions of the given parameters.
     */
    public abstract boolean compareWith(String currentProcessPath, int currentStackFrame);

    /**
     * Returns the process path and the stack frame depth
     */
    public String toString() {
        return processPath + " depth " + stackFrameDepth;
    }

    /**
     * If the object we are comparing with is a StepLocation,
     * then the comparison is made against the given object's
     * process path and stack frame depth.
     */
    public boolean compareWith(Location otherLocation) {
        boolean retval = false;

        /* First step, compare the objects for identity */
        if (this == otherLocation) {
        	/* If they're the same, then return true */
            retval = true;
        } else if (otherLocation instanceof StepLocation) {
            /**
             * Cast the object to the class and pass
             * on the process path and stack frame depth.
             */
            StepLocation other = (StepLocation) otherLocation;

            // The other location's stored path and depth are passed as the "current" values to
            // this subclass's rule. The result can therefore change when the two sides are
            // swapped.
            retval = compareWith(other.processPath, other.stackFrameDepth);
        }

        return retval;
    }

    /**
     * Step locations are never exception locations.
     */
    public boolean isException() {
    	return false;
    }

	/**
	 * @see com.norlabex.common.kdi.locations.Location#compareTo(Location)
	 */
	public int compareTo(Location o) {
		// Step locations are ordered by process path, then stack frame depth; other kinds sort after.
		if (this == o) {
			return 0;
		}
		if (o instanceof StepLocation) {
			StepLocation other = (StepLocation) o;
			int cmp = processPath.compareTo(other.processPath);
			if (cmp != 0) {
				return cmp;
			}
			return Integer.compare(stackFrameDepth, other.stackFrameDepth);
		}
		return -1;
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
	 * @see com.norlabex.common.kdi.locations.Location#write(java.io.DataOutput)
	 */
	public void write(DataOutput output) throws IOException {
		// Step locations cannot be written to a DataOutput, so callers must not persist them
		// through write.
		throw new UnsupportedOperationException("write has not been implemented");
	}
}
