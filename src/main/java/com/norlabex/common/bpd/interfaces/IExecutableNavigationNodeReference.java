/*
 * Narrows a navigation-node reference so that it resolves to an executable navigation node.
 */
package com.norlabex.common.bpd.interfaces;

public interface IExecutableNavigationNodeReference extends INavigationNodeReference
{
	IExecutableNavigationNode getIExecutableNavigationNode();

}
