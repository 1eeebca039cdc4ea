/*
 * Declares a named unique constraint built from one selector and a list of fields, with array,
 * index and count access to the fields.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSunique extends IXSannotatedElement {
	
	public String getName();


	public IXSselector getISelector();

	public IXSfield[] getIFields();

	public IXSfield getIField(int i);

	public int getNumberFields();
	

}
