/*
 * JUnit 3 tests of RegistrationParameters equality, each checking inequality in both directions
 * because the null handling is written separately for each side.
 */
package com.norlabex.common.comms;

import junit.framework.TestCase;

public class RegistrationParametersTest extends TestCase
{
	/**
	 * Two distinct non-null routers with every other field equal or null, so only the router
	 * comparison can decide the result.
	 */
	public void testEqualsWhenRegisteringWithDifferentRouters()
	{
		RegistrationParameters regParams1 = new RegistrationParameters("router1", null, false, null, null);
		RegistrationParameters regParams2 = new RegistrationParameters("router2", null, false,  null, null);

		assertFalse("The registration params are not equal, they register with different routers", regParams1.equals(regParams2));
		assertFalse("The registration params are not equal, they register with different routers", regParams2.equals(regParams1));
	}

	/**
	 * A null router against a non-null one must not match; this exercises the null guards before
	 * the equals call.
	 */
	public void testEqualsWhenOneRegisteringWithNonNullRouters()
	{
		RegistrationParameters regParams1 = new RegistrationParameters(null, null, false, null, null);
		RegistrationParameters regParams2 = new RegistrationParameters("router2", null, false,  null, null);

		assertFalse("The registration params are not equal, they register with different routers", regParams1.equals(regParams2));
		assertFalse("The registration params are not equal, they register with different routers", regParams2.equals(regParams1));
	}

	/**
	 * Same null-versus-value check for the user ID, with both routers null so only the user
	 * differs.
	 */
	public void testEqualsWhenOneRegisteringWithNonNullUser()
	{
		RegistrationParameters regParams1 = new RegistrationParameters(null, null, false, null, null);
		RegistrationParameters regParams2 = new RegistrationParameters(null, "user2", false,  null, null);

		assertFalse("The registration params are not equal, they register with different users", regParams1.equals(regParams2));
		assertFalse("The registration params are not equal, they register with different users", regParams2.equals(regParams1));
	}
}
