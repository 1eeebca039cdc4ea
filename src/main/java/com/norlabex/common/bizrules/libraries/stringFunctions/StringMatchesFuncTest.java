/*
 * Tests StringMatchesFunc through invoke and invokeIt, covering a match, a non-match, upper case
 * that defeats a case-sensitive pattern, trailing control characters, and both kinds of bad
 * argument.
 */
package com.norlabex.common.bizrules.libraries.stringFunctions;

import junit.framework.TestCase;

public class StringMatchesFuncTest extends TestCase {

	StringMatchesFunc function;
	private static final String STRING = "i want to make a complaint to you";
	private static final String STRING_UPPER = "i want to COMPLAIN to you";
	/**
	 * The trailing "\r\n" matches only because invokeIt turns it into spaces that the final ".*"
	 * can consume.
	 */
	private static final String STRING_CONTROL = "i want to complaint to you\r\n";
	private static final String REGEX_MATCH = ".*\\b(complaint|whine|make)\\b.*";
	/**
	 * Word boundaries stop "complain" from matching inside "complaint", so STRING fails;
	 * STRING_UPPER fails too, because "COMPLAIN" differs in case.
	 */
	private static final String REGEX_NO_MATCH = ".*\\b(complain|whine)\\b.*";
	
	/**
	 * @see junit.framework.TestCase#setUp()
	 */
	@Override
	protected void setUp() throws Exception {
		function = new StringMatchesFunc();
	}

	/**
	 * Test method for {@link com.norlabex.common.bizrules.libraries.stringFunctions.StringMatchesFunc#getParameterTypes()}.
	 */
	public void testGetParameterTypes() throws Exception {
		Class<?>[] classes = function.getParameterTypes();
		assertEquals(String.class, classes[0]);
		assertEquals(String.class, classes[1]);
	}

	/**
	 * Test method for {@link com.norlabex.common.bizrules.libraries.stringFunctions.StringMatchesFunc#invoke(java.lang.Object[])}.
	 */
	public void testInvokeMatch() throws Exception {
		Boolean result = (Boolean) function.invoke(new Object[]{STRING, REGEX_MATCH});
		assertTrue(result);
		// A plain String.matches gives the same answer here, since STRING holds no control
		// characters.
		assertEquals(STRING.matches(REGEX_MATCH), result.booleanValue());
	}

	public void testInvokeNoMatch() throws Exception {
		Boolean result = (Boolean) function.invoke(new Object[]{STRING, REGEX_NO_MATCH});
		assertFalse(result);
		assertEquals(STRING.matches(REGEX_NO_MATCH), result.booleanValue());
	}

	public void testInvokeItNoMatchCase() throws Exception {
		assertFalse(function.invokeIt(STRING_UPPER, REGEX_NO_MATCH));
	}

	public void testInvokeItMatchControl() throws Exception {
		assertTrue(function.invokeIt(STRING_CONTROL, REGEX_MATCH));
	}

	public void testInvokeIncorrectArgs() throws Exception {
		try {
			// An Integer first argument fails the type check and throws NoSuchMethodException.
			function.invoke(new Object[]{1, ""});
			fail("Expected no such method exception to be thrown");
		} catch (NoSuchMethodException e) {
			// expected 
		}
	}

	public void testInvokeWrongNumberArgs() throws Exception {
		try {
			// An empty array fails the two-argument count check before any type is looked at.
			function.invoke(new Object[]{});
			fail("Expected no such method exception to be thrown");
		} catch (NoSuchMethodException e) {
			// expected 
		}
	}
}
