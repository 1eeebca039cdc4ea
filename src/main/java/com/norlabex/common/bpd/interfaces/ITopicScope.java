/*
 * Says whether a topic scope is defined, and gives a process logical URL.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITopicScope {
  public boolean getDefineTopicScope();
  
  public String getProcessLogicalUrl();
}
