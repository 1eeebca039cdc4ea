package com.norlabex.common.dialogue.SRGSParser;

import FESI.jslib.JSException;

import com.norlabex.common.dialogue.SRGSParser.dottedRules.DottedRule;
import com.norlabex.common.dialogue.SRGSParser.grammar.ComplexItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.Grammar;
import com.norlabex.common.dialogue.SRGSParser.grammar.GrammarRule;
import com.norlabex.common.dialogue.SRGSParser.grammar.RulerefItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.TagItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.TextItem;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.GlobalTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.ISemanticTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TagListEvaluator;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TextTag;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import junit.framework.TestCase;

/**
 * Tests ChartState over the rule RULE -> det(the) noun(man) verb(sleeps), with a state spanning
 * 0..3 and the dot at the start.
 */
public class ChartStateTest extends TestCase {

	private int stateStart=0;
	
	private int stateEnd=3;
	
	private String ruleHead = "RULE";

	private ChartState testChartState = null;
	
	private	DottedRule dottedRule = null;
	
	private GrammarRule grammarRule = null;
	
	private Vector<GlobalTag> initialTags = null;
		
	private String[] words = {"the","man","sleeps"};
		
	private String[] POSTags = {"det","noun","verb"};
	
    private Vector<ISemanticTag> newTags;

    private ChartState chartState;

	@Override
	protected void setUp() throws Exception {
		super.setUp();

		initialTags = new Vector<GlobalTag>();
		// This global tag is only read by testEqualsChartStateTagsDifferent, which copies it into
		// a tag list that never reaches a ChartState.
		initialTags.add(new GlobalTag("var x=1;"));
		
		grammarRule = new GrammarRule (ruleHead, new Grammar());
		
		// mock the grammar rule
		for (int i=0;i<3;i++) {
			TextItem text = new TextItem(words[i]);
			// Each word sits inside a complex item carrying its POS tag, so the state at the start
			// reports "det" from nextPOSTag and "the" from nextItem.
			ComplexItem item = new ComplexItem(new Vector(), POSTags[i]);
			item.getChildren().add(text);
			grammarRule.addBodyItem(item);
		}
			
		/* We need a dotted rule with a grammar rule that has 
		 * a body full of text items.
		 * The dotted rule is at the start.
		 */
		dottedRule = new DottedRule(grammarRule);
		
		// With start 0 and end 3, testGetLength expects 3 and testCreateOffsetState expects 3..6.
		testChartState = new ChartState(dottedRule, stateStart, stateEnd);
	}
	
	/**
	 * This only prints the elapsed time for building the states and asserts nothing, so it cannot
	 * fail on speed.
	 */
	public void testChartStateTiming() {
		long st = System.currentTimeMillis();
		int num = 4431;
		for (int i=0;i<num;i++) {
			new ChartState(dottedRule, stateStart, stateEnd);
		}
		long et = System.currentTimeMillis();
		System.out.println("Creating " + num + "chartstates took: " + (et-st)/1000.0 + "seconds");
	}
	
	/*
	 * Test method for 'com.norlabex.common.dialogue.SRGSParser.ChartState.ChartState(DottedRule, int, int)'
	 */
	public void testChartState() {
		// The constructor keeps any start and end as given, even a span that does not match the
		// three-word rule.
		int start = 1234567;
		int end = 7654321;
		ChartState chartState = new ChartState(dottedRule, start, end);
		assertEquals(start,chartState.getStart());
		assertEquals(end,chartState.getEnd());
		assertEquals(dottedRule,chartState.getDottedRule());
	}

	/*
	 * Test method for 'com.norlabex.common.dialogue.SRGSParser.ChartState.complete()'
	 */
	public void testComplete() {
		
		
		assertFalse(testChartState.complete());
		
		
		// moving the dot until the end
		DottedRule dRule = testChartState.getDottedRule();
		// Each advance returns a list; taking element 0 three times moves the dot past all three
		// complex items, which makes the state complete.
		dRule = dRule.advanceFinalDot().get(0);
		dRule = dRule.advanceFinalDot().get(0);
		dRule = dRule.advanceFinalDot().get(0);
		ChartState chartState = new ChartState(dRule, 0, 3);

		assertTrue(chartState.complete());
		
		
		
	}
	
	/**
	 * The tag is added after setUp built dottedRule. The test relies on the dotted rule seeing
	 * body items added to its rule later.
	 */
	public void testNotCompleteWhenTagsOnlyToEnd() {
		grammarRule.addBodyItem(new TagItem("var x = 3;"));
	
		
		// Advance the dot until only the tag is left
		DottedRule dRule = testChartState.getDottedRule();
		dRule = dRule.advanceFinalDot().get(0);
		dRule = dRule.advanceFinalDot().get(0);
		// The dot now stands before the trailing tag, and complete() must still be false, so a
		// pending tag item blocks completion.
		dRule = dRule.advanceFinalDot().get(0);
		// a state corresponding to the tag item
		ChartState chartState = new ChartState(dRule, 0, 3);
		// this state does not have the tag
		
		assertFalse(chartState.complete());
	}

	/*
	 * Test method for 'com.norlabex.common.dialogue.SRGSParser.ChartState.nextItem()'
	 */
	public void testNextItem() {
		// The next item is the text inside the first complex item, not the complex item itself.
		String nextItem = testChartState.nextItem().getText();		
		assertEquals(words[0],nextItem);
	}
	
	public void testNextItemType() {	
		String nextItemType = testChartState.nextItemType();		
		assertNotNull(nextItemType);
		assertEquals("Text",nextItemType);
	}

	public void testNextPOSTag() {
		String nextPOSTag = testChartState.nextPOSTag();		
		assertNotNull(nextPOSTag);
		assertEquals(POSTags[0],nextPOSTag);
		
	
		
		// With a null grammar and a bare text item there is no POS tag, and nextPOSTag must return
		// "" rather than null.
		grammarRule = new GrammarRule ("ROOT", null);
		
		// the words are not added as complex items
		grammarRule.addBodyItem(new TextItem("password"));
		
		ChartState state = new ChartState(new DottedRule(grammarRule), 0, 0);
		
		assertEquals("", state.nextPOSTag());

		
		

	}
	

	/*
	 * Test method for 'com.norlabex.common.dialogue.SRGSParser.ChartState.getDottedRule()'
	 */
	public void testGetDottedRule() {
		DottedRule returnedRule = testChartState.getDottedRule();
		assertNotNull(returnedRule);
		assertEquals(dottedRule, returnedRule);
	}

	/*
	 * Test method for 'com.norlabex.common.dialogue.SRGSParser.ChartState.getStart()'
	 */
	public void testGetStart() {
		int returnedStart = testChartState.getStart();
		assertEquals(stateStart,returnedStart);
	}
	
	/*
	 * Test method for 'com.norlabex.common.dialogue.SRGSParser.ChartState.getEnd()'
	 */
	public void testGetEnd() {
		int returnedEnd = testChartState.getEnd();
		assertEquals(stateEnd,returnedEnd);
	}
	
	/*
	 * Test method for 'com.norlabex.common.dialogue.SRGSParser.ChartState.getRuleHead()'
	 */
	public void testGetRuleHead() {
		String returnedRuleHead = testChartState.getRuleHead();
		assertNotNull(returnedRuleHead);
		assertEquals(ruleHead,returnedRuleHead);
	}
	
	public void testGetLength() {
		// Length is end minus start: 3 - 0 = 3.
		int length = stateEnd-stateStart;
		int returnedLength = testChartState.getLength();
		assertEquals(length,returnedLength);
	}
	
	/*
	 * Test method for 'com.norlabex.common.dialogue.SRGSParser.ChartState.equals(Object)'
	 */
	public void testEqualsNull() {
		// a null chart state
		assertFalse(testChartState.equals(null));
		
		// testing for an object
		assertFalse(testChartState.equals("sdfgsdg"));
	}

	public void testEqualsChartStateAllSame() {

		
		// reflexivity
		assertTrue(testChartState.equals(testChartState));
		
		// all the same except for location of the state
		chartState = new ChartState(dottedRule, stateStart, stateEnd);
		assertTrue(testChartState.equals(chartState));
		assertEquals(testChartState,chartState);
	}
	
	public void testEqualsChartStateTagsEqual() {
		// two tag with same number of children
        newTags = new Vector<ISemanticTag>();
        newTags.add(new GlobalTag("var x=1;"));
		chartState = new ChartState(dottedRule, stateStart, stateEnd);
		assertTrue(testChartState.equals(chartState));
	}
	
	public void testEqualsChartStateStartDifferent() {
		
		// Only the start differs (-1 against 0), which is enough to make the states unequal.
		chartState = new ChartState(dottedRule, -1, stateEnd);
		assertFalse(testChartState.equals(chartState));
	}
	
	public void testEqualsChartStateEndDifferent() {
		
		chartState = new ChartState(dottedRule, stateStart, -1);
		assertFalse(testChartState.equals(chartState));
	}
	
	public void testEqualsChartStateDottedRuleDifferent() {
		DottedRule mockDottedRule = new DottedRule(grammarRule);
		// This has the same grammar rule and span as setUp but the dot is one step on, so the
		// states must differ.
		mockDottedRule = mockDottedRule.advanceFinalDot().get(0);
		chartState = new ChartState(mockDottedRule, stateStart, stateEnd);
		
		assertFalse(testChartState.equals(chartState));
	}
	
	public void testEqualsChartStateTagsDifferent() {
		// the tags are not part of the state, so the states stay equal
		newTags = new Vector<ISemanticTag>();
		newTags.addAll(initialTags);
		newTags.add(new TextTag("a = 78;"));
		chartState = new ChartState(dottedRule, stateStart, stateEnd);
		assertTrue(testChartState.equals(chartState));
		// Equal states must also give equal hash codes, or hashed collections of states would hold
		// duplicates.
		assertTrue(testChartState.hashCode() == chartState.hashCode());
		
		newTags.remove(0);
		chartState = new ChartState(dottedRule, stateStart, stateEnd);
		assertTrue(testChartState.equals(chartState));
	}
	
	// This test is to ensure that the state is != to another state who's dotted rule
	// has the same rule, but the dot is different.
	public void testEqualsChartStateDotDifferent() {
		
		
		/* Create a rule whose body is a complex item holding
		 * nested complex items, a ruleref to #foo and two tags
		 */
		
		grammarRule = new GrammarRule (ruleHead, null);
		ComplexItem topItem = new ComplexItem ();
		ComplexItem item = new ComplexItem ();
		item.getChildren().add(new ComplexItem());
		item.getChildren().add(new TagItem("cue='hello';"));
		topItem.getChildren().add(item);
		topItem.getChildren().add(new ComplexItem());
		item = new ComplexItem();
		item.getChildren().add(new RulerefItem("foo",null,""));
		item.getChildren().add(new TagItem("value='tag';"));
		topItem.getChildren().add(item);
		topItem.getChildren().add(new ComplexItem());
		grammarRule.addBodyItem(topItem);
		
		// The span is 0..0, so only the dot position can tell the two states apart in this test.
		testChartState = new ChartState(new DottedRule(grammarRule), 0, 0);
		
		assertEquals(testChartState, testChartState);
		
		DottedRule dRule = testChartState.getDottedRule();
		List<DottedRule> rules = dRule.advanceFinalDot();
		// The first advance moves the dot into the nested items, and equality must see that
		// change.
		assertFalse(testChartState.equals(new ChartState(rules.get(0),0,0)));

	}

	
	public void testHashCode() throws Exception {
		
		// reflexivity
		assertEquals(testChartState.hashCode(), testChartState.hashCode());
		
		// two equal objects
		ChartState anotherState = new ChartState(dottedRule, stateStart, stateEnd);
		
		assertEquals(testChartState.hashCode(),anotherState.hashCode());
		
		// the start is different
		anotherState = new ChartState(dottedRule, -1, stateEnd);
		
		// Equal hashes here would still be legal for equals, but the test asks that start and end
		// both feed into the hash.
		assertFalse(testChartState.hashCode() == anotherState.hashCode());
		
		// the end is different
		anotherState = new ChartState(dottedRule, stateStart, -1);
		
		assertFalse(testChartState.hashCode() == anotherState.hashCode());
		
	}
	
	/*
	 * Test method for 'com.norlabex.common.dialogue.SRGSParser.ChartState.createOffsetState(int)'
	 */
	public void testCreateOffsetState() {
		// The offset moves both ends: 0..3 becomes 3..6, and the dotted rule is kept.
		ChartState offsetState = testChartState.createOffsetState(3);
		assertEquals(stateStart+3,offsetState.getStart());
		assertEquals(stateEnd+3,offsetState.getEnd());
		assertEquals(testChartState.getDottedRule(),offsetState.getDottedRule());
	}
	
	/*
	 * Test method for 'com.norlabex.common.dialogue.SRGSParser.ChartState.toParseResults(String, List, Chart)'
	 */
	public void testToParseResults() throws JSException {
		Chart chart = new Chart();
		// The evaluators stay null until the first toParseResults call builds them.
		assertNull(testChartState.getEvaluators());
		// A state gives one result covering its own span, and the phrase is passed through
		// unchanged.
		List<ParseResult> results = testChartState.toParseResults("the man sleeps", new ArrayList(), chart);
		assertEquals(1,results.size());
		ParseResult result = results.get(0);
		assertEquals(stateStart,result.getStart());
		assertEquals(stateEnd,result.getEnd());
		assertEquals("the man sleeps",result.getPhrase());
		assertSame(chart,result.getChart());
		// by now the list of evaluators should have been generated for this state
		TagListEvaluator eval = testChartState.getEvaluators().get(0);
		assertNotNull(eval);
		// generate results again
		testChartState.toParseResults("the man sleeps blah blah",new ArrayList(), chart);
		// check that the same evaluator was used
		assertSame(eval,testChartState.getEvaluators().get(0));
		// we should also use the same evaluator if creating an offset state
		ChartState offsetState = testChartState.createOffsetState(3);
		// An offset state shares the evaluators of the state it was made from.
		assertSame(eval,offsetState.getEvaluators().get(0));
	}

	/*
	 * Test method for 'com.norlabex.common.dialogue.SRGSParser.ChartState.isSeeded()'
	 */
	public void testIsSeeded() {
		// A new state starts unseeded.
		assertFalse(testChartState.isSeeded());
		testChartState.setSeeded(true);
		assertTrue(testChartState.isSeeded());
	}

}
