/*
 * BPMN object placed at integer x and y coordinates that carries extension attributes, readable as
 * an array, by index or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBPMNNode extends IBPMNObject
{
 // Primitive attributes

	public int getX();
	public int getY();

 // Child elements
 public IBPMNExtensionAttribute[] getIExtensionAttributes();
 
 public IBPMNExtensionAttribute getIExtensionAttribute(int index);

 public int getNumberExtensionAttributes();

}
