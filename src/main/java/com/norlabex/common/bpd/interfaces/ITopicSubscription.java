package com.norlabex.common.bpd.interfaces;

/**
* An ITopicEventInteraction subinterface that specifies where a Topic is subscribed to in a process.
*/
public interface ITopicSubscription extends ITopicEventInteraction {
  /**
  * The node that receives events specified by this interface.
  */
  public IToNode getISubscriber();
}
