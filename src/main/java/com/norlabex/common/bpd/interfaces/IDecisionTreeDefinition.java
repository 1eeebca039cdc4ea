/*
 * Type definition whose tree is reached through a single root decision node.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDecisionTreeDefinition extends ITypeDefinition{
	public IDecisionNode getIRoot();
}
