/*
 * Key constraint with a name, one selector and a list of fields.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSkey  extends IXSannotatedElement {

	String getName();
	IXSselector getISelector();

	IXSfield[] getIFields();
	IXSfield getIField( int childNo );
	int getNumberFields();
}
