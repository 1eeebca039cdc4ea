package com.norlabex.common.bpd.interfaces;

/** A decision node.  This checks a logical condition. */
public interface ILogicNode extends IConditionNode 
{
    /**
     * The node type is an int code. No named constants for it are declared here.
     */
    int getType() ;
}
