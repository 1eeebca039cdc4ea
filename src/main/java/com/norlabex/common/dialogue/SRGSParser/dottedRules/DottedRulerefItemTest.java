/*
 * JUnit 3 tests that pin down DottedRulerefItem: it gathers no tags, matches a reference only
 * within its own Grammar instance and regardless of case, and clones to a distinct but equal
 * object.
 */
package com.norlabex.common.dialogue.SRGSParser.dottedRules;

import com.norlabex.common.dialogue.SRGSParser.grammar.Grammar;
import com.norlabex.common.dialogue.SRGSParser.grammar.RulerefItem;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.ISemanticTag;

import java.util.List;

import junit.framework.TestCase;

public class DottedRulerefItemTest extends TestCase {
	private RulerefItem item;
	private DottedRulerefItem dottedRulerefItem;
	private Grammar grammar;

	public void setUp() {
		grammar = new Grammar();
		item = new RulerefItem("root", grammar, "");
		dottedRulerefItem = new DottedRulerefItem(item);
	}

	public void testGatherTags() {
		List<List<ISemanticTag>> tags = dottedRulerefItem.gatherTags(null);
		assertTrue(tags.isEmpty());
	}

	public void testMatchesRulerefItemAtFinalDot() {
		assertTrue(dottedRulerefItem.matchesRulerefItemAtFinalDot("root", grammar));
		// A fresh Grammar is a different instance, so the identity check fails even though the
		// name matches.
		assertFalse(dottedRulerefItem.matchesRulerefItemAtFinalDot("root", new Grammar()));
		assertTrue(dottedRulerefItem.matchesRulerefItemAtFinalDot("rOot", grammar));
		assertFalse(dottedRulerefItem.matchesRulerefItemAtFinalDot("burp", grammar));
	}

	public void testClone() {
		DottedRulerefItem clone = dottedRulerefItem.clone();
		assertNotSame(clone, dottedRulerefItem);
		// Equality comes from the inherited equals, which compares dot position and wrapped item.
		assertEquals(clone, dottedRulerefItem);
	}

}
