/*
 * Declares an annotated selector node whose only own value is its XPath string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSselector extends IXSannotatedElement {
	
	public String getXpath();
	
}
