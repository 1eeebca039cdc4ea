/*
 * Condition node identified by a name string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IVariableNode extends IConditionNode {
  public String getName();
}
