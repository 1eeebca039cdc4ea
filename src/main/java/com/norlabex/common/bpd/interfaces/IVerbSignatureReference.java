/*
 * Process definition reference to a verb signature that also gives the entity interface name and
 * the verb name.
 */
package com.norlabex.common.bpd.interfaces;

public interface IVerbSignatureReference extends IProcessDefinitionReference {
  public IVerbSignature getIVerbSignature();
  
  public String getEntityInterfaceName();
  public String getVerbName();
}
