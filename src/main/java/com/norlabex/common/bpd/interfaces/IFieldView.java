/*
 * Describes how one field is shown: its name, name hash and index, editability, a tree-node
 * renderer, a record-view reference and a class-field flag.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFieldView
{
	String getFieldName();

	boolean getEditable();

	ITreeNodeRenderer getIRenderer();

	IRecordViewDefinitionReference getIRecordViewDefinitionReference();

	int getFieldNameHash();

	int getFieldIndex();

	boolean getIsClassField();

}
