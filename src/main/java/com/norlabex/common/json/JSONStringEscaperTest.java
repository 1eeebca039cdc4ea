/*
 * Checks that escape backslash-escapes double quotes and newlines, turns the character U+0123 into
 * a six-character unicode escape, and leaves the rest unchanged.
 */
package com.norlabex.common.json;

import junit.framework.TestCase;

public class JSONStringEscaperTest extends TestCase {
	public void testEscapeString() {
		String testStr = "{ iAm : \"some JSON\",\n so : \"amI\u0123\",\n x : 1234 }";
		String result = JSONStringEscaper.escape(testStr);
		assertEquals("{ iAm : \\\"some JSON\\\",\\n so : \\\"amI\\u0123\\\",\\n x : 1234 }", result);
	}
}
