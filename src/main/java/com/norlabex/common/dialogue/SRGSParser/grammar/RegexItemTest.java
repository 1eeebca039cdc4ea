/*
 * Exercises RegexItem through JUnit 3 tests, where setUp gives every test a fresh item on the
 * regex "regex", so a setText call in one test never leaks into another. The matching tests cover
 * both the case-sensitive and the ignore-case path.
 */
package com.norlabex.common.dialogue.SRGSParser.grammar;

import java.util.Set;

import junit.framework.TestCase;

public class RegexItemTest extends TestCase
{
	private RegexItem item;

	public RegexItemTest(String arg0)
	{
		super(arg0);
	}

	protected void setUp() throws Exception
	{
		super.setUp();
		item = new RegexItem("regex");
	}

	public void testRegexItem()
	{
		assertEquals("regex", item.getText());
	}

	public void testSetText()
	{
		item.setText("hello");
		assertEquals("hello", item.getText());
	}

	public void testEqualsIGrammarRuleItem()
	{
		RegexItem item2 = new RegexItem("regex");
		assertTrue(item.equals(item2));
		assertNotSame(item, item2);
		assertTrue(item.hashCode() == item2.hashCode());

		// setText recompiles the patterns and changes the text that equals and hashCode both read,
		// so the two items now differ.
		item2.setText("hello");
		assertFalse(item.equals(item2));
		assertFalse(item.hashCode() == item2.hashCode());
	}

	public void testGetChildren()
	{
		assertNull(item.getChildren());
	}

	public void testReplaceSymbol()
	{
		item.replaceSymbol("regex", "foo");
		assertEquals("regex", item.getText());
	}

	public void testClone()
	{
		RegexItem item2 = item.clone();
		assertNotSame(item2, item);
		assertTrue(item2.equals(item));
	}

	public void testToString()
	{
		assertEquals("<regex value=\"regex\" />", item.toString());
	}

	public void testGetItemType()
	{
		assertEquals("Regex", item.getItemType());
	}

	public void testHasChildren()
	{
		assertFalse(item.hasChildren());
	}

	public void testGetExpansions()
	{
		Set<String> expansions = item.getExpansions();
		assertTrue(expansions.isEmpty());
	}

	public void testMatchesToken()
	{
		// check basic equality
		assertFalse(item.matchesToken("hello", false));
		// matchesToken needs the whole token to match, so "hello" fails, and "Regex" fails while
		// case still counts.
		assertTrue(item.matchesToken("regex", false));
		assertFalse(item.matchesToken("Regex", false));

		// check with ignoresCase
		assertTrue(item.matchesToken("Regex", true));
	}

	public void testMatchesTokenNumbers()
	{
		item.setText("[0-9]+");
		// "1a" fails because the letter is outside [0-9]+, and "" fails because + needs at least
		// one digit.
		assertFalse(item.matchesToken("1a", false));
		assertTrue(item.matchesToken("0", false));
		assertTrue(item.matchesToken("0123456789", false));
		assertFalse(item.matchesToken("", false));
	}

	public void testMatchesTokenUpperCaseEscapeIgnoringCase()
	{
		// \D is any non-digit, with or without ignoreCase.
		item.setText("\\D+");
		// The token is lowercased to "abc" but the regex is compiled as written, so \D keeps its
		// non-digit meaning and "123" still fails.
		assertTrue(item.matchesToken("Abc", true));
		assertFalse(item.matchesToken("123", true));
	}

	public void testSkippable()
	{
		assertFalse(item.skippable());
	}

}
