/*
 * JUnit 3 test case whose test methods each check one family of inputs to
 * DatabaseUtil.isValidOrderByClause, with no shared state between them. Each assertion feeds a
 * single clause, and the messages say why a rejected shape is wrong.
 */
package com.norlabex.common.database;

import junit.framework.TestCase;

public class DatabaseUtilTest extends TestCase {

	public void testDegenerateCases() {
		assertFalse(DatabaseUtil.isValidOrderByClause(null));
		// Splitting with limit -1 turns the empty string into one empty spec, and its single empty
		// dotted part fails the length check.
		assertFalse(DatabaseUtil.isValidOrderByClause(""));
		assertFalse(DatabaseUtil.isValidOrderByClause(" "));
	}

	public void testValidCases() {
		assertTrue(DatabaseUtil.isValidOrderByClause("X"));
		assertTrue(DatabaseUtil.isValidOrderByClause("\"X\""));
		assertTrue(DatabaseUtil.isValidOrderByClause("X,y"));
		assertTrue(DatabaseUtil.isValidOrderByClause("X, y"));
		assertTrue(DatabaseUtil.isValidOrderByClause("X ASC"));
		assertTrue(DatabaseUtil.isValidOrderByClause("X DESC"));
		// Lower-case asc passes because the clause is upper-cased before the suffix is stripped:
		// "two2 asc" becomes "TWO2 ASC", then "TWO2".
		assertTrue(DatabaseUtil.isValidOrderByClause("One1 DESC, two2 asc, three_3 Desc"));
		assertTrue(DatabaseUtil.isValidOrderByClause("One.Two"));
	}

	public void testExtraSpaces() {
		assertFalse("Leading space not allowed.",
				DatabaseUtil.isValidOrderByClause(" X"));
		assertFalse("Trailing space not allowed.",
				DatabaseUtil.isValidOrderByClause("X "));
	}

	public void testCommaUsage() {
		assertFalse("Leading comma not allowed.",
				DatabaseUtil.isValidOrderByClause(",X"));
		assertFalse("Trailing comma not allowed.",
				DatabaseUtil.isValidOrderByClause("X,"));
		// The separator pattern takes only one space, so the second spec is " y", which fails the
		// identifier pattern.
		assertFalse("Only one space allowed after comma.",
				DatabaseUtil.isValidOrderByClause("X,  y"));
		assertFalse("Space not allowed before comma.",
				DatabaseUtil.isValidOrderByClause("X ,y"));
	}

	public void testDotUsage() {
		assertFalse("Leading dot not allowed.",
				DatabaseUtil.isValidOrderByClause(".One"));
		assertFalse("Trailing dot not allowed.",
				DatabaseUtil.isValidOrderByClause("One."));
	}

	public void testInvalidQuotes() {
		assertFalse("Missing start quote.",
				DatabaseUtil.isValidOrderByClause("X\""));
		assertFalse("Missing end quote.",
				DatabaseUtil.isValidOrderByClause("\"X"));
		// Only one pair of quotes is removed, and the remaining quoted X fails the identifier
		// pattern.
		assertFalse("Quoted twice.",
				DatabaseUtil.isValidOrderByClause("\"\"X\"\""));
	}

	public void testInitialLetter() {
		assertFalse("Must start with a letter.",
				DatabaseUtil.isValidOrderByClause("3"));
	}

	public void testEmbeddedSpaces() {
		assertFalse("Embedded spaces not allowed.",
				DatabaseUtil.isValidOrderByClause("X Y"));
	}

	public void testIllegalCharacter() {
		assertFalse("Disallowed character.",
				DatabaseUtil.isValidOrderByClause("One+1 DESC, two2 asc, three_3 Desc"));
	}
}
