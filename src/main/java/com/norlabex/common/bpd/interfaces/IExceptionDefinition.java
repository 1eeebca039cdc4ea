/*
 * Object definition with an error message and a stack trace typed as a raw List.
 */
package com.norlabex.common.bpd.interfaces;

import java.util.List;

public interface IExceptionDefinition extends IObjectDefinition{
	public String getErrorMessage();
	public List getStackTrace();
}
