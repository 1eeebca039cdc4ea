/*
 * Navigation node reference whose one getter returns an IExecutableFunctionNode.
 */
package com.norlabex.common.bpd.interfaces;

public interface IExecutableFunctionNodeReference extends INavigationNodeReference{
	public IExecutableFunctionNode getIExecutableFunctionNode();
}
