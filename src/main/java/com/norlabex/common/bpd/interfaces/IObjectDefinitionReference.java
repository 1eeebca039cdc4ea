/*
 * Record definition reference that resolves to an object definition.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IObjectDefinitionReference extends IRecordDefinitionReference
{
	public IObjectDefinition getIObjectDefinition();
}
