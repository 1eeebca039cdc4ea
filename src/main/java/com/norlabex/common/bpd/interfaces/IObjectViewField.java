/*
 * View item bound to a field definition. It carries an integer expansion policy and a field type
 * string. It also holds list source references to an object and a procedure, a nested object view,
 * a compound component, a form holder binding and a flag for showing the component label.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IObjectViewField extends IObjectViewItem
{
	public int getExpansionPolicy();
	public String getFieldType();
	public IFieldDefinitionReference getIField();
	public IObjectDefinitionReference getIListObjectRef();
	public IProcedureReference getIListProcRef();
	public IObjectViewDefinitionReference getIObjectView();
	public ICompoundComponent getICompoundComponent();
	public IFormHolderBind getIFormHolderBind();
	public boolean getShowComponentLabel();
}
