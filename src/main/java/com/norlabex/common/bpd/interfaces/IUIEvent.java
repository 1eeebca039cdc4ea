/*
 * UI event definition identified by an integer code.
 */
package com.norlabex.common.bpd.interfaces;

public interface IUIEvent extends IEventDefinition {
  public int getCode();
}
