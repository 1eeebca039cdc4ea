package com.norlabex.common.bpd.interfaces;

/**
* An ITopicEventInteraction subinterface that specifies where a Topic is published in a process.
*/
public interface ITopicPublication extends ITopicEventInteraction {
  /**
  * The node from which the events specified by this interface are sent.
  */
  public IFromNode getIPublisher();
}
