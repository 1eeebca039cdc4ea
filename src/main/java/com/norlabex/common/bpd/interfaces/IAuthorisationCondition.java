/*
 * Security constraint built from an integer operator and a list of security constraints. Because
 * this type is itself a constraint, conditions can nest into a tree.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAuthorisationCondition extends ISecurityConstraint
{
 // Primitive attributes

 public int getOperator();

 // Child properties

 public ISecurityConstraint[] getIOperands();


 public ISecurityConstraint getIOperand(int index);

 public int getNumberOperands();

}
