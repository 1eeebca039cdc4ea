/*
 * Statement definition that holds left and right operand strings and an operator given as a
 * string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAssertStatementDefinition extends IStatementDefinition {
	
	
	public String getLeftOperand();
	
	public String getRightOperand();
	
	public String getOperator();

}
