package com.norlabex.common.tpl.parser.interfaces;

/**
 * I am the representative of a loop statement.  I hold a condition that will result in the loop being
 * run 0 or more times.  
 *
 */
public interface IWhileStatement extends IStatementBlock {
  
  /**
   * I am called by the parser when there is no part of the condition that can be used to decide
   * when the loop should end.
   */
  public void setInfiniteLoops();
  
  /**
   * I am called by the parser when part of the condition can be used to limit the number of iterations.
   * @param maxIterations the maximum number of iterations to execute.
   */
  public void setLimitedLoops(int maxIterations);
  
}
