/*
 * Enumeration entry carrying one String value and an inherited annotation.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSenumeration extends IXSannotatedElement
{
	String getValue() ;
}
