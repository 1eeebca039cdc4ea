/*
 * Wraps a list of BPMN graph nodes, read as an array, by index or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBPMNGraphNodeList 
{
 // Child properties

 public IBPMNGraphNode[] getIBpmnGraphNodes();


 public IBPMNGraphNode getIBpmnGraphNode(int index);

 public int getNumberBpmnGraphNodes();

}
