/*
 * Stores one assign step of a process tree as a serializable node holding only a name and a
 * branching flag. It reports a fixed type string and an empty object name, and it is never a
 * calling process.
 */
package com.norlabex.common.kdi.processTree;

public class AssignTreeNode implements IProcessTreeNode {
	private static final long serialVersionUID = -5696260094073159628L;
	private String nodeName;
    private boolean isBranchingProcess = false;
    
    public AssignTreeNode(String nodeName, boolean isBranchingProcess) {
        this.nodeName = nodeName;
        this.isBranchingProcess = isBranchingProcess;
    }    
    
    /**
     * A null name shows as plain "Assign"; any other name is wrapped, so "x" gives "Assign[x]".
     */
    public String toString() {
        return (nodeName == null) ? "Assign" : "Assign["+nodeName+"]";
    }
    
    public String getType() {
    	return "com.norlabex.common.bpd.base.AssignNode";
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
