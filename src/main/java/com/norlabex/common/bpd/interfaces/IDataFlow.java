package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          The interface which defines the data-flows between two BPD nodes.
 */
public interface IDataFlow extends IObjectModelElement
{
    /**
     *          <p>
     *          returns a reference to the node which is the SOURCE of a data-flow
     */
    public IFromNode getIFromProcess();

    /**
     *          <p>
     *          returns a reference to the node which is the TARGET of a data-flow
     */
    public IToNode getIToProcess();

    /**
     *          mappings associated with this 'connecting' dataflow object.
     */
    public IDataFlowEntry[] getIDataFlows();
    /**
     * <br>
     * @param index the array index.
     * @return		the mapping for a specific parameter of the Dataflow
     */
    public IDataFlowEntry getIDataFlow(int index);
    /**
     * <br> number of dataflows represented by this array
     */
    public int getNumberDataFlows();	// array length

}
