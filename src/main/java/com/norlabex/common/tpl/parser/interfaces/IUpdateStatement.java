package com.norlabex.common.tpl.parser.interfaces;

/**
 * I am an update statement.  My expression and where condition are set via the parser.
 */
public interface IUpdateStatement extends IStatement {

  /**
   * The change is given as an expression statement, the same type that assignments and arithmetic
   * factories produce.
   */
  public void setExpression(IExpressionStatement expression);
  
  public void setWhereCondition(IParsedWhereCondition condition);
}
