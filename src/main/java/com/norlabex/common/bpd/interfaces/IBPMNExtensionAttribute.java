/*
 * Name and value string pair attached to BPMN nodes and to diagrams.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBPMNExtensionAttribute 
{
 // Primitive attributes

 public String getName();
 
 public String getValue();

}
