/*
 * Checks that GTAuthConfiguration turns the helper provider's settings into the expected ints,
 * maps the "*" setting to -1, and rejects the two minimum settings when they fall out of range.
 * Each test builds a fresh provider and configuration. Some tests call setValue only after the
 * configuration exists, which works because the configuration reads the provider on every call.
 */
package com.norlabex.common.security.gtAuth;

import com.norlabex.common.security.ISecurityArgumentProvider;

import junit.framework.TestCase;

public class GTAuthConfigurationTest extends TestCase
{
	private ISecurityArgumentProvider getArgumentProvider()
	{
		return GTAuthTestHelper.createArgumentProvider();
	}
	
	public void testGetConfigurationValues()
	{
		ISecurityArgumentProvider argProvider = getArgumentProvider();
		GTAuthConfiguration config = new GTAuthConfiguration(argProvider);
		
		// The expected values 1 to 8 have to match the defaults that
		// GTAuthTestHelper.createArgumentProvider puts into its provider.
		assertEquals(1, config.getMinimumPasswordLength());
		assertEquals(2, config.getMinimumNonAlphaChars());
		assertEquals(3, config.getMinimumCharDiff());
		assertEquals(4, config.getPasswordExpiry());
		assertEquals(5, config.getMaximumLoginFailures());
		assertEquals(6, config.getHistoryLength());
		assertEquals(7, config.getMaximumGrace());
		assertEquals(8, config.getWarningPeriod());
	}
	
	public void testGetMaximumNumberOfFails()
	{
		ISecurityArgumentProvider argProvider = getArgumentProvider();
		GTAuthConfiguration config = new GTAuthConfiguration(argProvider);

		// Setting this after the configuration is built still counts, because the getter reads the
		// provider at call time.
		argProvider.setValue("maxFailedLogins", "*");
		assertEquals("Expected -1 for allow any number of fails setting", -1, config.getMaximumLoginFailures());
	}

	public void testGetPasswordExpiry()
	{
		ISecurityArgumentProvider argProvider = getArgumentProvider();
		GTAuthConfiguration config = new GTAuthConfiguration(argProvider);

		argProvider.setValue("passwordExpiry", "*");
		assertEquals("Expected -1 for disabled password expiry setting", -1, config.getPasswordExpiry());		
	}
	
	public void testInvalidPasswordLength()
	{
		ISecurityArgumentProvider argProvider = getArgumentProvider();
		GTAuthConfiguration config = new GTAuthConfiguration(argProvider);
		
		// -1 and 20 are the nearest values on either side of the accepted range 0 to 19.
		argProvider.setValue("minPassLength", "-1");
		try
		{
			config.getMinimumPasswordLength();
			// fail throws an assertion error rather than an IllegalArgumentException, so the empty
			// catch does not swallow it.
			fail("Expected exception for invalid password length");
		}
		catch(IllegalArgumentException ignore)
		{}
		
		argProvider.setValue("minPassLength", "20");
		try
		{
			config.getMinimumPasswordLength();
			fail("Expected exception for invalid password length");
		}
		catch(IllegalArgumentException ignore)
		{}	
	}
	
	public void testInvalidNonAlpha()
	{
		ISecurityArgumentProvider argProvider = getArgumentProvider();
		GTAuthConfiguration config = new GTAuthConfiguration(argProvider);
		
		argProvider.setValue("minPassNonAlpha", "-1");
		try
		{
			config.getMinimumNonAlphaChars();
			fail("Expected exception for invalid value");
		}
		catch(IllegalArgumentException ignore)
		{}
		
		argProvider.setValue("minPassNonAlpha", "20");
		try
		{
			config.getMinimumNonAlphaChars();
			fail("Expected exception for invalid value");
		}
		catch(IllegalArgumentException ignore)
		{}		
	}
}
