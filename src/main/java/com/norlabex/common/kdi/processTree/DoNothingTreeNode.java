/*
 * Stores a do-nothing step of a process tree as an immutable, serializable node with a name and a
 * branching flag. It has a fixed type string and an empty object name, and it never calls a
 * process.
 */
package com.norlabex.common.kdi.processTree;

public class DoNothingTreeNode implements IProcessTreeNode {
	private static final long serialVersionUID = -2717967715171280658L;
	private final String nodeName;
    private final boolean isBranchingProcess;

    public DoNothingTreeNode(String nodeName, boolean isBranchingProcess) {
        this.nodeName = nodeName;
        this.isBranchingProcess = isBranchingProcess;
    }
    
    public String toString() {
        // Null falls back to "DoNothing"; otherwise the name is bracketed, so "a" gives
        // "DoNothing[a]".
        return (nodeName == null) ? "DoNothing" : "DoNothing["+nodeName+"]";
    }
    
    public String getType() {
    	return "com.norlabex.common.bpd.base.DoNothingNode";
    }
    
	public String getObjectName() {
		return "";
	}

	public boolean isCallingProcess() {
		return false;
	}

    public boolean isBranchingProcess() {
        return isBranchingProcess;
    }    
}
