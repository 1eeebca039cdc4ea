package com.norlabex.common.bpd.interfaces;

/**
 * Data node carrying the field definition of its result value.
 */
public interface IResultDataNode extends IDataNode
{

    /**
     * A field definition for the value of the result
     */
	public IFieldDefinition getIResult();
}
