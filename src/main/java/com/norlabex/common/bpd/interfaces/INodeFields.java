/*
 * Declares the same three node view accessors as INodeDataTypes, under a different type name.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface INodeFields
{
	public INodeView[] getINodess();
	public INodeView getINodes(int position);
	public int getNumberNodess();
}
