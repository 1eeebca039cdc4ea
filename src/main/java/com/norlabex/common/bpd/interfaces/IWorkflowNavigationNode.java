package com.norlabex.common.bpd.interfaces;

/**
 * A workflow navigation node controls the invocation of a workflow
 * process definition.
 */

public interface IWorkflowNavigationNode extends INavigationNode {
	/**
	 * This method returns the WorkflowReference that this IWorkflowNavigationNode is
	 * based upon.
	 *
	 *@return this  IWorkflowNavigationNode's IWorkflowReference object
	 */
	IWorkflowReference getIWorkflowDefinition();


	/**
	 * Inward and outward data flows are separate lists, each read as an array, by index or by
	 * count.
	 */
	IDataFlowEntry[] getIInwardDataFlows();

	 /**
     * This method returns a specific inward dataflow object belonging to this {@link IWorkflowNavigationNode}.
     *
     *@return the IDataFlowEntry object for this node at the
     * specified index
     *@exception ArrayIndexOutOfBoundsException
     */
    IDataFlowEntry getIInwardDataFlow( int childNo );

    /**
     * Bounds the index passed to getIInwardDataFlow.
     */
    int getNumberInwardDataFlows();

	 IDataFlowEntry[] getIOutwardDataFlows();
	 /**
     * This method returns a specific outward dataflow object belonging to this {@link IWorkflowNavigationNode}.
     *
     *@return the IDataFlowEntry object for this node at the
     * specified index
     *@exception ArrayIndexOutOfBoundsException
     */

    IDataFlowEntry getIOutwardDataFlow( int childNo );

    /**
     * Bounds the index passed to getIOutwardDataFlow; it is counted apart from the inward list.
     */
    int getNumberOutwardDataFlows();

}
