package com.norlabex.common.tpl.parser.interfaces;

/**
 * I collect the statement block that is to be run when the if condition is false.
 */
public interface IIfStatement extends IStatementBlock {
  
  /**
   * Statements added directly to this block form the true branch, and this block holds the ones
   * for the false branch.
   */
  public IStatementBlock getAlternateBlock();
  
}
