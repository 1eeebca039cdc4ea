/*
 * Tests RulerefItem on jMock's cglib-based MockObjectTestCase, which can mock the Grammar class
 * itself. setUp builds an item with no grammar, which is enough for the text, URI, equality and
 * XML checks. The expansion tests build their own items, because getExpansions reads the grammar
 * and a static cache keyed by it.
 */
package com.norlabex.common.dialogue.SRGSParser.grammar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.jmock.Mock;
import org.jmock.cglib.MockObjectTestCase;

public class RulerefItemTest extends MockObjectTestCase
{
	private RulerefItem testItem;

	protected void setUp() throws Exception
	{
		super.setUp();
		// A null grammar is enough here, since only getExpansions reads it; testGetSetGrammar also
		// expects this null.
		testItem = new RulerefItem("ruleref",null,"uri");
	}

	public void testRulerefItem()
	{
		assertEquals("ruleref", testItem.getText());
		assertEquals("uri", testItem.getGrammarURI());
	}

	public void testSetText()
	{
		testItem.setText("ruleref2");
		assertEquals("ruleref2", testItem.getText());
	}

	public void testEqualsIGrammarRuleItem()
	{
		RulerefItem item = new RulerefItem("ruleref",null,"uri");
		assertTrue(item.equals(testItem));
		assertTrue(item.hashCode() == testItem.hashCode());

		assertFalse(item.equals(new RulerefItem("bob",null,"uri")));
		// hashCode adds the hash of the ref text to a constant, so "fred" and "ruleref" give
		// different values.
		assertFalse(item.hashCode() == new RulerefItem("fred",null,"uri")
				.hashCode());
	}

	public void testGetChildren()
	{
		assertNull(testItem.getChildren());
	}

	public void testReplaceSymbol()
	{
		testItem.replaceSymbol("ruleref", "foo");
		assertEquals("foo", testItem.getText());
	}

	public void testToString()
	{
		// toString joins the grammar URI and the ref with '#', so "uri" and "ruleref" give
		// uri#ruleref.
		assertEquals("<ruleref uri=\"uri#ruleref\" />", testItem.toString());
	}

	public void testGetItemType()
	{
		assertEquals("Ruleref", testItem.getItemType());
	}

	public void testHasChildren()
	{
		assertFalse(testItem.hasChildren());
	}

	public void testClone()
	{
		RulerefItem clone = testItem.clone();
		assertNotSame(clone, testItem);
		assertTrue(clone.equals(testItem));
	}

	public void testGetExpansions()
	{
		setUpForExpansions();
		Set<String> expansions = testItem.getExpansions();
		assertTrue(expansions.contains("hello"));
	}

	public void testGetExpansionsOfSameRefInTwoGrammars()
	{
		Grammar first = new Grammar("<grammar root=\"a\"><rule id=\"a\">hello</rule></grammar>");
		Grammar second = new Grammar("<grammar root=\"a\"><rule id=\"a\">goodbye</rule></grammar>");
		// The cache is looked up first by grammar and then by ref, so the second grammar computes
		// its own set for "#a" rather than reusing the first one's.
		assertTrue(new RulerefItem("#a", first, "").getExpansions().contains("hello"));
		// The rule of the same name in another grammar has its own expansions.
		assertTrue(new RulerefItem("#a", second, "").getExpansions().contains("goodbye"));
	}

	private void setUpForExpansions()
	{
		GrammarRule rule = new GrammarRule("root",new Grammar());
		rule.addBodyItem(new TextItem("hello"));
		List<GrammarRule> rules = new ArrayList<GrammarRule>();
		rules.add(rule);
		Mock mockGrammar = mock(Grammar.class);
		// once() fails the test on a second call to getRulesWithHead; the new proxy is a fresh
		// cache key, so this first call must reach the mock.
		mockGrammar.expects(once()).method("getRulesWithHead").with(eq("root"))
				.will(returnValue(rules));
		testItem = new RulerefItem("root", //
				(Grammar) mockGrammar.proxy(),"uri");
	}

	public void testGetSetGrammar()
	{
		assertNull(testItem.getGrammar());
		Grammar gram = new Grammar("<grammar root=\"\"></grammar>");
		testItem.setGrammar(gram);
		assertSame(gram, testItem.getGrammar());
	}

	/**
	 * Rulerefs do not represent tokens, so will never match
	 *
	 */
	public void testMatchesToken()
	{
		assertFalse(testItem.matchesToken("hello", false));
		assertFalse(testItem.matchesToken("ruleref", false));
	}

	public void testSkippable()
	{
		assertFalse(testItem.skippable());
	}

}
