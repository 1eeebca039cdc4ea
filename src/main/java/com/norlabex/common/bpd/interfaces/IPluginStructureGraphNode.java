package com.norlabex.common.bpd.interfaces;

/**
 * A node in a graphical representation of a plugin structure.
 *
 */

public interface IPluginStructureGraphNode
  extends INavigationNode {

    /**
     * The structure is reached through a general type definition reference, not a plugin-specific
     * reference type.
     */
    ITypeDefinitionReference getIPluginStructureReference();
	/**
	 * Inward and outward data flows are separate lists, each with its own count.
	 */
	IDataFlowEntry[]  getIInwardDataFlows();
	IDataFlowEntry  getIInwardDataFlow(int index);
	int getNumberInwardDataFlows();
	IDataFlowEntry[] getIOutwardDataFlows();
	IDataFlowEntry getIOutwardDataFlow(int index);
	int getNumberOutwardDataFlows();

}
