/*
 * A call statement on a list that can also carry a condition.
 */
package com.norlabex.common.tpl.parser.interfaces;

public interface IListOperationStatement extends ICallStatement {

  public void setCondition(IParsedCondition condition);
}
