/*
 * Schema import giving a namespace and a schema location string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSimport extends IXSannotatedElement
{
	String getNamespace();
	String getSchemaLocation();
}
