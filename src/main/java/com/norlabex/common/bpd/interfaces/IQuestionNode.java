/*
 * A decision node type adding no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IQuestionNode
  extends   IDecisionNode
{
}
