/*
 * Read-only view of a mapping from a source to a destination, each given as an int id and a field
 * name, with permitted and optional flags, a condition string and routing handles.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDataMapping extends IObjectModelElement{
	public int getSourceID();
	public int getDestinationID();
	public String getSourceField();
	public String getDestinationField();
	public boolean getPermitted();
	public String getCondition();
	public boolean getOptional();
	public IVertice [] getIRoutingHandles();
	public IVertice getIRoutingHandle(int i);
	public int getNumberRoutingHandles();
}
