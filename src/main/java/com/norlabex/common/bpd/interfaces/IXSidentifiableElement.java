/*
 * Adds a String id to the base object model element.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSidentifiableElement extends IObjectModelElement {

	String getId();
}
