/*
 * Sets up a validator with a minimum length of 5, at least 2 non-letters and a character
 * difference of 2. Subclasses override getArguments to change the settings and inherit every test
 * here.
 */
package com.norlabex.common.security.gtAuth;

import com.norlabex.common.security.ISecurityArgumentProvider;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

public class GTAuthPasswordValidatorTestCase extends TestCase
{

	//Note: valid and invalid in this context refar to non-support of symbols
	protected GTAuthPasswordValidator validator;

	@Override
	protected void setUp() throws Exception
	{
		super.setUp();
		ISecurityArgumentProvider argProvider = getArguments();
		GTAuthConfiguration config = new GTAuthConfiguration(argProvider);
		validator = new GTAuthPasswordValidator(config);
	}

	protected ISecurityArgumentProvider getArguments()
	{
		ISecurityArgumentProvider  argProvider = GTAuthTestHelper.createArgumentProvider();

		//These need to explicitly set for the validator tests
		argProvider.setValue("minPassLength", "5");
		argProvider.setValue("minPassNonAlpha", "2");
		argProvider.setValue("minimumCharDiff", "2");
		
		return argProvider;
	}

	public void testValidPasswords()
	{
		// "abc12" sits exactly at the minimum length of 5 and has exactly 2 digits.
		assertEquals("Pasword contains minimum number of non alpha chars", 1, validator.validPassword("abc12"));
	}


	public void testInvalidPasswords()
	{
		assertEquals("Password is shorter than minimum length", 18, validator.validPassword(""));
		// "abcd0" meets the length requirement but has only one non-letter, so it gets code 19.
		assertEquals("Password contains less than minimum number of non alpha chars", 19, validator.validPassword("abcd0"));
		// This password has 21 characters, one more than the maximum of 20.
		assertEquals("Password cannot be longer than 20 chars", 18, validator.validPassword("abcdefghij01234567891"));
	}

	public void testValidPasswordWithHistory()
	{
		List<String> passwordHistory = new ArrayList();
		passwordHistory.add("abcd123");
		
		// Against "abcd123", the 'x', 'y', 'z' and '4' are absent, giving a difference of 4.
		// "abcd145" has 2 absent characters, which just passes.
		assertEquals(1, validator.validPassword("xyz1234", passwordHistory));
		assertEquals(1, validator.validPassword("abcd145", passwordHistory));
		assertEquals(21, validator.validPassword("abcd123", passwordHistory));
		assertEquals(20, validator.validPassword("abcd124", passwordHistory));
	}

	public void testValidPasswordWithEmptyHistory()
	{
		List emptyHistory = new ArrayList();
		assertEquals(1, validator.validPassword("xyz1234", emptyHistory));
		assertEquals(1, validator.validPassword("abcd145", emptyHistory));
		// "abc123" has 6 characters and 3 digits, so with no history only the basic rules apply.
		assertEquals(1, validator.validPassword("abc123", emptyHistory));
	}


}
