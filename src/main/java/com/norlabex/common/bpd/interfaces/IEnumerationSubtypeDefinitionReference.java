/*
 * Subtype definition reference whose one getter returns an IEnumerationSubtypeDefinition.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEnumerationSubtypeDefinitionReference extends ISubtypeDefinitionReference{
	public IEnumerationSubtypeDefinition getIEnumerationSubtypeDefinition();
}
