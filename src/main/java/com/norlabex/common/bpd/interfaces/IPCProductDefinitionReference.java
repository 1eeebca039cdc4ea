/*
 * Object definition reference that resolves to an IPCProductDefinition.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IPCProductDefinitionReference extends IObjectDefinitionReference
{
    public IPCProductDefinition getIPCProductDefinition();
}
