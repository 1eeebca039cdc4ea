package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be used by all objects that represent Data Adapters in the Valsoft Zero toolset.
 */
public interface IDataAdapter extends IObjectDefinition
{
    /**
     * Graphs sit at indexes 0 to getNumberGraphs() - 1; each holds the subgraphs for one data
     * identifier.
     */
    public IDataGraph[] getIGraphs();

    /**
     *
     * @return		a specific DataGraph within a DataAdapter.
     */
    public IDataGraph getIGraph(int index);

    /**
     *
     * @return		the number of data graphs defined in this data adapter.
     */
    public int getNumberGraphs();
}
