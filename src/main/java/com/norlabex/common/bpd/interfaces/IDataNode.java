/*
 * Graph vertex that adds an int id, synchronisation and permitted flags, a sector number, a
 * condition string and its condition parameters.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDataNode extends IVertice{
	public int getId();
	public boolean getSynchronisationNode();
	public int getSector();
	public boolean getPermitted();
	public String getCondition();
	public IConditionParameters getIConditionParameters();
}
