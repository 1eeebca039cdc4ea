/*
 * Type definition reference that resolves to an object view definition.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IObjectViewDefinitionReference extends ITypeDefinitionReference
{
	public IObjectViewDefinition getIObjectViewDefinition();
}
