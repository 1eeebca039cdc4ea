/*
 * Checked exception carrying only a message, used by Locator to log an unset locator.
 */
package com.norlabex.common.bpd.base;

public class LocatorException extends Exception
{
	private static final long serialVersionUID = -2093807467460213644L;

	public LocatorException(String message)
	{
		super(message);
	}
}
