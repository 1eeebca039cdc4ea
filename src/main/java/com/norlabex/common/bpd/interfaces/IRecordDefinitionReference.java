package com.norlabex.common.bpd.interfaces;

/**
 * Reference that resolves to a record definition through getIRecordDefinition().
 */
public interface IRecordDefinitionReference extends ITypeDefinitionReference
{

    /**
     * Attribute indicating the record definition associated with the RecordDefinitionReference
     */
	public IRecordDefinition getIRecordDefinition();
}
