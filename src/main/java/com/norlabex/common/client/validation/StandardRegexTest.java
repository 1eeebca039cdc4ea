/*
 * JUnit 3 test for StandardRegex: setUp gives each test method a fresh instance and tearDown drops
 * it, so a pattern set in one test never reaches another.
 */
package com.norlabex.common.client.validation;

import java.util.regex.Pattern;

import junit.framework.TestCase;

public class StandardRegexTest extends TestCase {

	StandardRegex regex;

	/*
	 * @see TestCase#setUp()
	 */
	@Override
	protected void setUp() throws Exception {
		super.setUp();
		regex = new StandardRegex();

	}

	/*
	 * @see TestCase#tearDown()
	 */
	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
		regex = null;
	}

	/*
	 * Test method for 'com.norlabex.common.client.validation.StandardRegex.getPattern()' and 'setPattern()'
	 */
	public final void testGetAndSetPattern() {

		Pattern pattern = Pattern.compile("expression");

		regex.setPattern(pattern);

		assertNotNull("Validation string is Null", regex.getPattern());

		// getPattern returns Pattern.pattern(), the source string passed to compile, so it must
		// equal "expression".
		assertEquals("The value returned by 'getValidationString is not the same as the one set : ", "expression", regex
				.getPattern());
	}
}
