/*
 * Refers to a field definition and carries an integer index alongside it.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFieldDefinitionReference extends IReference
{
	IFieldDefinition getIFieldDefinition();

	int getIndex();

}
