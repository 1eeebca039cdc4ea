/*
 * Exposes the extra name-value attributes of a schema element as an array, an indexed getter and a
 * count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSattributedElement extends IXSidentifiableElement {

	IXSexternalAttribute[] getIAttributeNameValues();
	IXSexternalAttribute getIAttributeNameValue( int childNo );
	int getNumberAttributeNameValues();
}
