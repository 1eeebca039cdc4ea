package com.norlabex.common.tpl.parser.interfaces;

/**
 * I am an expression statement that has a primary value, and an additional value to specially handle
 * potentially orphaned records
 */
public interface IDualValueExpressionStatement extends IExpressionStatement {

  /**
   * I am used to add the second value to an expression.
   * @param theOtherValue the value of the possibly orphaned record.
   */
  public void addSecondValue( IParsedValue theOtherValue);

}
