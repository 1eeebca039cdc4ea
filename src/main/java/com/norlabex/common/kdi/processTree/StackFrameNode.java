/*
 * Represents one call-stack frame in a process tree, holding its fully scoped function name, type
 * and line number. The short function name is worked out once, in the constructor. The frame is
 * never a calling or branching node, so the model's selection search passes over it.
 */
package com.norlabex.common.kdi.processTree;

public class StackFrameNode implements IProcessTreeNode {
	private static final long serialVersionUID = 3326555327977588676L;
	private String fullyScopedFunctionName;
    private String functionName;
    private String type;
	private int lineNumber;
    
    public int getLineNumber() {
		return lineNumber;
	}
    
    public StackFrameNode(String fullyScopedFunctionName, String type, int lineNumber) {
        this.fullyScopedFunctionName = fullyScopedFunctionName;
        this.type = type;
        this.lineNumber = lineNumber;
        // The name must be non-null. Everything after the last dot is kept, so "a.b.run" gives
        // "run"; a name without dots is used whole.
        if (fullyScopedFunctionName.indexOf(".") != -1)
        	this.functionName = fullyScopedFunctionName.substring(fullyScopedFunctionName.lastIndexOf(".")+1);
        else
        	this.functionName = fullyScopedFunctionName;
    }
        
    public String toString() {
        return functionName+" at line "+lineNumber+" ("+fullyScopedFunctionName+")";
    }
    
    public String getFunctionName() {
        return functionName;
    }
    
	/**
	 * Unlike most nodes, which return an empty string, this returns the full scoped function name.
	 */
	public String getObjectName() {
		return fullyScopedFunctionName;
	}
    
    public String getType() {
        return type;
    }
    
    public boolean isCallingProcess() {
        return false;
    } 
    
    public boolean isBranchingProcess() {
    	return false;
    }
}
