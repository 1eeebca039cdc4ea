/*
 * Referenceable diagram node that points to a record definition through a reference.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IObjectNode extends IReferenceable
{
	IRecordDefinitionReference getIObjRef();
}
