/*
 * Wildcard particle view; maxOccurs comes back as a String while minOccurs is an int.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSany extends IXSannotatedElement
{
	String getMaxOccurs();
	int getMinOccurs( );
	String getNamespace( );
	int getProcessContents( );
}
