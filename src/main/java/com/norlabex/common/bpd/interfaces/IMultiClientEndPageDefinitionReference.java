/*
 * Type definition reference that resolves to a multi-client end page definition.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IMultiClientEndPageDefinitionReference extends ITypeDefinitionReference
{
	public IMultiClientEndPageDefinition getIMultiClientEndPageDefinition();
}
