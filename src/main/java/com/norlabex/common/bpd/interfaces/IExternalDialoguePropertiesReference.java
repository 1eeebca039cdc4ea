/*
 * Narrows an object-definition reference so that it resolves to external dialogue properties.
 */
package com.norlabex.common.bpd.interfaces;

public interface IExternalDialoguePropertiesReference extends IObjectDefinitionReference
{
	IExternalDialogueProperties getIExternalDialogueProperties();

}
