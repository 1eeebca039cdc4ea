/*
 * Declares an annotated union node with its member types string and an inline simple type.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSunion extends IXSannotatedElement {
	
	public String getMemberTypes();
	
	public IXSsimpleType getISimpleType();

}
