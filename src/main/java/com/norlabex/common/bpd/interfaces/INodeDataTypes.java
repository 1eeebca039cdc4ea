/*
 * Holds node views, read as an array, by position or as a count.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface INodeDataTypes
{
	public INodeView[] getINodess();
	public INodeView getINodes(int position);
	public int getNumberNodess();
}
