package com.norlabex.common.bpd.interfaces;

/**
* A navigation node that refers to a topic.
*/
public interface ITopicNode extends INavigationNode {
  /**
  * Instance of ITopic.
  */
  public ITypeDefinitionReference getITopicReference();
}
