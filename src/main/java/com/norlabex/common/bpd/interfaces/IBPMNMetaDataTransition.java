/*
 * Transition with name, event, source and target strings and a single graph node list child.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBPMNMetaDataTransition 
{
 // Primitive attributes

 public String getName();
 
 public String getEvent();

 public String getSource();
 
 public String getTarget();
 
 // child elements
 public IBPMNGraphNodeList getIBpmnGraphNodeList();

}
