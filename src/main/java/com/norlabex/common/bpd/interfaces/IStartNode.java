/*
 * Navigation node that returns its owning process definition and holds two lists: event capability
 * definitions and outward data flow entries. Each list can be read as an array, by int index, or
 * as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStartNode extends com.norlabex.common.bpd.interfaces.INavigationNode {
   public com.norlabex.common.bpd.interfaces.IProcessDefinition getIOwner();
   public com.norlabex.common.bpd.interfaces.IEventDefinition[] getIEventCapabilities();
   public com.norlabex.common.bpd.interfaces.IEventDefinition getIEventCapabilitie(int i);
   public int getNumberEventCapabilities();
   public com.norlabex.common.bpd.interfaces.IDataFlowEntry[] getIOutwardDataFlows();
   public com.norlabex.common.bpd.interfaces.IDataFlowEntry getIOutwardDataFlow(int i);
   public int getNumberOutwardDataFlows();
}
