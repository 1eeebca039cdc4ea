/*
 * Tests that Util turns an input mask into a slash-wrapped regular expression, with 9 as a digit,
 * A as a letter and quoted text as a literal whose metacharacters are escaped.
 */
package com.norlabex.common.client.validation;

import junit.framework.TestCase;

public class UtilTest extends TestCase {

	public void testGenerateRegularExpression() {
		String regex = Util.generateRegularExpression("99\"-\"AA");
		assertEquals("/^\\d\\d-[a-zA-Z][a-zA-Z]$/", regex);
		// Strips the enclosing slashes so String.matches can use the bare pattern.
		String pattern = regex.substring(1, regex.length() - 1);
		assertTrue("12-AB".matches(pattern));
		assertFalse("1-AB".matches(pattern));
	}

	public void testEscapesDollarAndCaretInLiterals() {
		String regex = Util.generateRegularExpression("\"$\"9+\".\"99");
		String pattern = regex.substring(1, regex.length() - 1);
		assertTrue(regex, "$12.50".matches(pattern));
		assertFalse("12.50".matches(pattern));
		assertEquals("\\^", Util.escapeLiteral('^'));
	}
}
