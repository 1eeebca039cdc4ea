/*
 * Stores the end step of a process tree as a serializable node with a name and a branching flag.
 * It reports a fixed type string and an empty object name, and it is never a calling process.
 */
package com.norlabex.common.kdi.processTree;

public class EndTreeNode implements IProcessTreeNode {
	private static final long serialVersionUID = 7579938693291982452L;
	private String endNodeName;
    private boolean isBranchingProcess = false;
    
    public EndTreeNode(String endNodeName, boolean isBranching) {
        this.endNodeName = endNodeName;
        isBranchingProcess = isBranching;
    }
    
    public String toString() {
        // Unlike assign and join nodes, a set name is shown bare with no prefix, so an empty name
        // prints as an empty string; only null gives "End".
        return endNodeName == null ? "End" : endNodeName;
    }
    
    public String getType() {
    	return "com.norlabex.common.bpd.base.EndNode";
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
