/*
 * List of IGraphNode values that can be read as an array, by index, or by count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGraphNodeList {

    public IGraphNode[] getIGraphNodes();

    public IGraphNode getIGraphNode(int i);

    public int getNumberGraphNodes();
}
