/*
 * Referenceable handler that pairs a condition and an event type reference with source text and
 * its parsed form, typed only as Object.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEventHandler extends IReferenceable{
	public ICondition getICondition();
	public IEventDefinitionReference getIEventType();
	public String getEventSource();
	public Object getParsedSource();
	
}
