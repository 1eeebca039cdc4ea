package com.norlabex.common.bpd.interfaces;

/**
 * Supplies a template value whose field definition describes the result type.
 */
public interface IResultType
{

    /**
     * An example "value" from the field type. The "value" is not for display but rather to be used as a template for the
     * type of <em>value</em> used by a BPD.
     */
	public IFieldDefinition getIExampleValue();
}
