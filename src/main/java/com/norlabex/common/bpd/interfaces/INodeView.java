/*
 * Object model element for one node view. It has six boolean display flags, a name and a tree node
 * renderer. Its nested fields and data types each hold node views in turn, and three strings name
 * an initialiser, a depopulator and a type URL.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface INodeView extends IObjectModelElement
{
	public boolean getIncluded();
	public boolean getShowChildrenOnly();
	public boolean getHideNulls();
	public boolean getStartExpanded();
	public boolean getRecursive();
	public boolean getRepopulate();
	public String getName();
	public ITreeNodeRenderer getIRenderer();
	public INodeFields getIFields();
	public INodeDataTypes getIDataTypes();
	public String getNodeInitialiser();
	public String getNodeDepopulator();
	public String getNodeTypeURL();
}
