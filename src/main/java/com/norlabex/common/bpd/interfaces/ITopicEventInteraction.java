package com.norlabex.common.bpd.interfaces;

/**
* Indicates that a node interacts with a topic, either by subscription or publication (see 
* subinterfaces).
*/
public interface ITopicEventInteraction extends IObjectModelElement {
  /**
  * The node that subscribes to a topic or publishes to it.
  */
  public ITopicSource getISource();
  
  /**
  * A list of the events that are published or subscribed to.
  */
  public IEventDefinitionReference[] getIInteractionEvents();
  /**
   * Indexed access to the interaction events. When getInterestedInAllTopicEvents is true, interest
   * is not limited to this list.
   */
  public IEventDefinitionReference getIInteractionEvent(int index);
  public int getNumberInteractionEvents();
  
  /**
  * @return TRUE if this interest in a topic is in all events published on it or subscribed to.
  */
  public boolean getInterestedInAllTopicEvents();
}
