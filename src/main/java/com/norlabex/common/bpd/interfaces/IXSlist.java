/*
 * List type with an item type name and an inline simple type accessor.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSlist extends IXSannotatedElement
{
	String getItemType();
	IXSsimpleType getISimpleType( );
}
