/*
 * Turns named password-policy settings from an ISecurityArgumentProvider into ints and booleans.
 * Every getter asks the provider again on each call and keeps no cache, so a setValue made after
 * construction is seen by the next call. The ints go through getParameterAsInteger, and some
 * getters add a range check or a "*" shortcut on top.
 */
package com.norlabex.common.security.gtAuth;

import com.norlabex.common.security.ISecurityArgumentProvider;

public class GTAuthConfiguration
{
	/**
	 * This is the exclusive upper bound for the two minimum settings below, and the validator also
	 * uses it as the longest password it accepts.
	 */
	public static final int GT_AUTH_PASSWORD_SIZE = 20;
	private ISecurityArgumentProvider _argProvider;
	
	public GTAuthConfiguration(ISecurityArgumentProvider argumentProvider)
	{
		_argProvider = argumentProvider;
	}
	
	int getMinimumPasswordLength()
	{
		int minimumPasswordLength = getParameterAsInteger("minPassLength");
		// Only 0 to 19 is accepted. A value of 20 would demand more characters than a password may
		// hold.
		if(minimumPasswordLength < 0 || minimumPasswordLength >= GT_AUTH_PASSWORD_SIZE)
		{
			throw new IllegalArgumentException("Invalid value for minimumPasswordLength argument: "+minimumPasswordLength);
		}
		return minimumPasswordLength;
	}
	
	int getMinimumNonAlphaChars()
	{
		int minimumNonAlpha = getParameterAsInteger("minPassNonAlpha");
		if(minimumNonAlpha < 0 || minimumNonAlpha >= GT_AUTH_PASSWORD_SIZE)
		{
			throw new IllegalArgumentException("Invalid value for minimumNonAlpha argument: "+minimumNonAlpha);
		}
		return minimumNonAlpha;
	}
	
	int getMinimumCharDiff()
	{
		// This value has no range check, so any int, including a negative one, is passed through.
		return getParameterAsInteger("minimumCharDiff");
	}
	
	public int getPasswordExpiry()
	{
		String valueAsString = _argProvider.getValue("passwordExpiry", "");
		// The "*" check has to come before the parse, because parsing "*" would throw. The -1 it
		// returns stands for no limit.
		if("*".equals(valueAsString))
		{
			return -1;
		}
		else
		{
			return getParameterAsInteger("passwordExpiry");
		}
	}
	
	public int getMaximumLoginFailures()
	{
		String valueAsString = _argProvider.getValue("maxFailedLogins", "");
		if("*".equals(valueAsString))
		{
			return -1;
		}
		else
		{
			return getParameterAsInteger("maxFailedLogins");
		}
	}
	
	public int getHistoryLength()
	{
		return getParameterAsInteger("historyLength");
	}
	
	public int getMaximumGrace()
	{
		return getParameterAsInteger("maxGraceLogins");
	}
	
	public int getWarningPeriod()
	{
		return getParameterAsInteger("warningPeriod");
	}
	
	/**
	 * An empty value reads as 0. Text that is not a number becomes an IllegalArgumentException
	 * naming the setting, with the parse error as its cause.
	 */
	private int getParameterAsInteger(String name)
	{
		String valueAsString = _argProvider.getValue(name, "");
		int value = 0;
		if(!"".equals(valueAsString))
		{
			try{
				value = Integer.parseInt(valueAsString);
			}
			catch(NumberFormatException e)
			{
				throw new IllegalArgumentException("Invalid value for "+name+" argument: "+valueAsString, e);
			}
		}
		return value;
	}

	private boolean getParameterAsBoolean(String name, boolean defaultValue)
	{
		String valueAsString = _argProvider.getValue(name, Boolean.toString(defaultValue));
		boolean value;
		// Boolean.parseBoolean returns true only for "true" in any case, so a value such as "yes"
		// reads as false. An empty value falls back to the default.
		if(valueAsString.length() > 0)
			value = Boolean.parseBoolean(valueAsString);
		else
			value = defaultValue;
		
		return value;
	}
	
	public boolean getAllowsSymbols()
	{
		return getParameterAsBoolean("allowSymbols", false);
	}
}
