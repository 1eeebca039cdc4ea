/*
 * Reference that resolves to a parameter.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IParameterReference extends IReference
{
	public IParameter getIParameter();
}
