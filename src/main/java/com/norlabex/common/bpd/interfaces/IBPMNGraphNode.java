/*
 * Vertex subtype that adds an integer order value.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBPMNGraphNode extends IVertice
{
 // Primitive attributes

	public int getOrder();

}
