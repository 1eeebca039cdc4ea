/*
 * Holds a bind as a process name paired with a data flow node name, both readable and settable.
 */
package com.norlabex.common.auto;

public interface ICommonFormHolderBind {

    public String getProcess();
    
    public void setProcess(String processName);
    
    public String getNodeName();
    
    public void setNodeName(String dataFlowNodeName);
}
