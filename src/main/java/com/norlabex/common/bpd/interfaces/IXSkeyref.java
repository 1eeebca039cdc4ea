/*
 * Key reference with a name, a refer value, one selector and fields.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSkeyref extends IXSannotatedElement {

	String getName();
	String getRefer();

	IXSselector getISelector();

	IXSfield[] getIFields();
	IXSfield getIField( int childNo );
	int getNumberFields();
}
