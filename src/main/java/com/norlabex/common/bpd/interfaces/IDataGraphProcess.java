package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An inteface to be implemented by all objects that define the behaviour of a DataGraph process.
 */
public interface IDataGraphProcess extends IProcessDefinition
{
    /**
     *
     * @return		a reference to the DataAdapter this process node represents.
     */
    public IDataAdapterReference getIDataAdapterReference();

    /**
     *
     * @return		the DataIdentifier this DataGraphProcess node represents.
     * <br>An empty string indicates that this processwill execute all data in the DataAdapter.
     */
    public String getGraphName();

    /**
     *
     * @return		the result for this DataGraph process.
     */
    public String getResultName();
}
