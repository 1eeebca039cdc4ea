/*
 * Type definition reference that returns the record view definition it names.
 */
package com.norlabex.common.bpd.interfaces;

public interface IRecordViewDefinitionReference extends ITypeDefinitionReference
{

	public IRecordViewDefinition getIRecordViewDefinition();
}
