/*
 * Step with a description and two lists: simulated actions that come before it and name-value
 * context pairs. Each list can be read as an array, by int index, or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStep {
   public String getDescription();
   public com.norlabex.common.bpd.interfaces.ISimulatedAction[] getIActionsBefores();
   public com.norlabex.common.bpd.interfaces.ISimulatedAction getIActionsBefore(int i);
   public int getNumberActionsBefores();
   public com.norlabex.common.bpd.interfaces.INameValuePair[] getIContexts();
   public com.norlabex.common.bpd.interfaces.INameValuePair getIContext(int i);
   public int getNumberContexts();
}
