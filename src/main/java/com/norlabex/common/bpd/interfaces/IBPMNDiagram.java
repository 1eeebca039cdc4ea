/*
 * Describes a diagram as lists of nodes, flows and properties, each read as an array, by index or
 * as a count. It also holds executable representations and diagram-level extension attributes.
 * IBPMNNode and IBPMNFlow both extend IBPMNObject, so both kinds share the name attribute.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBPMNDiagram extends IObjectDefinition
{
 // Child properties

 public IBPMNNode[] getINodes();


 public IBPMNNode getINode(int index);

 public int getNumberNodes();


 public IBPMNFlow[] getIFlows();


 public IBPMNFlow getIFlow(int index);

 public int getNumberFlows();


 public IBPMNProperty[] getIPropertys();


 public IBPMNProperty getIProperty(int index);

 public int getNumberPropertys();

 public IExecutableRepresentations getIExecutables();
 
 public IBPMNExtensionAttribute[] getIDiagramExtensionAttributess();
 
 public IBPMNExtensionAttribute getIDiagramExtensionAttributes(int index);
 

 public int getNumberDiagramExtensionAttributess();
}
