/*
 * Reference whose one added method resolves it to a navigation node.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface INavigationNodeReference extends IReference
{
	public INavigationNode getINavigationNode();
}
