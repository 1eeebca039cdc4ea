/*
 * Object definition that also acts as a diagram. It records a source package name and a selected
 * object name. It holds object nodes and object relations, each read as an array, by position or
 * as a count.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IObjectDiagram extends IObjectDefinition
{
	public String getSourcePackage();
	public String getSelectedObject();
	public IObjectNode[] getIObjectNodes();
	public IObjectNode getIObjectNode(int position);
	public int getNumberObjectNodes();
	public IObjectRelation[] getIObjectRelations();
	public IObjectRelation getIObjectRelation(int position);
	public int getNumberObjectRelations();
}
