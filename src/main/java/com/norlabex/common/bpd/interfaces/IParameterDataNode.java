/*
 * Data node holding parameters as field definitions, read as an array, by position or as a count.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IParameterDataNode extends IDataNode
{
	public IFieldDefinition[] getIParameters();
	public IFieldDefinition getIParameter(int position);
	public int getNumberParameters();
}
