/*
 * Object definition reference whose one getter returns an IExceptionDefinition.
 */
package com.norlabex.common.bpd.interfaces;

public interface IExceptionDefinitionReference extends IObjectDefinitionReference{
	public IExceptionDefinition getIExceptionDefinition();
}
