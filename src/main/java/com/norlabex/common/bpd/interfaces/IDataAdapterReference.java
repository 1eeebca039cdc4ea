package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface implemented by all objetcts that represent a reference to
 *          a Data Adapter defined in the Valsoft Zero data-dictionary.
 */
public interface IDataAdapterReference extends IObjectDefinitionReference
{
    /**
     *
     * @return		the Data adapter referred to by this reference.
     */
    public IDataAdapter getIDataAdapter();
}
