/*
 * Represents an executable process step whose display label is derived from its type string.
 * toString calls the overridable getName, which subclasses replace. The node reports an empty
 * object name and is never a calling process.
 */
package com.norlabex.common.kdi.processTree;

// A process tree node for an executable step, named after its type
public class ExecutableNode implements IProcessTreeNode {
	private static final long serialVersionUID = 5713302826968946754L;
	protected String executableNodeName;
    protected String type;
    protected boolean isBranchingProcess = false;
    
    public ExecutableNode(String executableNodeName, String type, boolean isBranching) {
        this.executableNodeName = executableNodeName;
        this.type = type;
        isBranchingProcess = isBranching;
    }
        
    public String toString() {
        return getName();
    }
    
    protected String getName() {
        // A null step name shows only the short type label; otherwise "AssignNode" with name "x"
        // gives "AssignNode[x]".
        String typeName = getPrettyTypeName();
        return executableNodeName == null ? typeName : typeName+"["+executableNodeName+"]";
    }
    
    private String getPrettyTypeName() {
        // The type must be non-null, since it is searched by substring. Checks run in order and
        // the first match wins, so "com.norlabex.common.bpd.base.AssignNode" maps to "AssignNode".
        // Any type containing "EventPost" maps to "EventPostNode", and unmatched types fall back
        // to "ExecutableNode".
        if (type.indexOf("DoNothingNode") != -1) {
            return "DoNothingNode";
        } else if (type.indexOf("AssignNode") != -1) {
            return "AssignNode";
        } else if (type.indexOf("EventPost") != -1) {
            return "EventPostNode";
        } else if (type.indexOf("PopupMessageNode") != -1) {
            return "PopupMessageNode";
        } else if (type.indexOf("PopupQuestionNode") != -1) {
            return "PopupQuestionNode";
        } else {
            return "ExecutableNode";
        }
    }

    public String getType() {
        return type;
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
