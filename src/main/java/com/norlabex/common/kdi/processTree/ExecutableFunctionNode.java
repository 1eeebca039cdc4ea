/*
 * Extends the executable node with the record definition, method name and URL of the function a
 * step invokes, plus a flag for data graph calls. Its display text adds the record and method to
 * the step name.
 */
package com.norlabex.common.kdi.processTree;

// Used when nodes point to other predefined functions or code locations
public class ExecutableFunctionNode extends ExecutableNode {
	private static final long serialVersionUID = 2199406212377169934L;

	private String recordDef;
    private String methodName;
    private String url;
    private boolean isDataGraphCall;
    
    public ExecutableFunctionNode(String executableNodeName, String type, boolean isBranching, String recordDef, String methodName, String url, boolean isDataGraphCall) {
        super(executableNodeName, type, isBranching);
        this.recordDef = recordDef;
        this.methodName = methodName;
        this.url = url;
        this.isDataGraphCall = isDataGraphCall;
    }

    /**
     * @see com.norlabex.common.kdi.processTree.ExecutableNode#getName()
     */
    protected String getName() {
        // Overrides the base name so toString shows the call target: name "step", record "Rec" and
        // method "run" give "step(Rec.run)". Null parts print as "null", and the type string plays
        // no part here.
        return executableNodeName+"("+recordDef+"."+methodName+")";
    }
    
    public String getURL() {
        return url;
    }
    
    public boolean isDataGraphCall() {
        return isDataGraphCall;
    }
    
    public String getMethodName() {
        return methodName;
    }
}
