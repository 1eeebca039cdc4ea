package com.norlabex.common.dialogue.SRGSParser;

import com.norlabex.common.dialogue.SRGSParser.dottedRules.DottedComplexItem;
import com.norlabex.common.dialogue.SRGSParser.dottedRules.DottedOneOfItem;
import com.norlabex.common.dialogue.SRGSParser.dottedRules.DottedRule;
import com.norlabex.common.dialogue.SRGSParser.dottedRules.IDottedRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.ComplexItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.FileSystemGrammarLoader;
import com.norlabex.common.dialogue.SRGSParser.grammar.Grammar;
import com.norlabex.common.dialogue.SRGSParser.grammar.GrammarRule;
import com.norlabex.common.dialogue.SRGSParser.grammar.ISimpleRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.RulerefItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.TextItem;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TextTag;
import com.norlabex.common.util.testing.FileSystemTestCase;

import java.util.ArrayList;
import java.util.List;

/**
 * Tests Chart storage, de-duplication, lookups by rule name and grammar, and seeding.
 * FileSystemTestCase supplies getQualifiedDirectory for the external grammar test.
 */
public class ChartTest extends FileSystemTestCase {
	
	/**
	 * the directory containing test resources
	 */
	String TEST_PACKAGE = "/dialogueParser/SRGSParser/";

	private Chart chart;
	/**
	 * Constructor for ChartTest.
	 * @param name the test name
	 */
	public ChartTest(String name) {
		super(name);
	}

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		chart = new Chart();
	}

	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
		chart = null;
	}
	
	public void testGetStatesWithRuleref() throws POSTagException {
		String[] input = {"the", "man", "sleeps"};
		// test5.grxml is loaded from the classpath, relative to this class's package.
		Grammar grammar = new Grammar(((Object) this).getClass().getResourceAsStream("testResources/test5.grxml"));
		EarleyParser parser = new EarleyParser(grammar);
		chart = parser.parse(input, null, null);
		// "the" is a word, not a rule reference, so no state can match it.
		List<ChartState> matchingStates = chart.getStatesWithRuleref("the",1, grammar);
		// there shouldn't be any matches for the
		assertEquals(0,matchingStates.size());
		// there should be one for #short
		matchingStates = chart.getStatesWithRuleref("#short",0,grammar);
		assertEquals(1,matchingStates.size());
		ChartState matchedState = matchingStates.get(0);
		DottedRule matchRule = matchedState.getDottedRule();
		// The state matched for #short has its dot at a one-of item, and that item offers exactly
		// one new alternative.
		DottedComplexItem matchedBody = matchRule.getDottedBody();
		DottedOneOfItem matchedOneOf = (DottedOneOfItem) matchedBody.getCurrentChild();
		List<IDottedRuleItem> newSelection = matchedOneOf.getNewSelection();
		assertEquals(1,newSelection.size());
	}
	
	public void testGetStatesWithRulerefExternalGrammr() throws POSTagException {
		String[] input = {"the", "big", "man"};

		// The loader is passed to Grammar so that rule references to other grammar files can be
		// loaded from the same directory.
		FileSystemGrammarLoader loader = new FileSystemGrammarLoader(this.getQualifiedDirectory(TEST_PACKAGE));
		String gramText = loader.loadGrammar("testExtern.grxml");
		Grammar grammar = new Grammar(gramText,loader);
		EarleyParser parser = new EarleyParser(grammar);
		chart = parser.parse(input, null, null);
		List<ChartState> matchingStates = chart.getStatesWithRuleref("#root",0, grammar);
		assertEquals(1,matchingStates.size());
		ChartState state = matchingStates.get(0);
		DottedRule dRule = state.getDottedRule();
		List<ISimpleRuleItem> items = dRule.getRulerefItemsAtFinalDot();
		assertEquals(1,items.size());
		RulerefItem ref = (RulerefItem) items.get(0);
		// The rule reference at the dot must belong to the very grammar instance that was
		// searched.
		assertSame(grammar, ref.getGrammar());
		
		// Now check for a reference within an external grammar using the sub grammar
		
		// get the external reference
		List<Object> rules = grammar.getRules();
		// The first rule's first item is a complex item whose first child refers to the external
		// grammar.
		GrammarRule rule = (GrammarRule) rules.get(0);
		ComplexItem item = (ComplexItem) rule.getRuleItem(0);
		// this item holds the grammar
		RulerefItem refItem = (RulerefItem) item.getChild(0);
		Grammar repeatGrammar = refItem.getGrammar();
		// Searching with the sub-grammar finds a different state, so the lookup depends on the
		// grammar instance as well as the rule name.
		matchingStates = chart.getStatesWithRuleref("#root",0,repeatGrammar);
		assertEquals(1,matchingStates.size());
		state = matchingStates.get(0);
		dRule = state.getDottedRule();
		items = dRule.getRulerefItemsAtFinalDot();
		assertEquals(1,items.size());
		ref = (RulerefItem) items.get(0);
		assertSame(repeatGrammar, ref.getGrammar());
		
	}

	public void testAddChartEntry() {

		GrammarRule gr = addChartEntryTestSetup();
		
		// 10 duplicates should only be added as one
		DottedRule dr = new DottedRule(gr);
		// The chart removes duplicates by equals, not by identity, so 10 separate but equal states
		// count as one.
		for (int i=0;i<10;i++) {
			ChartState state = new ChartState(dr, 0, 0);
			ChartState state2 = new ChartState(dr, 0, 0);
			assertEquals(state2, state);
			assertTrue(state2.equals(state));
			assertNotSame(state2, state);
			chart.addEntry(state,0);
		}
		assertEquals(1,chart.getStates(0).size());
		
	}
	
	public void testAddChartEntries() {
		

		GrammarRule gr = addChartEntryTestSetup();

		// 10 duplicates should only be added as one
		List<ChartState> list = new ArrayList<ChartState>();
		DottedRule dr = new DottedRule(gr);
		// add duplicates to a list
		for (int i=0;i<10;i++) {
			ChartState state = new ChartState(dr, 0, 0);
			ChartState state2 = new ChartState(dr, 0, 0);
			assertEquals(state2, state);
			assertTrue(state2.equals(state));
			assertNotSame(state2, state);
			list.add(state);
		}
		// add the list to the chart
		chart.addEntries(list,0);
		assertEquals(1,chart.getStates(0).size());
		
		// And now we add a state with a different start
		// it should still get added
		list.add(new ChartState(dr,3,0));
		chart.initialise(2);
		chart.addEntries(list, 0);
		assertEquals(2,chart.getStates(0).size());
	}

	private GrammarRule addChartEntryTestSetup() {
		// Two positions are enough, since every state here is added at position 0.
		chart.initialise(2);
		
		GrammarRule gr = createRule();
		return gr;
	}

	/**
	 * @return a rule dummy -> the man sleeps
	 */
	private GrammarRule createRule() {
		GrammarRule gr = new GrammarRule("dummy",new Grammar());
		gr.addBodyItem(new TextItem("the"));
		gr.addBodyItem(new TextItem("man"));
		gr.addBodyItem(new TextItem("sleeps"));
		return gr;
	}

	public void testGetNumPositions() {

		// getNumPositions returns the value given to initialise, including 0.
		assertEquals(2,initialiseAndGetNumPositions(new Chart(),2));
		// check it works if initialised to 0
		assertEquals(0,initialiseAndGetNumPositions(new Chart(),0));
	}

	private int initialiseAndGetNumPositions(Chart theChart, int startValue) {
		theChart.initialise(startValue);
		int numPositions = theChart.getNumPositions();
		return numPositions;
	}

	public void testGetLongestMatchState() {
		Grammar grammar = new Grammar();
		// test rule A -> h
		GrammarRule rule = new GrammarRule("A", grammar);
		rule.addBodyItem(new TextItem("h"));
		DottedRule dRule = new DottedRule(rule);
		// One advance past the single word gives the complete rule A -> h.
		dRule = dRule.advanceFinalDot().get(0);
		// add the dotted rule A -> h. at each position of the chart
		chart.initialise(3);
		ChartState state = null;
		for (int i=0;i<chart.getNumPositions();i++) {
			
			int j=i;
			// The start is capped at 1, so positions 0, 1 and 2 get spans 0..0, 1..1 and 1..2. The
			// expected longest match is the last one, 1..2.
			if (j > 1) j=1;
			
			state = new ChartState(dRule,j,i);
			chart.addEntry(state, i);
		}
		// state ends at the highest index
		assertEquals(state, chart.getLongestMatchState(0,"A", grammar));
		
		// now we have a rule B -> A
		rule = new GrammarRule("B", grammar);
		rule.addBodyItem(new RulerefItem("A",grammar,""));
		List<DottedRule> rules = new DottedRule(rule).advanceFinalDot();
		// make a new dotted rule and add to state
		state = new ChartState(rules.get(0), 1, 2);
		chart.addEntry(state, 2);
		// test the longest match for B is the new state
		assertEquals(state,chart.getLongestMatchState(0,"B", grammar));
		// test a null return
		assertNull(chart.getLongestMatchState(0,"A", new Grammar()));
		
	}
	
	public void testGetFirstMatchState() {
		Grammar grammar = new Grammar();
		// test rule A -> a
		GrammarRule rule = new GrammarRule("A", grammar);
		rule.addBodyItem(new TextItem("a"));
		DottedRule dRule = new DottedRule(rule);
		// add the dotted rule A -> a. at each position of the chart
		chart.initialise(3);
		ChartState state = null;
		// make a rule which is complete
		dRule = dRule.advanceFinalDot().get(0);
		for (int i=0;i<chart.getNumPositions();i++) {
			// This gives spans 0..0, 0..1 and 0..2 at positions 0, 1 and 2.
			state = new ChartState(dRule,0,i);
			chart.addEntry(state, i);
		}
		// state ends at the highest index
		assertEquals(state, chart.getFirstMatchState(0,"A"));
		
		// now we have a rule B -> A
		rule = new GrammarRule("B", grammar);
		rule.addBodyItem(new RulerefItem("A",grammar,""));
		List<DottedRule> rules = new DottedRule(rule).advanceFinalDot();
		// make a new dotted rule and add to state
		state = new ChartState(rules.get(0), 1, 2);
		chart.addEntry(state, 2);
		// test the first match for B is the new state
		assertEquals(state,chart.getFirstMatchState(0,"B"));
		
	}
	
	/**
	 * Right after initialise, every position allows scanning and none is seeded.
	 */
	public void testInitialise() {		
		int initAmount = 5;
		assertTrue(initAndGetStates(initAmount));	
		for (int i=0;i<initAmount;i++) {
			// each state should have allow scan set
			assertTrue(chart.allowScan(i));
			// and should not be seeded
			assertFalse(chart.seeded(i));
		}
	}

	public void testGetStates() {		
		int initAmount = 5;
		initAndGetStates(initAmount);
		for (int i=0;i<initAmount;i++) {
			assertNotNull(chart.getStates(i));
		}
	}

	/**
	 * @param length the number of positions to initialise
	 * @return true if every initialised position has a state list
	 */
	private boolean initAndGetStates(int length)  {
		chart.initialise(length);
		for (int i=0;i<length;i++) {
			// Each initialised state should not equal null
			if (chart.getStates(i) == null) {
				return false;
			}
		}
		return true;
	}

	
	public void checkSeedState(int pos)
	{
		List<TextTag> globalTags = new ArrayList<TextTag>();
		globalTags.add(new TextTag("var x = 1;"));
		DottedRule dottedRule = DottedRule.genSeed("Root", new Grammar());

		// Using pos+1 positions makes pos the last valid index.
		chart.initialise(pos+1);
		// A seed creates exactly one state at pos, spanning pos..pos.
		chart.createSeedState(pos, dottedRule);
		assertEquals(1,chart.getStates(pos).size());
		ChartState seedState = chart.getStates(pos).get(0);

		checkState(dottedRule, pos, pos, seedState);
		
	}
	
	public void testCreateSeedState() {
		checkSeedState(0);
		checkSeedState(1);
	}

	public void testGetAllCompleteStates() {
		Grammar grammar = new Grammar();
		// test rule dummy -> the man sleeps
		GrammarRule gr = createRule();
		gr.setGrammar(grammar);
		List<DottedRule> rules = new DottedRule(gr).advanceFinalDot();
		rules = rules.get(0).advanceFinalDot();
		rules = rules.get(0).advanceFinalDot();
		
		DottedRule dr = rules.get(0);
		chart.initialise(4);
		chart.addEntry(new ChartState(dr,0,3),3);
		chart.addEntry(new ChartState(dr,1,3),3);
		// add a partial state too
		chart.addEntry(new ChartState(new DottedRule(gr),0,0),3);		
		List<ChartState> states = chart.getAllCompleteStates("dummy",grammar);
		// There should be two states returned
		assertEquals(2,states.size());
		// Each should have the same complete dotted rule
		ChartState state = states.get(0);		
		// Complete states come back in the order they were added.
		checkState(dr, 0, 3, state);
		state = states.get(1);
		checkState(dr, 1, 3, state);
		
		// check with another gramar to get 0
		states = chart.getAllCompleteStates("dummy", new Grammar());
		assertTrue(states.isEmpty());
	}

	private void checkState(DottedRule dr, int start, int end, ChartState state) {
		assertEquals(dr,state.getDottedRule());
		assertEquals(start,state.getStart());
		assertEquals(end,state.getEnd());
	}

	public void testSeeded() {
		chart.initialise(4);
		// test all are not seeded
		for (int i=0;i<4;i++) {
			assertFalse(chart.seeded(i));			
		}
		
	}
	
	
	public void testSeedPositions() {
		chart = new Chart();
		int length = 4;
		chart.initialise(length);
		// put a state into each position
		DottedRule dRule = new DottedRule(new GrammarRule("H", new Grammar()));
		for (int i=0;i<length;i++) {	
			ChartState state = new ChartState(dRule, 0, i);
			chart.addEntry(state, i);
		}
		
		Chart newChart = new Chart(); 
		newChart.initialise(7);
		// seed positions adding to 2,3,4,5
		newChart.seedPositions(2, chart, 0, 3);
				
		
		for (int i=2;i<6;i++) {
			assertTrue(newChart.seeded(i));
			// Copied positions block scanning except the last one, 5, which still allows it.
			if (i < 5 ) {
				assertFalse(newChart.allowScan(i));			
			} else {
				assertTrue(newChart.allowScan(i));
			}
			List<ChartState> states = newChart.getStates(i);
			// check each state has the seeded flag
			for (int j=0;j<states.size();j++) {
				ChartState theState = states.get(j);
				assertTrue(theState.isSeeded());
			}
					
			assertNotNull(states);
			assertEquals(1,states.size());
			// check that the dotted rule is the same as the dotted rule added to the
			// first chart and add to i-2
			ChartState state = states.get(0);
			List<ChartState> oldStates = chart.getStates(i-2);
			ChartState oldState = oldStates.get(0);
			assertEquals(state.getDottedRule(),oldState.getDottedRule());
			assertEquals(2,state.getStart()-oldState.getStart());
		}
		
		// And  check that position i=0,1,6 do not have seeded set
		assertFalse(newChart.seeded(0));
		assertFalse(newChart.seeded(1));
		assertFalse(newChart.seeded(6));
		
		
	}


}
