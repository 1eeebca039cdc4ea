/*
 * Type definition reference whose one getter returns an IEndPageDefinition.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEndPageDefinitionReference extends ITypeDefinitionReference{
	public IEndPageDefinition getIEndPageDefinition();
}
