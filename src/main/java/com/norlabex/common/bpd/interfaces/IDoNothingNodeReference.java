/*
 * Navigation node reference whose one getter returns an IDoNothingNode.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDoNothingNodeReference extends INavigationNodeReference{
	public IDoNothingNode getIDoNothingNode();
}
