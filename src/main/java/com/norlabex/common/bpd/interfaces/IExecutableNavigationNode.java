/*
 * Extends navigation nodes with the process that owns the node, inward and outward data-flow
 * entries, event definitions and topic publications. Each of these lists is offered three ways:
 * the whole array, one element by index, and a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IExecutableNavigationNode extends INavigationNode
{
	IProcessDefinition getIOwner();

	IDataFlowEntry[] getIInwardDataFlows();

	IDataFlowEntry getIInwardDataFlow(int index);

	int getNumberInwardDataFlows();

	IDataFlowEntry[] getIOutwardDataFlows();

	IDataFlowEntry getIOutwardDataFlow(int index);

	int getNumberOutwardDataFlows();

	IEventDefinition[] getIEventCapabilities();

	IEventDefinition getIEventCapabilitie(int index);

	int getNumberEventCapabilities();

	ITopicPublication[] getITopicPublications();

	ITopicPublication getITopicPublication(int index);

	int getNumberTopicPublications();

}
