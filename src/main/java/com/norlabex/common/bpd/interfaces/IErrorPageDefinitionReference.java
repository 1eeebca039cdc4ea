/*
 * Type definition reference whose one getter returns an IErrorPageDefinition.
 */
package com.norlabex.common.bpd.interfaces;

public interface IErrorPageDefinitionReference extends ITypeDefinitionReference{
	public IErrorPageDefinition getIErrorPageDefinition();
}
