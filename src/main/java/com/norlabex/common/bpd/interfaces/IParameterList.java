/*
 * List of parameter field definitions, read as an array, by position or as a count.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IParameterList
{
	public IFieldDefinition[] getIParameterss();
	public IFieldDefinition getIParameters(int position);
	public int getNumberParameterss();
}
