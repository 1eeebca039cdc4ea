/*
 * Couples a formatter definition reference with a format parameter string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFormat extends IObjectModelElement
{
	IFormatDefinitionReference getIFormatter();

	String getFormatParameter();

}
