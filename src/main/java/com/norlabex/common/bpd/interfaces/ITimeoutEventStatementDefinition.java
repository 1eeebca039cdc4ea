package com.norlabex.common.bpd.interfaces;

/**
* An IWaitingStatementDefinition subinterface that 
* is triggered after a time duration has elapsed.
*/
public interface ITimeoutEventStatementDefinition extends IWaitingStatementDefinition {
  /**
   * The timeout kind is a free string, not an enum.
   */
  public String getTimeoutEventType();
}
