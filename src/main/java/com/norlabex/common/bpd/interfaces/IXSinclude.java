package com.norlabex.common.bpd.interfaces;

/**
* This interface represents an XML schema <code>include</code> element.
*/
public interface IXSinclude extends IXSannotatedElement {

	/**
	 * Only a schema location; an include carries no namespace of its own.
	 */
	String getSchemaLocation();

}
