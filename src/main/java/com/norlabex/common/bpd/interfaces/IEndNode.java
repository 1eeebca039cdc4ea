/*
 * Navigation node tied to its owning process definition, with inward data flows given as an array,
 * by index and as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEndNode extends INavigationNode{
	public IProcessDefinition getIOwner();
	public IDataFlowEntry [] getIInwardDataFlows();
	public IDataFlowEntry getIInwardDataFlow(int i);
	public int getNumberInwardDataFlows();
}
