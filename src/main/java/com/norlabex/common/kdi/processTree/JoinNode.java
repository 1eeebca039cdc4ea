/*
 * Stores a join point of a process tree as a serializable node with a name and a branching flag.
 * It reports a fixed type string and an empty object name, and it never calls a process.
 */
package com.norlabex.common.kdi.processTree;

public class JoinNode implements IProcessTreeNode {
	private static final long serialVersionUID = -3794102620059914591L;
	private String joinName;
    private boolean isBranchingProcess = false;
    
    public JoinNode(String joinName, boolean isBranching) {
        this.joinName = joinName;
        isBranchingProcess = isBranching;
    }
    
    public String toString() {
        // Null gives "Join"; any other name is bracketed, so "j1" gives "Join[j1]" and an empty
        // name gives "Join[]".
        return joinName == null ? "Join" : "Join["+joinName+"]";
    }
    
	public String getType() {
    	return "com.norlabex.common.bpd.base.Join";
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
