/*
 * Condition node holding left and right operands as strings and an integer operator code.
 */
package com.norlabex.common.bpd.interfaces;

public interface IRelationNode extends IConditionNode
{

	public String getLhs();


	public String getRhs();


	public int getOperator();
}
