/*
 * Type definition holding a secondary timeout time and a target set.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEscalateAction extends ITypeDefinition{
	public ITime getISecondaryTimeout();
	public ITargetSet getITargetSet();
}
