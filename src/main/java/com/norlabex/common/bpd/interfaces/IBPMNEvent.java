/*
 * BPMN node that adds integer codes for event type, trigger and direction.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBPMNEvent extends IBPMNNode
{
 // Primitive attributes

	public int getEventType();
	
	public int getTrigger();

	public int getDirection();

}
