/*
 * Scope-based reference type with one getter that returns an IApplicationServer.
 */
package com.norlabex.common.bpd.interfaces;

public interface IApplicationServerReference extends IReferenceByScope
{
 // Child properties

 public IApplicationServer getIApplicationServer();

}
