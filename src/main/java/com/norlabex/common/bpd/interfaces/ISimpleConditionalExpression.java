/*
 * Conditional expression built from a form item reference, an int attribute operand, an int
 * operator code and a value operand.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISimpleConditionalExpression extends com.norlabex.common.bpd.interfaces.IConditionalExpression {
   public com.norlabex.common.bpd.interfaces.IFormItemReference getIFormItemReference();
   public int getAttributeOperand();
   public int getOperator();
   public com.norlabex.common.bpd.interfaces.IValueOperand getIValueOperand();
}
