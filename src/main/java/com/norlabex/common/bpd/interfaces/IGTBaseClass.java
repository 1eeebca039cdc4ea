/*
 * Subtypes IObjectDefinition without adding any members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTBaseClass extends IObjectDefinition
{
}
