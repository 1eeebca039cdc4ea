/*
 * Executable navigation node naming an event type and one parameter.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEventPost extends IExecutableNavigationNode{
	public IEventDefinitionReference getIEventType();
	public IParameter getIParameter();
}
