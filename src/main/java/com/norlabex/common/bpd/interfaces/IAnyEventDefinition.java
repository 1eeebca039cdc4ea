/*
 * Subtype of the event definition contract that declares no extra members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAnyEventDefinition extends IEventDefinition
{
}
