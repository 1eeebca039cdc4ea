/*
 * JUnit 3 tests for StringCEscape.escapeWhiteSpace, checking that each control character maps to
 * its backslash form and that spaces are escaped only in runs of two or more.
 */
package com.norlabex.common.util.text;

import junit.framework.TestCase;

public class StringCEscapeTest extends TestCase {
	/**
	 * @throws Exception
	 */
	public void testEscapesTab() throws Exception {
		assertEquals("\\t", StringCEscape.escapeWhiteSpace("\t"));
	}
	/**
	 * @throws Exception
	 */
	public void testEscapesNewline() throws Exception {
		assertEquals("\\n", StringCEscape.escapeWhiteSpace("\n"));
	}

	/**
	 * @throws Exception
	 */
	public void testEscapesCR() throws Exception {
		assertEquals("\\r", StringCEscape.escapeWhiteSpace("\r"));
	}

	/**
	 * @throws Exception
	 */
	public void testEscapesMultipleSpaces() throws Exception {
		// Two spaces become two backslash and underscore pairs, one for each space.
		assertEquals("two\\_\\_words", StringCEscape.escapeWhiteSpace("two  words"));
	}

	/**
	 * @throws Exception
	 */
	public void testIgnoresSingleSpaces() throws Exception {
		assertEquals("two words", StringCEscape.escapeWhiteSpace("two words"));
	}
}
