package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be implemented by objects to represent constant data type nodoes in a data
 *          adapter data flow graph.
 */
public interface IConstantDataNode extends IDataNode
{
    /**
     *
     * @return		the function to be executed on this node
     */
    public IJavascriptFunction getIFunction();
}
