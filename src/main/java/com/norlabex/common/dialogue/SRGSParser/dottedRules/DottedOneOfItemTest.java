/*
 * Unit tests, run under jMock's MockObjectTestCase, for DottedOneOfItem, the parse-state wrapper
 * around a one-of grammar element whose alternatives are complex items. setUp builds a one-of with
 * a single alternative holding the text "hello" and wraps it. Most tests first call
 * matchesTokenAtFinalDot, matchesRulerefItemAtFinalDot or setNewSelection to fill the new
 * selection, then call advanceFinalDot, advanceFinalDotOverRuleRef or skipFinalItemWhereAllowed.
 * They read state from the returned copies. Equality, hashing, cloning, rendering and semantic tag
 * gathering are checked on the results.
 */
package com.norlabex.common.dialogue.SRGSParser.dottedRules;

import com.norlabex.common.dialogue.SRGSParser.grammar.ComplexItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.Grammar;
import com.norlabex.common.dialogue.SRGSParser.grammar.GrammarRule;
import com.norlabex.common.dialogue.SRGSParser.grammar.IGrammarRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.ISimpleRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.OneOfItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.RepeatBounds;
import com.norlabex.common.dialogue.SRGSParser.grammar.RulerefItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.TagItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.TextItem;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.ISemanticTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TextTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TextVarTag;

import java.util.ArrayList;
import java.util.List;

import org.jmock.Mock;
import org.jmock.cglib.MockObjectTestCase;

public class DottedOneOfItemTest extends MockObjectTestCase{

	/**
	 * Fixture rebuilt before every test; several tests replace these fields or shadow them with
	 * locals of the same name.
	 */
	private DottedOneOfItem dottedOneOfItem;
	private OneOfItem oneOfItem;
	/**
	 * Expected element of the selection: a separate dotted wrapper of the same complexItem,
	 * compared by equals, never by identity.
	 */
	private DottedComplexItem dottedComplexItem;
	private ComplexItem complexItem;
	
	@Override
	public void setUp(){
		TextItem textItem = new TextItem("hello");
		complexItem = createComplexItemFromItem(textItem);
		ArrayList<IGrammarRuleItem> items = new ArrayList<IGrammarRuleItem>();
		items.add(complexItem);
		oneOfItem = new OneOfItem(items);
		dottedOneOfItem = new DottedOneOfItem(oneOfItem);
		// The cast holds because the factory returns a DottedComplexItem when given a ComplexItem.
		dottedComplexItem = (DottedComplexItem) DottedRuleItemFactory.createDottedRuleItem(complexItem);
	}
	
	/**
	 * The selection holds one dotted alternative per child of the one-of, each equal to a freshly
	 * built wrapper of that child.
	 */
	public void testGetSelection(){
		List<IDottedRuleItem> selection = dottedOneOfItem.getSelection();
		assertEquals(1, selection.size());
		IDottedRuleItem item = selection.get(0);
		assertEquals(dottedComplexItem, item);
	}
	
	/**
	 * assertSame shows setSelection keeps the list it is given, so both items end up sharing one
	 * list instance.
	 */
	public void testSetSelection(){
		DottedOneOfItem newItem = new DottedOneOfItem(new OneOfItem());
		newItem.setSelection(dottedOneOfItem.getSelection());
		assertSame(newItem.getSelection(), dottedOneOfItem.getSelection());
	}
	
	public void testGetOccurrences(){
		assertEquals(0, dottedOneOfItem.getOccurrences());
	}
	
	public void testGetRuleItem(){
		assertSame(oneOfItem, dottedOneOfItem.getRuleItem());
	}
	
	/**
	 * The whole one-of counts as one step, so a single advance moves the dot from 0 to 1 and
	 * reaches the end; advanceDot and resetDot return items that the test reassigns.
	 */
	public void testAdvanceResetAndGetDotPosition(){
		assertEquals(0, dottedOneOfItem.getDotPosition());
		assertFalse(dottedOneOfItem.dotIsAtEnd());
		dottedOneOfItem = (DottedOneOfItem) dottedOneOfItem.advanceDot();
		assertEquals(1, dottedOneOfItem.getDotPosition());
		assertTrue(dottedOneOfItem.dotIsAtEnd());
		dottedOneOfItem = (DottedOneOfItem) dottedOneOfItem.resetDot();
		assertEquals(0, dottedOneOfItem.getDotPosition());
	}
	
	public void testEquals(){
		//Simple case
		assertEquals(dottedOneOfItem, dottedOneOfItem);
		DottedOneOfItem newItem = new DottedOneOfItem(oneOfItem);
		assertEquals(dottedOneOfItem, newItem);
		
		//Different complex Items
		OneOfItem oneOfItem = new OneOfItem();
		// The local oneOfItem declared above shadows the field, so this alternative holds "" while
		// the fixture's holds "hello", which must make the items unequal.
		TextItem textItem = new TextItem("");
		ComplexItem complexItem = createComplexItemFromItem(textItem);
		oneOfItem.addChild(complexItem);
		newItem = new DottedOneOfItem(oneOfItem);
		assertFalse(dottedOneOfItem.equals(newItem));
	}
	
	public void testEqualsDifferentSelections(){
		// The alternative holds "bye" twice, so after one matched "bye" its dot is inside it and
		// the advanced selection differs from the original one.
		ComplexItem complexChild = createComplexItemFromItem(new TextItem("bye"));
		complexChild.addChild(new TextItem("bye"));
		oneOfItem.addChild(complexChild);
		dottedOneOfItem = new DottedOneOfItem(oneOfItem);
		dottedOneOfItem.matchesTokenAtFinalDot("bye", true);
		DottedOneOfItem advance = (DottedOneOfItem) dottedOneOfItem.advanceFinalDot().get(0);
		assertFalse(advance.equals(dottedOneOfItem));
	}
	
	public void testHashCode(){
		DottedOneOfItem newItem = new DottedOneOfItem(oneOfItem);
		// Copying the current child makes the two items match in both rule item and current child,
		// so their hashes must agree.
		newItem.setCurrentChild(dottedOneOfItem.getCurrentChild());
		assertEquals(dottedOneOfItem.hashCode(), newItem.hashCode());
		
		// Here the expected difference comes only from the alternative's text, "" instead of
		// "hello".
		OneOfItem oneOfItem = new OneOfItem();
		TextItem textItem = new TextItem("");
		ComplexItem complexItem = createComplexItemFromItem(textItem);
		oneOfItem.addChild(complexItem);
		newItem = new DottedOneOfItem(oneOfItem);
		assertFalse(dottedOneOfItem.hashCode() == newItem.hashCode());
	}
	
	public void testHasCurrentChild(){
		// A freshly built item has no current child until setCurrentChild is called.
		assertFalse(dottedOneOfItem.hasCurrentChild());
	}
	
	/**
	 * The ruleref match puts the alternative in the new selection; advancing over the completed
	 * rule returns one item whose selected alternative has its dot at 1 and holds the very rule
	 * object passed in.
	 */
	public void testAdvanceFinalDotOverRuleref(){
		oneOfItem = new OneOfItem();
		ComplexItem complexRuleRef = createComplexItemFromItem(new RulerefItem("root", null, ""));
		oneOfItem.addChild(complexRuleRef);
		dottedOneOfItem = new DottedOneOfItem(oneOfItem);
		DottedRule rule = new DottedRule(new GrammarRule("a", null));
		dottedOneOfItem.matchesRulerefItemAtFinalDot("root", null);
		DottedOneOfItem item = (DottedOneOfItem) dottedOneOfItem.advanceFinalDotOverRuleRef(rule).get(0);
		assertEquals(1, item.getSelection().size());
		DottedComplexItem selected = (DottedComplexItem) item.getSelection().get(0);
		assertSame(complexRuleRef, selected.getRuleItem());
		assertEquals(1, selected.getDotPosition());
		assertSame(rule, selected.getCompletedRule());
	}
	
	public void testAdvanceFinalDotSimpleCase(){
		assertEquals(0, dottedOneOfItem.getDotPosition());
		assertFalse(dottedOneOfItem.dotIsAtEnd());
		// Copying the whole selection into the new selection stands in for a token match, so
		// advanceFinalDot has alternatives to move.
		dottedOneOfItem.setNewSelection(dottedOneOfItem.getSelection());//Need to do this because of the setup
		List<IDottedRuleItem> items = dottedOneOfItem.advanceFinalDot();
		dottedOneOfItem = (DottedOneOfItem) items.get(0);
		assertEquals(1, dottedOneOfItem.getDotPosition());
		assertTrue(dottedOneOfItem.dotIsAtEnd());
		dottedOneOfItem = (DottedOneOfItem) dottedOneOfItem.resetDot();
		assertEquals(0, dottedOneOfItem.getDotPosition());
	}
	
	/**
	 * With only "hello" in the alternative, one advance ends the one-of. Adding "there" to the
	 * same cItem changes the alternative that oneOfItem holds, so a new wrapper stays at position
	 * 0 after one advance.
	 */
	public void testAdvanceFinalDotNestedCase(){
		ComplexItem cItem = createComplexItemFromItem(new TextItem("hello"));
		OneOfItem oneOfItem = new OneOfItem();
		oneOfItem.addChild(cItem);
		DottedOneOfItem dottedItem = new DottedOneOfItem(oneOfItem);
		dottedItem.setNewSelection(dottedItem.getSelection());
		List<IDottedRuleItem> items = dottedItem.advanceFinalDot();
		dottedItem = (DottedOneOfItem) items.get(0);
		assertTrue(dottedItem.dotIsAtEnd());
		TextItem textItem = new TextItem("there");
		cItem.addChild(textItem);
		dottedItem = new DottedOneOfItem(oneOfItem);
		dottedItem.setNewSelection(dottedItem.getSelection());//Need to do this because of the setup
		items = dottedItem.advanceFinalDot();
		dottedItem = (DottedOneOfItem) items.get(0);
		assertFalse(dottedItem.dotIsAtEnd());
		assertEquals(0, dottedItem.getDotPosition());
	}
	
	public void testAdvanceFinalDotKeepsRepeatableAlternative(){
		// The bounds are set after setUp built the wrapper, and they still decide the outcome
		// here.
		complexItem.setBounds(new RepeatBounds(1, 2));
		dottedOneOfItem.matchesTokenAtFinalDot("hello", false);
		// After one "hello" the alternative may end or repeat, so both copies come back.
		List<IDottedRuleItem> items = dottedOneOfItem.advanceFinalDot();
		assertEquals(2, items.size());
		// The second returned copy is the one whose alternative may take another "hello", so its
		// dot is not at the end.
		assertFalse(items.get(1).dotIsAtEnd());
	}
	
	public void testClone(){
		DottedOneOfItem clone = (DottedOneOfItem) dottedOneOfItem.clone();
		assertEquals(dottedOneOfItem, clone);
		assertNotSame(dottedOneOfItem, clone);
		
		// The item is made its own current child through a clone, so the second clone must also
		// cover a nested current child and still compare equal.
		dottedOneOfItem.setCurrentChild((IDottedRuleItem) dottedOneOfItem.clone());
		clone = (DottedOneOfItem) dottedOneOfItem.clone();
		assertEquals(dottedOneOfItem, clone);
		assertNotSame(dottedOneOfItem, clone);
	}
	
	public void testToString(){
		// Rendering: each alternative is preceded by a dot, written as an item with its repeat
		// bounds, its children indented four spaces behind their own dot, and followed by "[0]".
		assertEquals("<oneof>.<item repeat=\"1-1\">\n" +
					 "    .hello</item>[0]</oneof>",
					 dottedOneOfItem.toString());
		
		// A null current child leaves the rendering unchanged.
		dottedOneOfItem.setCurrentChild(null); //make sure that nothing changes
		assertEquals("<oneof>.<item repeat=\"1-1\">\n" +
				 "    .hello</item>[0]</oneof>",
				 dottedOneOfItem.toString());
		
		// A plain ComplexItem gets the default "1-1" bounds; adding it to the fixture's one-of
		// yields two alternatives joined by "|".
		ComplexItem complexItem = new ComplexItem();
		complexItem.addChild(new TextItem("there"));
		oneOfItem.addChild(complexItem);
		dottedOneOfItem = new DottedOneOfItem(oneOfItem);
		
		assertEquals("<oneof>.<item repeat=\"1-1\">\n" +
		 	"    .hello</item>[0]|" +
		 	".<item repeat=\"1-1\">\n" +
		 	"    .there</item>[0]</oneof>",
		 	dottedOneOfItem.toString());
	}
	
	/**
	 * The boolean makes the match case-insensitive: "HellO" fails with false and leaves the new
	 * selection empty, then matches with true.
	 */
	public void testMatchesTokenAtFinalDot(){
		assertFalse(dottedOneOfItem.matchesTokenAtFinalDot("HellO", false));
		assertTrue(dottedOneOfItem.getNewSelection().isEmpty());
		assertTrue(dottedOneOfItem.matchesTokenAtFinalDot("hello", false));
		IDottedRuleItem selected = dottedOneOfItem.getNewSelection().get(0);
		assertEquals(dottedComplexItem, selected);
		assertTrue(dottedOneOfItem.matchesTokenAtFinalDot("HellO", true));
		selected = dottedOneOfItem.getNewSelection().get(0);
		assertEquals(dottedComplexItem, selected);
		
		TextItem textItem = new TextItem("Bye");
		ComplexItem complexItem = createComplexItemFromItem(textItem);
		// Built directly rather than through the factory; it still equals the selected
		// alternative.
		dottedComplexItem = new DottedComplexItem(complexItem);
		oneOfItem.addChild(complexItem);
		dottedOneOfItem = new DottedOneOfItem(oneOfItem);
				
		assertEquals(2, dottedOneOfItem.getSelection().size());
		// Of the two alternatives only "Bye" matches "bye", so the new selection holds exactly one
		// item.
		assertTrue(dottedOneOfItem.matchesTokenAtFinalDot("bye", true));
		assertEquals(1, dottedOneOfItem.getNewSelection().size());
		selected = dottedOneOfItem.getNewSelection().get(0);
		assertEquals(dottedComplexItem, selected);
	}

	/**
	 * Wraps one item in a new ComplexItem with default bounds, which render as "1-1".
	 */
	private ComplexItem createComplexItemFromItem(IGrammarRuleItem item) {
		ComplexItem complexItem = new ComplexItem();
		complexItem.addChild(item);
		return complexItem;
	}
	
	public void testAdvanceDotCompletesCantContinueOrRepeat(){
		// Advancing the dot of a one-of finishes it: it neither continues nor repeats.
		assertTrue(dottedOneOfItem.advanceDotCompletes());
		assertFalse(dottedOneOfItem.canContinueAfterAdvanceDot());
		assertFalse(dottedOneOfItem.canRepeatAfterAdvanceDot());
	}
	
	public void testMatchesRulerefItemAtFinalDot(){
		Grammar grammar = new Grammar();
		GrammarRule gRule = new GrammarRule("ruleref", grammar);
		gRule.addBodyItem(new TextItem("a"));
		oneOfItem.addChild(createComplexItemFromItem(new RulerefItem("ruleref", grammar, "")));
		dottedOneOfItem = new DottedOneOfItem(oneOfItem);
		// The ruleref is matched by rule name and grammar; the selected alternative equals a
		// freshly built one with the same ruleref.
		assertTrue(dottedOneOfItem.matchesRulerefItemAtFinalDot("ruleref", grammar));
		List<IDottedRuleItem>selection = dottedOneOfItem.getNewSelection();
		assertEquals(1, selection.size());
		DottedComplexItem selectedDottedItem = (DottedComplexItem) selection.get(0);
		assertTrue(createComplexItemFromItem(new RulerefItem("ruleref", grammar, "")).equals(selectedDottedItem.getRuleItem()));
	}
	
	public void testSkippable(){
		// With the default "1-1" bounds the one-of cannot be skipped.
		assertFalse(dottedOneOfItem.skippable());
		
	}

	public void testAllDotsAtStart(){
		assertTrue(dottedOneOfItem.allDotsAtStart());
		
		// Replacing the selection with an alternative whose dot has moved makes allDotsAtStart
		// false.
		List<IDottedRuleItem> selection = new ArrayList<IDottedRuleItem>();
		selection.add(dottedComplexItem.advanceDot());
		dottedOneOfItem.setSelection(selection);
		assertFalse(dottedOneOfItem.allDotsAtStart());
	}
	
	public void testSkipFinalItemWhereAllowed(){
		// A required alternative gives nothing to skip, so the list is empty.
		List<IDottedRuleItem> items = dottedOneOfItem.skipFinalItemWhereAllowed();
		assertTrue(items.isEmpty());
		// Bounds 0-1 make the alternative optional; skipping it must give the same dot position
		// and rule item as advanceDot, with an empty selection.
		complexItem.setBounds(new RepeatBounds(0, 1));
		oneOfItem = new OneOfItem();
		oneOfItem.addChild(complexItem);
		dottedOneOfItem = new DottedOneOfItem(oneOfItem);
		items = dottedOneOfItem.skipFinalItemWhereAllowed();
		assertEquals(1, items.size());
		DottedOneOfItem advance = (DottedOneOfItem) dottedOneOfItem.advanceDot();
		DottedOneOfItem item = (DottedOneOfItem) items.get(0);
		assertEquals(advance.getDotPosition(), item.getDotPosition());
		assertEquals(advance.getRuleItem(), item.getRuleItem());
		assertTrue(item.getSelection().isEmpty());
	}
	
	public void testSkipFinalItemWhereAllowedNested(){
		// The optional inner item is followed by "w" in the outer alternative. Skipping moves that
		// alternative's dot to 1, past the optional part, instead of ending the one-of.
		complexItem.setBounds(new RepeatBounds(0, 1));
		ComplexItem outerComplexItem = new ComplexItem();
		outerComplexItem.addChild(complexItem);
		outerComplexItem.addChild(new TextItem("w"));
		oneOfItem = new OneOfItem();
		oneOfItem.addChild(outerComplexItem);
		dottedOneOfItem = new DottedOneOfItem(oneOfItem);
		List<IDottedRuleItem> items = dottedOneOfItem.skipFinalItemWhereAllowed();
		assertEquals(1, items.size());
		DottedOneOfItem item = (DottedOneOfItem) items.get(0);
		List<IDottedRuleItem> selection = item.getSelection();
		assertEquals(1, selection.size());
		assertEquals(1, ((DottedComplexItem) selection.get(0)).getDotPosition());
	}
	
	public void testGetRulerefItemsAtFinalDot(){
		// Only alternatives with a ruleref at their dot contribute; "hello" adds none, and the
		// added alternative adds one equal to a freshly built ruleref.
		assertTrue(dottedOneOfItem.getRulerefItemsAtFinalDot().isEmpty());
		complexItem = new ComplexItem();
		complexItem.addChild(new RulerefItem("ruleref", null, ""));
		oneOfItem.addChild(complexItem);
		dottedOneOfItem = new DottedOneOfItem(oneOfItem);
		List<ISimpleRuleItem> items = dottedOneOfItem.getRulerefItemsAtFinalDot();
		assertEquals(1, items.size());
		assertEquals(new RulerefItem("ruleref", null, ""), items.get(0));
	}
	
	public void testGatherTags(){
		// gatherTags returns one tag list per selected alternative; the matched "hello" becomes a
		// TextVarTag.
		dottedOneOfItem.matchesTokenAtFinalDot("hello", true);
		DottedOneOfItem advance = (DottedOneOfItem) dottedOneOfItem.advanceFinalDot().get(0);
		List<List<ISemanticTag>> tagLists = advance.gatherTags(null);
		List<ISemanticTag> tags = tagLists.get(0);
		assertEquals(1, tags.size());
		assertEquals(new TextVarTag("hello"), tags.get(0));
	}
	
	public void testGatherTagsTwoTags(){
		// Two identical alternatives both match "hello", so two separate tag lists come back.
		oneOfItem = new OneOfItem();
		oneOfItem.addChild(createComplexItemFromItem(new TextItem("hello")));
		oneOfItem.addChild(createComplexItemFromItem(new TextItem("hello")));
		dottedOneOfItem = new DottedOneOfItem(oneOfItem);
		dottedOneOfItem.matchesTokenAtFinalDot("hello", true);
		DottedOneOfItem advance = (DottedOneOfItem) dottedOneOfItem.advanceFinalDot().get(0);
		List<List<ISemanticTag>> tagLists = advance.gatherTags(null);
		assertEquals(2, tagLists.size());
		List<ISemanticTag> tags = tagLists.get(0);
		assertEquals(1, tags.size());
		assertEquals(new TextVarTag("hello"), tags.get(0));
		tags = tagLists.get(1);
		assertEquals(1, tags.size());
		assertEquals(new TextVarTag("hello"), tags.get(0));
	}
	
	public void testGatherTagsPassingOnGrammar(){
		List<IDottedRuleItem> selection = new ArrayList<IDottedRuleItem>();
		Mock mockDottedComplexItem = mock(DottedComplexItem.class);
		// The child is stubbed as finished, and the mock fails the test unless gatherTags is
		// called on it exactly once with this grammar.
		mockDottedComplexItem.stubs().method("dotIsAtEnd").will(returnValue(true));
		Grammar grammar = new Grammar();
		mockDottedComplexItem.expects(once()).
							  method("gatherTags").
							  with(eq(grammar)).
							  will(returnValue(new ArrayList<ISemanticTag>()));
		selection.add((IDottedRuleItem) mockDottedComplexItem.proxy());
		dottedOneOfItem.setSelection(selection);
		dottedOneOfItem.gatherTags(grammar);	
	}
	
	public void testGatherTagsMultipleItems(){
		ComplexItem goodbyeItem = new ComplexItem();
		goodbyeItem.addChild(new TextItem("goodbye"));
		oneOfItem.addChild(goodbyeItem);
		dottedOneOfItem = new DottedOneOfItem(oneOfItem);
		// Only the "hello" alternative matches, so only its tags appear.
		dottedOneOfItem.matchesTokenAtFinalDot("hello", true);
		DottedOneOfItem advance = (DottedOneOfItem) dottedOneOfItem.advanceFinalDot().get(0);
		List<List<ISemanticTag>> tagLists = advance.gatherTags(null);
		assertEquals(1, tagLists.size());
		List<ISemanticTag> tags = tagLists.get(0);
		assertEquals(1, tags.size());
		assertEquals(new TextVarTag("hello"), tags.get(0));
		// The original, unadvanced item is reused; matching "goodbye" replaces its new selection,
		// so the next advance yields the "goodbye" tags.
		dottedOneOfItem.matchesTokenAtFinalDot("goodbye", true);
		advance = (DottedOneOfItem) dottedOneOfItem.advanceFinalDot().get(0);
		tagLists = advance.gatherTags(null);
		tags = tagLists.get(0);
		assertEquals(1, tags.size());
		assertEquals(new TextVarTag("goodbye"), tags.get(0));
	}
	
	public void testGatherTagsDialogueTag(){
		ComplexItem complex = new ComplexItem();
		complex.addChild(new TextItem("john"));
		// The tag item follows "john" in the same alternative, so after "john" the dot sits on the
		// tag.
		complex.addChild(new TagItem("out='hello';"));
		OneOfItem oneOf = new OneOfItem();
		oneOf.addChild(complex);
		DottedOneOfItem dottedOneOf = new DottedOneOfItem(oneOf);
		dottedOneOf.matchesTokenAtFinalDot("john", true);
		DottedOneOfItem advance = (DottedOneOfItem) dottedOneOf.advanceFinalDot().get(0);
		// Skipping the tag finishes the alternative and gives one complete item; a second "john"
		// cannot match at the tag.
		List<IDottedRuleItem> items = advance.skipFinalItemWhereAllowed();
		assertFalse(advance.matchesTokenAtFinalDot("john", true));
		assertEquals(1, items.size());
		DottedOneOfItem complete = (DottedOneOfItem) items.get(0);
		List<List<ISemanticTag>> tagLists = complete.gatherTags(null);
		assertEquals(1, tagLists.size());
		List<ISemanticTag> tags = tagLists.get(0);
		assertEquals(2, tags.size());
		// Tags come out in grammar order: the matched text first, then the tag's script text.
		assertEquals(new TextVarTag("john"), tags.get(0));
		assertEquals(new TextTag("out='hello';"), tags.get(1));
	}

	public void testGatherTagsMultipleItemsABAC() {
		ComplexItem abItem = new ComplexItem();
		abItem.addChild(new TextItem("a"));
		abItem.addChild(new TextItem("b"));
		ComplexItem acItem = new ComplexItem();
		acItem.addChild(new TextItem("a"));
		acItem.addChild(new TextItem("c"));
		oneOfItem = new OneOfItem();
		oneOfItem.addChild(abItem);
		oneOfItem.addChild(acItem);
		dottedOneOfItem = new DottedOneOfItem(oneOfItem);
		// Both alternatives start with "a" and stay selected after it; the second token keeps only
		// the alternative that matches it.
		dottedOneOfItem.matchesTokenAtFinalDot("a", true);
		dottedOneOfItem = (DottedOneOfItem) dottedOneOfItem.advanceFinalDot().get(0);
		dottedOneOfItem.matchesTokenAtFinalDot("b", true);
		DottedOneOfItem advance = (DottedOneOfItem) dottedOneOfItem.advanceFinalDot().get(0);
		List<List<ISemanticTag>> tagLists = advance.gatherTags(null);
		// One tag list remains, holding both matched words in order.
		assertEquals(1, tagLists.size());
		List<ISemanticTag> tags = tagLists.get(0);
		assertEquals(2, tags.size());
		assertEquals(new TextVarTag("a"), tags.get(0));
		assertEquals(new TextVarTag("b"), tags.get(1));
		
		// A new wrapper over the same grammar repeats the run with "c" to reach the other
		// alternative.
		dottedOneOfItem = new DottedOneOfItem(oneOfItem);
		dottedOneOfItem.matchesTokenAtFinalDot("a", true);
		dottedOneOfItem = (DottedOneOfItem) dottedOneOfItem.advanceFinalDot().get(0);
		dottedOneOfItem.matchesTokenAtFinalDot("c", true);
		advance = (DottedOneOfItem) dottedOneOfItem.advanceFinalDot().get(0);
		tagLists = advance.gatherTags(null);
		tags = tagLists.get(0);
		assertEquals(2, tags.size());
		assertEquals(new TextVarTag("a"), tags.get(0));
		assertEquals(new TextVarTag("c"), tags.get(1));
	}
}
