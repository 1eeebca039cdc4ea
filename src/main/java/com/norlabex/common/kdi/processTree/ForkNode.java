/*
 * Stores a fork point of a process tree as a serializable node with a name and a branching flag.
 * It reports a fixed type string and an empty object name, and it never calls a process.
 */
package com.norlabex.common.kdi.processTree;

public class ForkNode implements IProcessTreeNode {
	private static final long serialVersionUID = -5312007012020755960L;
	private String forkName;
    private boolean isBranchingProcess = false;
    
    public ForkNode(String forkName, boolean isBranching) {
        this.forkName = forkName;
        isBranchingProcess = isBranching;
    }
    
    public String toString() {
        // A set name is shown bare, without a "Fork" prefix; only a null name falls back to the
        // word "Fork".
        return forkName == null ? "Fork" : forkName;
    }
    
    public String getType() {
    	return "com.norlabex.common.bpd.base.Fork";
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
