/*
 * Stores the start step of a process tree as a serializable node with a name and a branching flag.
 * It reports a fixed type string and an empty object name, and it is never a calling process.
 */
package com.norlabex.common.kdi.processTree;

public class StartTreeNode implements IProcessTreeNode {
	private static final long serialVersionUID = -7074825572165790683L;

	private String startNodeName;

    private boolean isBranchingProcess = false;

    public StartTreeNode(String startNodeName, boolean isBranching) {
        this.startNodeName = startNodeName;
        isBranchingProcess = isBranching;
    }
    
    public String toString() {
        // A set name is shown bare, without a prefix, so an empty name prints as an empty string;
        // only null falls back to "Start".
        return startNodeName == null ? "Start" : startNodeName;
    }
    
    public String getType() {
    	return "com.norlabex.common.bpd.base.StartNode";
    }
    
	public String getObjectName() {
		return "";
	}
    public boolean isCallingProcess() {
        return false;
    }
    /**
     * @see com.norlabex.common.kdi.processTree.IProcessTreeNode#isBranchingProcess()
     */
    public boolean isBranchingProcess() {
        return isBranchingProcess;
    }
}
