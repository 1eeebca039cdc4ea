/*
 * Declares an annotated simple-content node that holds a restriction and an extension.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSsimpleContent extends IXSannotatedElement {
	
	public IXSrestriction getIRestriction();

	public IXSextension getIExtension();

}
