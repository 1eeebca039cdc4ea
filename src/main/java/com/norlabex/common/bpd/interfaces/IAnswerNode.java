/*
 * Subtype of the decision-node contract that adds no further members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAnswerNode extends IDecisionNode
{
}
