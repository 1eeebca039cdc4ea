/*
 * Narrows an object-definition reference so that it resolves to a format definition.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFormatDefinitionReference extends IObjectDefinitionReference
{
	IFormatDefinition getIFormatDefinition();

}
