/*
 * Field of a key or keyref, located by its XPath string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSfield extends IXSannotatedElement {

	String getXpath( );
}
