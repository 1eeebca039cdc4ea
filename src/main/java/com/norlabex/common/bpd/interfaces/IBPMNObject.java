/*
 * Root BPMN contract, shared by nodes and flows, that exposes a name.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBPMNObject
{
 // Primitive attributes

 public String getName();

}
