package com.norlabex.common.bpd.interfaces;

/**
 * Referenceable data item whose value reference may nest recursively.
 */
public interface IRemoteData extends IReferenceable
{

    /**
     * The fixed length of this field, if the field is not a string.
     */
	public int getFieldLength();


    /**
     * A reference to the actual value, which may be defined recursively.
     */
	public IFieldDefinitionReference getIValue();
}
