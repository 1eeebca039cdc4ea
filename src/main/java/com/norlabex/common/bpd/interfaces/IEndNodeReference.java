/*
 * IToNode subtype whose one getter returns an IEndNode.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEndNodeReference extends IToNode{
	public IEndNode getIEndNode();
}
