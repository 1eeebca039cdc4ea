/*
 * Extends a record-definition reference with an integer hash of the record name, the original name
 * and the required fields it selects.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFieldSelection extends IRecordDefinitionReference
{
	int getRecordNameHash();

	String getOriginalName();

	IRequiredField[] getIRequiredFields();

	IRequiredField getIRequiredField(int index);

	int getNumberRequiredFields();

}
