/*
 * Stores a plugin step of a process tree, with an object name, instance name, type and branching
 * flag supplied by the caller. It is never a calling process, and its text pairs the instance with
 * its object.
 */
package com.norlabex.common.kdi.processTree;

/**
 * Class represents a plugin in a process tree
 */
public class PluginStructureNode implements IProcessTreeNode {
	private static final long serialVersionUID = 1721724239571661630L;
	private String objectName;
	private String type;
    private String instanceName;
	private boolean isBranchingProcess;
    
    /**
     * Arguments come as object name, instance name, type, which differs from the field order;
     * swapping the first two changes both getObjectName and toString.
     */
    public PluginStructureNode(String objectName, String instanceName, String type, boolean isBranchingProcess) {
        this.objectName = objectName;
        this.type = type;
        this.instanceName = instanceName;
        this.isBranchingProcess = isBranchingProcess;
    }
    
	public String getObjectName() {
		return objectName;
	}
    
    public String getInstanceName() {
        return instanceName;
    }
    
    public String getType() {
        return type;
    }
    
    public  boolean isCallingProcess() {
        return false;
    }    
    
    public boolean isBranchingProcess() {
    	return isBranchingProcess;
    }
    
    public String toString() {
        // Instance "inst" and object "obj" give "inst(obj)"; null parts print as "null".
        return instanceName+"("+objectName+")";
    }
}
