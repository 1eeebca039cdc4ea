/*
 * Type definition reference whose one added method resolves it to a multi-client connect-failed
 * page definition.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IMultiClientConnectFailedPageDefinitionReference extends ITypeDefinitionReference
{
	public IMultiClientConnectFailedPageDefinition getIMultiClientConnectFailedPageDefinition();
}
