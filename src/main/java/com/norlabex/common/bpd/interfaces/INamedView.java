/*
 * Referenceable named view. It holds a built-in type, a reference to an object view definition and
 * a reference to a process definition.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface INamedView extends IReferenceable
{
	public INamedViewInternalType getIBuiltInType();
	public IObjectViewDefinitionReference getIObjectViewReference();
	public IProcessDefinitionReference getIProcessDefinitionReference();
}
