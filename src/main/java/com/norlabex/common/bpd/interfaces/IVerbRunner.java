package com.norlabex.common.bpd.interfaces;

/**
* An invocation of a verb of an entity interface.
*/
public interface IVerbRunner extends IChildProcess {
  /** 
  * @return the entity interface that is to be searched for the verb.
  */
  public IEntityInterfaceDefinitionReference getIEntityInterface();
}
