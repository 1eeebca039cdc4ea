/*
 * Read-only view of a target whose name is an IJavascriptFunction.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITarget {
  public IJavascriptFunction getITargetName();
}
