/*
 * Object definition subtype that declares no methods of its own.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IPCProductDefinition extends IObjectDefinition
{
}
