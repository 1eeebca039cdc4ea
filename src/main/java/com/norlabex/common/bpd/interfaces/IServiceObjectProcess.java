/*
 * Process definition bound to a service object reference, with an activation mode given as an int
 * code.
 */
package com.norlabex.common.bpd.interfaces;

public interface IServiceObjectProcess extends com.norlabex.common.bpd.interfaces.IProcessDefinition {
   public com.norlabex.common.bpd.interfaces.IServiceObjectReference getIServiceObject();
   public int getActivationMode();
}
