/*
 * BPMN node that adds an integer activity type code.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBPMNActivity extends IBPMNNode
{
 // Primitive attributes

	public int getActivityType();

}
