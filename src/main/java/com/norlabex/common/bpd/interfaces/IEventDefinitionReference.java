/*
 * Object definition reference returning an event definition, plus a logical URL string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEventDefinitionReference extends IObjectDefinitionReference{
	public IEventDefinition getIEventDefinition();
	public String getLogicalUrl();
}
