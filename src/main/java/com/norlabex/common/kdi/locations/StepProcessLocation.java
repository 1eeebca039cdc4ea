package com.norlabex.common.kdi.locations;

/**
 * A step process location. This is to pause at a certain stack depth
 * and globally for all process hierarchy
 */
public class StepProcessLocation extends StepLocation {
    /* The serialization id for this class */
    private static final long serialVersionUID = -8865187270531015981L;

    /**
     * Constructor takes the path of the process and the stack frame depth
     */
    public StepProcessLocation(String processPath, int stackFrameDepth) {
        super(processPath, stackFrameDepth);
    }

    /**
     * Interface method that returns true or false depending on the
     * conditions of the given parameters. For a StepProcessLocation
     * this location's process path must start with the given path and
     * the stackframe must not be greater than this location's stackframe
     */
    public boolean compareWith(String processPath, int stackFrame) {
        // The stored path must start with the given one, and the given frame must be no deeper
        // than the stored depth. For example, stored "/a/b" at depth 2 matches ("/a", 1) but not
        // ("/a/b", 3). The parameter hides the field, hence this.processPath.
        return this.processPath.startsWith(processPath) && (stackFrame <= stackFrameDepth);
    }

	/**
	 * @see com.norlabex.common.kdi.locations.Location#getAssociatedDebugTool()
	 */
	public String getAssociatedDebugTool() {
		return "sdfhsj";
	}
}
