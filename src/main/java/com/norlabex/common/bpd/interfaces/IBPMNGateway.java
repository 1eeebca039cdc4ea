/*
 * BPMN node that adds a single integer gateway type code.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBPMNGateway extends IBPMNNode
{
 // Primitive attributes

	public int getType();

}
