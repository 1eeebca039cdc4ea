package com.norlabex.common.bizrules.libraries.stringFunctions;

import junit.framework.TestCase;

public class StringMatchesIgnoreCaseFuncTest extends TestCase {

	StringMatchesIgnoreCaseFunc function;
	private static final String STRING = "i want to make a COMPLAINT to you";
	/**
	 * "COMPLAINT" is in upper case, so this pattern matches only because case is ignored.
	 */
	private static final String REGEX_MATCH = ".*\\b(complaint|whine)\\b.*";
	/**
	 * Ignoring case does not relax word boundaries, so "complain" still fails against "complaint".
	 */
	private static final String REGEX_NO_MATCH = ".*\\b(complain|whine)\\b.*";
	
	/**
	 * Test method for {@link com.norlabex.common.bizrules.libraries.stringFunctions.StringMatchesIgnoreCaseFunc#invokeIt(java.lang.String, java.lang.String)}.
	 */
	public void testInvokeIt() {
		function = new StringMatchesIgnoreCaseFunc();
		assertTrue(function.invokeIt(STRING, REGEX_MATCH));
		assertFalse(function.invokeIt(STRING, REGEX_NO_MATCH));
	}

	/**
	 * Escapes and property classes keep their meaning: \S is still a non-space and \p{Alpha}
	 * is still a known class.
	 */
	public void testInvokeItKeepsEscapes() {
		function = new StringMatchesIgnoreCaseFunc();
		assertFalse(function.invokeIt("A B", "a\\Sb"));
		assertTrue(function.invokeIt("ABC", "\\p{Alpha}+"));
	}
}
