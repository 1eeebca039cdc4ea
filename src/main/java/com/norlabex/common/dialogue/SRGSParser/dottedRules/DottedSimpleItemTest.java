/*
 * JUnit 3 tests for DottedSimpleItem over four fixtures built in setUp: a text item, a regex item,
 * a tag item and a rule reference, each wrapped with the dot at 0. They check that advancing
 * returns new items and leaves the original untouched. They also check that only tag items are
 * skipped at the final dot, that only rule references are reported as references, and that a token
 * stored by matchesTokenAtFinalDot is what gatherTags later turns into a TextVarTag.
 */
package com.norlabex.common.dialogue.SRGSParser.dottedRules;

import com.norlabex.common.dialogue.SRGSParser.grammar.IGrammarRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.ISimpleRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.RegexItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.RulerefItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.TagItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.TextItem;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.ISemanticTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TextTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TextVarTag;

import java.util.List;

import junit.framework.TestCase;

public class DottedSimpleItemTest extends TestCase {
	private IGrammarRuleItem simpleItem;
	private DottedSimpleItem dottedRulerefItem;
	private DottedSimpleItem dottedTextItem;
	private DottedSimpleItem dottedRegexItem;
	private DottedSimpleItem dottedTagItem;
	private RegexItem regexItem;
	private TagItem tagItem;


	@Override
	public void setUp() {
		// The reference is wrapped in a plain DottedSimpleItem with a null grammar, so it
		// exercises only the base class's type checks, not DottedRulerefItem's matching.
		dottedRulerefItem = new DottedSimpleItem(new RulerefItem("a",null,""));
		simpleItem = new TextItem ("hello");
		regexItem = new RegexItem("foo");
		dottedRegexItem = new DottedSimpleItem(regexItem);
		dottedTextItem = new DottedSimpleItem((ISimpleRuleItem)simpleItem);
		tagItem = new TagItem("a=3;");
		dottedTagItem = new DottedSimpleItem(tagItem);
	}
	
	public void testGetRuleItem() {
		// assertSame shows the dotted item keeps the very instance it was given.
		assertSame(simpleItem, dottedTextItem.getRuleItem());
	}
	
	public void testGetRuleItemRegex() {
		assertSame(regexItem, dottedRegexItem.getRuleItem());
	}
	
	public void testGetRuleItemTag() {
		assertSame(tagItem, dottedTagItem.getRuleItem());
	}
	
	public void testGetDotPosition() {
		assertEquals(0, dottedTextItem.getDotPosition());
	}
	
	public void testGetOccurrences() {
		assertEquals(0, dottedTextItem.getOccurrences());
		//can't set occurrences in this class
		dottedTextItem.setOccurrences(3);
		assertEquals(0, dottedTextItem.getOccurrences());
	}
	
	public void testAdvanceDot() {
		IDottedRuleItem newItem = dottedTextItem.advanceDot();
		// The dot moves from 0 to 1, which is the end for a simple item.
		assertEquals(1, newItem.getDotPosition());
		assertTrue(newItem.dotIsAtEnd());
		
		//check to make sure that text item didn't change when new one is created.
		assertFalse(dottedTextItem.dotIsAtEnd());
		assertEquals(0, dottedTextItem.getDotPosition());
	}

	public void testAdvanceFinalDot() {
		// advanceFinalDot wraps the same single advance in a one-element list.
		List<IDottedRuleItem> items = dottedTextItem.advanceFinalDot();
		IDottedRuleItem newItem = items.get(0);
		assertEquals(1, newItem.getDotPosition());
		assertTrue(newItem.dotIsAtEnd());
		
		assertFalse(dottedTextItem.dotIsAtEnd());
		assertEquals(0, dottedTextItem.getDotPosition());
	}
	
	public void testResetDot() {
		IDottedRuleItem newItem = dottedTextItem.advanceDot();
		// Resetting the advanced copy gives a fresh item back at dot 0 with no occurrences.
		IDottedRuleItem resetItem = newItem.resetDot();
		assertEquals(0, resetItem.getDotPosition());
		assertEquals(0, resetItem.getOccurrences());
		assertFalse(resetItem.dotIsAtEnd());
	}
	
	public void testEquals() {
		assertEquals(dottedTextItem, dottedTextItem);
		
		DottedSimpleItem newItem = new DottedSimpleItem(new TextItem("hello"));
		// Separate wrappers around equal text items compare equal, since equals looks at dot and
		// wrapped item, not identity; a change in case makes the wrapped items differ.
		assertEquals(dottedTextItem, newItem);
		
		newItem = new DottedSimpleItem(new TextItem("Hello"));
		assertFalse(dottedTextItem.equals(newItem));
	}
	
	public void testHashCode() {
		DottedSimpleItem newItem = new DottedSimpleItem(new TextItem("hello"));
		assertEquals(dottedTextItem.hashCode(), newItem.hashCode());
		
		newItem = new DottedSimpleItem(new TextItem("Hello"));
		// This assumes the differing items also hash differently, which the hashCode contract does
		// not require; a collision would fail the test even though equals still works.
		assertFalse(dottedTextItem.hashCode() == newItem.hashCode());
	}
	
	public void testHasChild(){
		assertFalse(dottedTextItem.hasCurrentChild());
	}
	public void testClone() throws CloneNotSupportedException {
		// Object.clone gives a new object that still equals the original.
		DottedSimpleItem sItem = dottedTextItem.clone();
		assertEquals(dottedTextItem, sItem);
		assertNotSame(dottedTextItem, sItem);
	}
	
	public void testToString(){
		assertEquals("hello", dottedTextItem.toString());
		// The expected strings come from each wrapped item's own toString, since DottedSimpleItem
		// delegates.
		assertEquals("<regex value=\"foo\" />", dottedRegexItem.toString());
		assertEquals("<dialoguetag>a=3;</dialoguetag>", dottedTagItem.toString());
	}
	
	public void testAdvanceDotCompletes(){
		// Every simple item completes in one advance, and none can continue or repeat afterwards,
		// whatever its kind.
		assertTrue(dottedTextItem.advanceDotCompletes());
		assertTrue(dottedTagItem.advanceDotCompletes());
		assertTrue(dottedRegexItem.advanceDotCompletes());
	}
	
	public void testCanContinueAfterAdvanceDot(){
		assertFalse(dottedTextItem.canContinueAfterAdvanceDot());
		assertFalse(dottedTagItem.canContinueAfterAdvanceDot());
		assertFalse(dottedRegexItem.canContinueAfterAdvanceDot());
	}
	
	public void testCanRepeatAfterAdvanceDot(){
		assertFalse(dottedTextItem.canRepeatAfterAdvanceDot());
		assertFalse(dottedTagItem.canRepeatAfterAdvanceDot());
		assertFalse(dottedRegexItem.canRepeatAfterAdvanceDot());
	}
	
	public void testSkippable(){
		assertFalse(dottedTextItem.skippable());
		assertFalse(dottedTagItem.skippable());
		assertFalse(dottedRegexItem.skippable());
		// All four kinds report not skippable, including the tag item, which
		// skipFinalItemWhereAllowed still skips.
		assertFalse(dottedRulerefItem.skippable());
	}
	
	/**
	 *skipFinalItemWhereAllowed() should only return a DottedSimpleItem with a
	 *TagItem rule item, else should return an empty list.
	 * 
	 */
	public void testSkipFinalItemWhereAllowed(){
		assertTrue(dottedTextItem.skipFinalItemWhereAllowed().isEmpty());
		assertTrue(dottedRegexItem.skipFinalItemWhereAllowed().isEmpty());
		assertTrue(dottedRulerefItem.skipFinalItemWhereAllowed().isEmpty());
		List<IDottedRuleItem> tagList = dottedTagItem.skipFinalItemWhereAllowed();
		assertEquals(1, tagList.size());
		
		DottedSimpleItem skippedItem = (DottedSimpleItem) tagList.get(0);
		// The skipped tag item comes back one dot further on, wrapping the same rule item.
		assertEquals(dottedTagItem.getDotPosition()+1, skippedItem.getDotPosition());
		assertEquals(dottedTagItem.getRuleItem(), skippedItem.getRuleItem());
	}
	
	public void testAllDotsAtStart(){
		assertTrue(dottedTextItem.allDotsAtStart());
		assertTrue(dottedRegexItem.allDotsAtStart());
		assertTrue(dottedTagItem.allDotsAtStart());
		// Every fixture starts with its dot at 0.
		assertTrue(dottedRulerefItem.allDotsAtStart());
	}
	
	/*
	 * Only dottedRulerefItem should return a list with its ruleItem in it. All
	 * others should return empty list.
	 */
	public void testGetRulerefItemsAtFinalDot(){
		assertTrue(dottedTextItem.getRulerefItemsAtFinalDot().isEmpty());
		assertTrue(dottedRegexItem.getRulerefItemsAtFinalDot().isEmpty());
		assertTrue(dottedTagItem.getRulerefItemsAtFinalDot().isEmpty());

		List<ISimpleRuleItem> rulerefItems = dottedRulerefItem.getRulerefItemsAtFinalDot();
		assertEquals(1, rulerefItems.size());
		assertEquals(dottedRulerefItem.getRuleItem(), rulerefItems.get(0));
	}
	
	public void testMatchesTokenAtFinalDot(){
		//only DottedTextItem and dottedRegexItem should return true with a matching token.
		//and should save the matchedToken in a private member.
		assertTrue(dottedTextItem.matchesTokenAtFinalDot("hellO", true));
		assertEquals("hellO", dottedTextItem.getMatchedToken());
		// A failed case-sensitive attempt clears the token saved by the previous successful call,
		// so the stored value tracks only the latest attempt.
		assertFalse(dottedTextItem.matchesTokenAtFinalDot("hellO", false));
		assertNull(dottedTextItem.getMatchedToken());
		
		assertTrue(dottedRegexItem.matchesTokenAtFinalDot("fOo", true));
		assertEquals("fOo", dottedRegexItem.getMatchedToken());
		
		// The test expects rule reference and tag items to reject a token even when it equals
		// their own text.
		assertFalse(dottedRulerefItem.matchesTokenAtFinalDot("a", true));
		assertNull(dottedRulerefItem.getMatchedToken());
		
		assertFalse(dottedTagItem.matchesTokenAtFinalDot("a=3;", true));
		assertNull(dottedTagItem.getMatchedToken());
		
	}
	
	public void testMatchesRulerefSymbolAtFinalDot(){
		// The base class never matches a rule reference, whatever symbol and grammar are passed.
		assertFalse(dottedRulerefItem.matchesRulerefItemAtFinalDot("a", null));
	}
	
	/*
	 * Should only return a list of TextVarTags once a token has been matched
	 */
	public void testGatherTags(){
		// Before any match a text item gathers nothing; after matching Hello the result is one
		// list holding one TextVarTag with the token as given.
		assertTrue(dottedTextItem.gatherTags(null).isEmpty());
		dottedTextItem.matchesTokenAtFinalDot("Hello",true);
		List<List<ISemanticTag>> tagLists = dottedTextItem.gatherTags(null);
		assertEquals(1, tagLists.size());
		List<ISemanticTag> tags = tagLists.get(0);
		assertEquals(1,tags.size());
		assertEquals(new TextVarTag("Hello"), tags.get(0));
	}
	
	public void testGatherTagsTagItem() {
		// A tag item yields its text as a TextTag without any token match.
		List<List<ISemanticTag>> tagLists = dottedTagItem.gatherTags(null);
		assertEquals(1, tagLists.size());
		List<ISemanticTag> tags = tagLists.get(0);
		assertEquals(1,tags.size());
		assertEquals(new TextTag("a=3;"), tags.get(0));
	}
}
