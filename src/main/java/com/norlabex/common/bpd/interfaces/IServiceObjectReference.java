/*
 * Process definition reference that also returns the IServiceObject it refers to.
 */
package com.norlabex.common.bpd.interfaces;

public interface IServiceObjectReference extends com.norlabex.common.bpd.interfaces.IProcessDefinitionReference {
   public com.norlabex.common.bpd.interfaces.IServiceObject getIServiceObject();
}
