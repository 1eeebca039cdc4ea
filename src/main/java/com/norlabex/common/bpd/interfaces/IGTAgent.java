/*
 * Subtypes IRecordDefinition without adding any members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTAgent extends IRecordDefinition
{
}
