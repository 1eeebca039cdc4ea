/*
 * Narrows a reference so that it resolves to a form component.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFormComponentReference extends IReference
{
	IFormComponent getIFormComponent();

}
