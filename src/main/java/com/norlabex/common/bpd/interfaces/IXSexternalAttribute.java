/*
 * A single extra attribute held as a name and value pair.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSexternalAttribute extends IObjectModelElement
{
	String getAttributeName();
	String getAttributeValue( );
}
