package com.norlabex.common.bpd.interfaces;

/**
 * <P> End users should not implement this interface directly.
*/
public interface IDataComponentReference extends IReference
{
    /**
     *
     * @return a DataComponent referenced by this interface.
     */
    public IDataComponent getIDataComponent();
}
