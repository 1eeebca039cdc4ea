package com.norlabex.common.tpl.parser.interfaces;

/**
 * I represent a statement in TDL.  Statements may be loops, if, run etc.  In fact the procedure
 * itself is a statement.
 */
public interface IStatement {

  /**
   * I am used to tell the statement what line it is found on in the procedure source
   * @param lineNumber the line number of the statement
   */
  public void setLineNumber(int lineNumber);
}
