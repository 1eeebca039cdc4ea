package com.norlabex.common.bpd.interfaces;

/**
* A private or global topic on which an event can be raised.
*/
public interface ITopic extends ITypeDefinition {
  /**
  * @return TRUE if the topic is global, FALSE if it is private.
  */
  public boolean getGlobalScope();
  /** 
  * @return a list of the IEventDefinitionReference implementations 
  * that are allowed to appear on this topic. 
  */
  public IEventDefinitionReference[] getIAllowedEvents();
  /**
   * Indexed access to the same allowed-event list; the count gives its length.
   */
  public IEventDefinitionReference getIAllowedEvent(int index);
  public int getNumberAllowedEvents();
}
