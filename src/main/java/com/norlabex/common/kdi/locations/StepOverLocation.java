package com.norlabex.common.kdi.locations;

/**
 * A step over location. This is similar to a step process location.
 * The difference is that it only matches the same process at the
 * same stack frame depth.
 */
public class StepOverLocation extends StepLocation {
    /* The serialization id for this class */
    private static final long serialVersionUID = 2184510830960464651L;

    /**
     * Constructor takes the path of the process and the stack frame depth
     */
    public StepOverLocation(String processPath, int stackFrameDepth) {
        super(processPath, stackFrameDepth);
    }

    /**
     * Interface method that returns true or false depending on the
     * conditions of the given parameters. For a StepOverLocation,
     * the process must be the same as must the stackFrame.
     * WARNING! StepOverLocations require that the process
     * be the exact same as the one used when the location
     * was created.
     */
    public boolean compareWith(String currentProcessPath, int currentStackFrameDepth) {
        // Both the path and the depth must match exactly. A child process path, or a deeper or
        // shallower frame, does not match. currentProcessPath must not be null.
        return (currentProcessPath.equals(processPath) &&
                (currentStackFrameDepth == stackFrameDepth));
    }

	/**
	 * @see com.norlabex.common.kdi.locations.Location#getAssociatedDebugTool()
	 */
	public String getAssociatedDebugTool() {
		return null;
	}
}
