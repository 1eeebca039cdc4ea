package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          The interface to be used by all objects that represent a collection of Class Field Signatures.
 */
public interface IClassFieldSignatures
{
    /**
     *
     * @return a list of all fields that the class should contain.
     */
    public IFieldDefinition[] getIFields();

    /**
     *          returns a specific field from the list of fields
     */
    public IFieldDefinition getIField(int index);

    /**
     *
     * @return		The number of elements in this list of fields.
     */
    public int getNumberFields();

}
