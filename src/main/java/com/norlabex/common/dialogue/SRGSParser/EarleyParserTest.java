/*
 * Unit tests for an Earley parser over SRGS-style grammars. They drive its predictor, skipper,
 * scanner, completer and match steps one at a time on hand-built chart states, then run whole
 * parses and compare the charts and semantic tags that result. setUp builds a shared grammar in
 * which rule #B refers to #A, and two #A rules spell "the man walks" and "the dog sleeps", the
 * first ending in a tag. Many tests overwrite the rule, state, grammar, parser or chart fields, so
 * each one relies on JUnit running setUp again before it. jMock stands in for grammars, chart
 * states, dotted rules and the grammar loader, and several tests prime the shared ParserCache
 * singleton so that a load resolves to a prepared Grammar object.
 */
package com.norlabex.common.dialogue.SRGSParser;

import FESI.jslib.JSException;

import com.norlabex.common.dialogue.SRGSParser.cache.ParserCache;
import com.norlabex.common.dialogue.SRGSParser.dottedRules.DottedComplexItem;
import com.norlabex.common.dialogue.SRGSParser.dottedRules.DottedRule;
import com.norlabex.common.dialogue.SRGSParser.dottedRules.IDottedRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.ComplexItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.Grammar;
import com.norlabex.common.dialogue.SRGSParser.grammar.GrammarRule;
import com.norlabex.common.dialogue.SRGSParser.grammar.IGrammarLoader;
import com.norlabex.common.dialogue.SRGSParser.grammar.IGrammarRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.OneOfItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.RepeatBounds;
import com.norlabex.common.dialogue.SRGSParser.grammar.RulerefItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.TagItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.TextItem;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.ComplexTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.GlobalTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.ISemanticTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.SemanticTagEvaluator;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TagListEvaluator;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TextTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TextVarTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jmock.Mock;
import org.jmock.cglib.MockObjectTestCase;

/**
 * The cglib flavour of jMock's test case is what lets the tests mock concrete classes such as
 * Grammar, ChartState and DottedRule, and not only interfaces such as IGrammarLoader.
 */
public class EarleyParserTest extends MockObjectTestCase
{
    /**
     * Both #A heads are the same, so predicting #A yields two candidate rules. "#B" heads the
     * wrapper rule that the parse tests use as root.
     */
    private String head = "#A";
    private String [] body = {"the","man","walks"};
    private String head2 = "#A";
    private String [] body2 = {"the","dog","sleeps"};
    private String head3 = "#B";
    
    private List<ISemanticTag> globalTags;
    private GrammarRule rule;
    private GrammarRule rule2;
    private GrammarRule rule3;
    private DottedRule dRule;
    private ChartState state;
    private EarleyParser parser;
    private Grammar grammar;
    private Chart chart;
    /**
     * These are the tags supplied with the input tokens, one per token of body.
     */
    private String[] inputPOSTags = {"det","noun","verb"};
    /**
     * These are the tags the grammar expects, one per item. testParseWithPOSTags expects the input
     * tag "noun" to be accepted against "noun|verb".
     */
    private String[] POSTags = {"det","noun|verb","verb"};

    /**
     * This grammar's root rule is the words "field two has value" followed by a reference to a
     * private rule that is either "ant" or "bear". Its dialoguetags set cue and value.
     * testParseAdjacentSeeds parses it.
     */
    private String GRAMMAR_TEXT2 =
"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"+
"  <grammar\n"+
"      root=\"root\"\n"+
"      xmlns=\"http://www.w3.org/2001/06/grammar\">\n"+
"    <dialoguetag>\n"+
"      var cue = '';var value = '';\n"+
"    </dialoguetag>\n"+
"    <rule\n"+
"        id=\"root\"\n"+
"        scope=\"public\">\n"+
"      <item>\n"+
"        field two has value\n"+
"        <dialoguetag>\n"+
"          cue = 'field2';\n"+
"        </dialoguetag>\n"+
"      </item>\n"+
"      <item>\n"+
"        <ruleref\n"+
"            uri=\"#values\" />\n"+
"        <dialoguetag>\n"+
"          value=$values$.text;\n"+
"        </dialoguetag>\n"+
"      </item>\n"+
"    </rule>\n"+
"    <rule\n"+
"        id=\"values\"\n"+
"        scope=\"private\">\n"+
"      <one-of>\n"+
"        <item>\n"+
"          ant\n"+
"        </item>\n"+
"        <item>\n"+
"          bear\n"+
"        </item>\n"+
"      </one-of>\n"+
"    </rule>\n"+
"  </grammar>";

    @Override
    protected void setUp() throws Exception
    {
        super.setUp();

        grammar = new Grammar();

        // createGrammarRule reads the grammar field, so the grammar must be assigned first, as it
        // is on the line above.
        rule = createGrammarRule(head, body);
        rule2 = createGrammarRule(head2, body2);
        rule3 = new GrammarRule(head3, grammar);
        // An empty URI makes the reference resolve within the rule's own grammar, as
        // testPredictorImplicitExternalRuleRef checks. It gives #B the single body item "#A".
        rule3.addBodyItem(new RulerefItem("#A", grammar, ""));
        
        // dRule and state are built from rule before the x=3 tag is appended below. Tests that use
        // the state this way only look at the dot at position 0 and the first word.
        dRule = new DottedRule(rule);
        
        globalTags = new ArrayList<ISemanticTag>();
        globalTags.add(new GlobalTag("var x=1;"));
        globalTags.add(new GlobalTag("var y='hello there';"));

        rule3.setName("B");
        rule2.setName("A");
        rule.setName("A");

        state = new ChartState(dRule,0,0);
        TagItem tag = new TagItem("x=3;");
        // With the tag appended, #A's body is three words followed by one tag. testCompleter and
        // testParse expect four tags from it: three TextVarTags and the TextTag "x=3;".
        rule.addBodyItem(tag);
        grammar.addRule(rule);
        grammar.addRule(rule2);
        grammar.addRule(rule3);
        // "#A" is the root here. testCompleter and parseTestSetUp switch it to "#B" before
        // building their own parser.
        grammar.setRootCategory(head);

        grammar.getGlobalTags().addAll(globalTags);

        parser = new EarleyParser(grammar);

    }

    /**
     * Each word becomes one TextItem, in array order, in a rule owned by the fixture grammar.
     */
    private GrammarRule createGrammarRule(String head, String[] arr) {
        List<IGrammarRuleItem> itemList = new ArrayList<IGrammarRuleItem>();
        for (int i=0; i < arr.length ; i++)
        {
            itemList.add(new TextItem(arr[i]));
        }
        return new GrammarRule(head,itemList,grammar);
    }

    /**
     * The mocked grammar expects getRootCategory exactly once. A one-position chart is enough,
     * because createSeedState(0) must put exactly one state at position 0, and that state's rule
     * must belong to the mocked grammar.
     */
    public void testCreateSeedState()
    {
        Chart chart = new Chart();
        chart.initialise(1);
        Mock iGrammar = mock(Grammar.class);
        iGrammar.expects(once()).method("getRootCategory").will(returnValue("root"));
        Grammar proxyGrammar = (Grammar)iGrammar.proxy();
        parser.setGrammar(proxyGrammar);
        parser.setChart(chart);
        parser.createSeedState(0);

        List<ChartState> states = chart.getStates(0);
        assertEquals(1, states.size());

        ChartState state = states.get(0);

        GrammarRule rule = state.getDottedRule().getRule();
        assertSame(proxyGrammar,rule.getGrammar());
        iGrammar.verify();

    }

    /**
     * Tags are compared pairwise by equals, so two lists with the same tags in a different order
     * fail.
     */
    private void checkTagsEqual(List<ISemanticTag> tags, List<ISemanticTag> tagsToCheck)
    {
        assertEquals(tags.size(),tagsToCheck.size());

        for (int i = 0; i < tags.size(); i++)
        {
            ISemanticTag tag1 = tags.get(i);
            ISemanticTag tag2 = tagsToCheck.get(i);
            assertEquals(tag1,tag2);
        }
    }

    // (1) selects each item in the current state of the chart.
    // (2) writes each expansion of this item into the chart (predictor part of algorithm)
    public void testPredictor()
    {
        // The seed asks for the root category "#A". The predictor must return both #A rules in the
        // grammar's order: the first has "man" at item 1 (rule) and the second has "sleeps" at
        // item 2 (rule2). Each has its dot at 0 and zero length.
        DottedRule seed = DottedRule.genSeed(grammar.getRootCategory(),grammar);
        ChartState seedState = new ChartState(seed,0,0);

        List<ChartState> newStates = parser.predictor(seedState);

        assertEquals(2, newStates.size());
        ChartState first = newStates.get(0);
        assertEquals(grammar.getRootCategory(),first.getDottedRule().getRule().getHead());
        assertEquals("man",first.getDottedRule().getRule().getRuleItem(1).getText());
        assertEquals(0,first.getDottedRule().getDotPosition(0));
        assertTrue(first.getEnd() == first.getStart());

        ChartState second = newStates.get(1);
        assertEquals(grammar.getRootCategory(),second.getDottedRule().getRule().getHead());
        assertEquals("sleeps",second.getDottedRule().getRule().getRuleItem(2).getText());
        assertEquals(0,second.getDottedRule().getDotPosition(0));
        assertTrue(second.getStart() == second.getEnd());

    }

    /**
     * The calling rule lives in grammar, but the ruleref points to "root" in grammar2 under the
     * URI "key". The mock loader turns "key" into the text "fake", and the cache maps "fake" to
     * grammar2, so loading yields that exact object.
     */
    public void testPredictorExternalRuleRef()
    {
        GrammarRule grammarRule;
        Grammar grammar, grammar2;

        grammar = new Grammar();
        grammar2 = new Grammar();
        GrammarRule callingRule = new GrammarRule("a",grammar);
        grammarRule = new GrammarRule("root",grammar2);
        grammar2.addRule(grammarRule);

        Map<String, Grammar> grammarMap = new HashMap<String, Grammar>();
        String grammarURI = "key";
        grammarMap.put(grammarURI,grammar2);

        RulerefItem ruleref = new RulerefItem("root",grammar2,grammarURI);
            List<RulerefItem> items = new ArrayList<RulerefItem>();
            items.add(ruleref);

        Mock mockChartState = mock(ChartState.class);
        Mock mockDottedRule = mock(DottedRule.class);
        // Stubs allow any number of calls, but under jMock any call to a method that is not
        // stubbed here fails the test. These four methods are therefore all the predictor may use
        // on the state and on its dotted rule.
        mockDottedRule.stubs().method("getRulerefItemsAtFinalDot").will(returnValue(items));
        mockDottedRule.stubs().method("getRule").will(returnValue(callingRule));
        mockChartState.stubs().method("getEnd").will(returnValue(0));
        mockChartState.stubs().method("getDottedRule").will(returnValue(mockDottedRule.proxy()));

        String fakeGrammarText = "fake";
        Mock mockLoader = mock(IGrammarLoader.class);
        mockLoader.expects(atLeastOnce()).method("loadGrammar").with(eq("key")).will(returnValue(fakeGrammarText));

        // Force the loading to grab our special grammar.
        ParserCache.instance().putGrammar(fakeGrammarText,grammar2);

        parser = new EarleyParser(grammar);
        parser.setLoader((IGrammarLoader)mockLoader.proxy());

        // The used grammar URIs should be empty before calling predictor.
        assertTrue(parser.getUsedGrammarURIs().isEmpty());

        // A single state is predicted, and its rule must be the same object as grammar2's root
        // rule. "key" must now be recorded among the used grammar URIs.
        List<ChartState> states = parser.predictor((ChartState)mockChartState.proxy());

        assertEquals(1,states.size());

        ChartState state = states.get(0);

        GrammarRule predictedRule = state.getDottedRule().getRule();

        assertSame(grammarRule,predictedRule);

        // But the used grammar URIs should not be empty after predictor.
        Set<String> usedURIs = parser.getUsedGrammarURIs();
        assertNotNull(usedURIs);
        assertTrue(usedURIs.contains("key"));

    }

    /**
     * The ruleref has an empty URI and no loader is set. The parser is built on an unrelated
     * grammar, so "ref" can only be found through grammar2, the grammar the ruleref carries.
     */
    public void testPredictorImplicitExternalRuleRef()
    {
        GrammarRule grammarRule;
        Grammar grammar, grammar2;

        grammar = new Grammar();
        grammar2 = new Grammar();
        GrammarRule callingRule = new GrammarRule("root",grammar2);
        grammarRule = new GrammarRule("ref",grammar2);
        grammar2.addRule(grammarRule);

        Map<String, Grammar> grammarMap = new HashMap<String, Grammar>();
        String grammarURI = "key";
        grammarMap.put(grammarURI,grammar2);

        RulerefItem ruleref = new RulerefItem("ref",grammar2, "");
            List<RulerefItem> items = new ArrayList<RulerefItem>();
            items.add(ruleref);

        Mock mockChartState = mock(ChartState.class);
        Mock mockDottedRule = mock(DottedRule.class);
        mockDottedRule.stubs().method("getRule").will(returnValue(callingRule));
        mockDottedRule.stubs().method("getRulerefItemsAtFinalDot").will(returnValue(items));
        mockChartState.stubs().method("getEnd").will(returnValue(0));
        mockChartState.stubs().method("getDottedRule").will(returnValue(mockDottedRule.proxy()));

        parser = new EarleyParser(grammar);
        List<ChartState> states = parser.predictor((ChartState)mockChartState.proxy());

        assertEquals(1,states.size());

        ChartState state = states.get(0);

        GrammarRule predictedRule = state.getDottedRule().getRule();

        assertSame(grammarRule,predictedRule);

    }
    
    /**
     * skipperTestSetUp makes a rule whose only item, "the", is optional (0 to 1). Skipping it must
     * move the dot from 0 to 1 while keeping the same start and end, so no token is consumed and
     * no tags appear.
     */
    public void testSkipper()
    {
        EarleyParser parser = skipperTestSetUp();
        
        List<ChartState> states = parser.skipper(state);
        ChartState newState = states.get(0);

        // this state and new state should be largely the same except the new state
        // should have its dot advanced by one place over.
        int dot1 = state.getDottedRule().getDotPosition(0);
        assertEquals(0,dot1);
        int dot2 = newState.getDottedRule().getDotPosition(0);
        assertEquals(dot1,dot2-1);
        assertEquals(state.getStart(),newState.getStart());
        assertEquals(state.getEnd(),newState.getEnd());

        assertTrue(state.getDottedRule().gatherTags().isEmpty());
        assertTrue(newState.getDottedRule().gatherTags().isEmpty());
    }


    public void testSkipperTags()
    {
        EarleyParser parser = skipperTestSetUp();
        // The fields rule and state are replaced after setup. The skipper runs on a rule that
        // starts with a tag, which it steps over without input.
        rule = new GrammarRule(head,grammar);
        rule.addBodyItem(new TagItem("out='hello';"));
        rule.addBodyItem(new TextItem("hello"));

        state = new ChartState(new DottedRule(rule),0,0);

        List<ChartState> states = parser.skipper(state);
        ChartState newState = states.get(0);

        // the new dotted rule ought to be the same as the result of advanceDot
        List<DottedRule> rules = state.getDottedRule().advanceFinalDot();
        // Both dotted rules are compared through toString, so the test relies on advanceFinalDot
        // and the skipper producing the same textual form.
        assertEquals(rules.get(0).toString(),newState.getDottedRule().toString());

        List<List<ISemanticTag>> tagLists = newState.getDottedRule().gatherTags();
        assertEquals(1,tagLists.size());
        List<ISemanticTag> sTags = tagLists.get(0);
        TextTag textTag = (TextTag)sTags.get(0);
        assertEquals(new TextTag("out='hello';"), textTag);

    }

    /**
     * The item repeats 1 to 2 times and holds "hello" followed by a tag. Skipping from the
     * position given by one advance must yield exactly two states: one that leaves the item and
     * one that goes round again.
     */
    public void testSkipperEmbeddedItems()
    {
        EarleyParser parser = skipperTestSetUp();
        rule = new GrammarRule(head,grammar);
        ComplexItem item = new ComplexItem(new ArrayList(),null,new RepeatBounds(1,2));
        item.getChildren().add(new TextItem("hello"));
        item.getChildren().add(new TagItem("var a = 1;"));
        rule.addBodyItem(item);

        // dot on first position
        List<DottedRule> rules = new DottedRule(rule).advanceFinalDot();
        state = new ChartState(rules.get(0),0,0);

        List<ChartState> states = parser.skipper(state);

        assertEquals(2,states.size());

        // The first state leaves the item. It has a single dot at position 1, the rule is
        // complete, and the tag "var a = 1;" has been gathered.
        ChartState newState = states.get(0);
        DottedRule dottedRule = newState.getDottedRule();
        assertEquals(1,dottedRule.getNumDots());
        assertEquals(1,dottedRule.getDotPosition(0));
        assertTrue(dottedRule.complete());
        List<List<ISemanticTag>> tagLists = newState.getDottedRule().gatherTags();
        List<ISemanticTag> firstTags = tagLists.get(0);
        TextTag tag = (TextTag)firstTags.get(0);
        assertEquals(new TextTag("var a = 1;"),tag);

        // The second state starts a second repetition. It has an outer dot at 0 and an inner dot
        // at 0, the item counts 1 occurrence and its inner child 0. It carries the same tags as
        // the first state.
        newState = states.get(1);
        dottedRule = newState.getDottedRule();
        DottedComplexItem dottedBody = dottedRule.getDottedBody();
        IDottedRuleItem child = dottedBody.getCurrentChild();

        assertEquals(2,dottedRule.getNumDots());
        assertEquals(0,dottedRule.getDotPosition(0));
        assertEquals(1,child.getOccurrences());
        assertEquals(0,dottedRule.getDotPosition(1));
        assertEquals(0,child.getCurrentChild().getOccurrences());

        tagLists = newState.getDottedRule().gatherTags();
        checkTagsEqual(firstTags,tagLists.get(0));
    }

    /**
     * Test set up for the skipper tests.
     */
    private EarleyParser skipperTestSetUp()
    {
        List<GrammarRule> rules = new ArrayList<GrammarRule>();
        // In this rule, 'the' is optional, signified by the occurrence count
        // of 0 in the constructor of RepeatBounds
        rule = new GrammarRule(head,grammar);
        ComplexItem item = new ComplexItem(new ArrayList(),"det",new RepeatBounds(0,1));
        item.getChildren().add(new TextItem("the"));
        rule.addBodyItem(item);
        rules.add(rule);
        state = new ChartState(new DottedRule(rule),0,0);

        Grammar grammar = new Grammar(rules);
        grammar.getGlobalTags().add(new TextTag("var y='hello'"));
        grammar.setRootCategory(head3);

        EarleyParser parser = new EarleyParser(grammar);
        return parser;
    }

    /**
     * Tests that phrases with a repeat-bounds attribute can have repeats.
     */
    public void testScannerWithRepeatBounds()
    {
        // The item "hello" repeats 1 to 2 times. One scan must give two states: one that completes
        // the rule after a single occurrence and one that stays inside the item, ready for a
        // second "hello".
        rule = new GrammarRule(head,grammar);
        ComplexItem item = new ComplexItem(new ArrayList(),null,new RepeatBounds(1,2));
        item.getChildren().add(new TextItem("hello"));
        rule.addBodyItem(item);


        state = new ChartState(new DottedRule(rule),0,0);

        List<GrammarRule> rules = new ArrayList<GrammarRule>();
        rules.add(rule);

        Grammar grammar = new Grammar(rules);
        EarleyParser parser = new EarleyParser(grammar);

        // One rule is present so the grammar parses.
        List<ChartState> states = parser.scanner(state);

        // first result is of one repetition
        assertEquals(2,states.size());
        ChartState newState = states.get(0);
        assertEquals(1,newState.getDottedRule().getNumDots());
        assertTrue(newState.getDottedRule().complete());

        // second result is of two repetitions
        newState = states.get(1);
        DottedRule newRule = newState.getDottedRule();
        DottedComplexItem body = newRule.getDottedBody();
        DottedComplexItem child = (DottedComplexItem)body.getCurrentChild();

        assertEquals(2,newRule.getNumDots());
        assertEquals(1,child.getOccurrences());
        assertEquals(0,child.getCurrentChild().getOccurrences());
        // In the state that repeats, the item counts 1 occurrence and its child is reset to 0,
        // with both dots back at 0.
        assertEquals(0,newState.getDottedRule().getDotPosition(0));
        assertEquals(0,newState.getDottedRule().getDotPosition(1));

        // Optional repetition
        item.setBounds(new RepeatBounds(0,1));

        // One rule is present so the grammar parses.
        states = parser.scanner(state);

        // first result is of one repetition
        assertEquals(1,states.size());
        newState = states.get(0);
        assertEquals(1,newState.getDottedRule().getNumDots());
        assertTrue(newState.getDottedRule().complete());

        assertEquals(1,newState.getDottedRule().getDotPosition(0));
    }

    /**
     * The chart gets 4 positions, enough for three tokens. Root "#B" is set on the fixture grammar
     * before the parser is built.
     */
    public void testCompleter()
    {
        grammar.setRootCategory(head3);
        EarleyParser parser = new EarleyParser(grammar);
        Chart chart = new Chart();
        chart.initialise(4);

        // As if we had started 'the man walks' off with rule3, and working from position 0
        DottedRule dotRule = new DottedRule(rule3);
        ChartState stateToAdvance = new ChartState(dotRule,0,0);
        chart.addEntry(stateToAdvance,0);

        // As if we had a completed 'rule' from position 0 to position 3.
        DottedRule dotRule2 = new DottedRule(rule);
        // Each word is matched at the final dot and the dot is then advanced. The fourth advance
        // steps over the trailing x=3 tag without a token, which leaves #A complete across
        // positions 0 to 3.
        dotRule2.getDottedBody().matchesTokenAtFinalDot("the",true);
        dotRule2 = dotRule2.advanceFinalDot().get(0);
        dotRule2.getDottedBody().matchesTokenAtFinalDot("man",true);
        dotRule2 = dotRule2.advanceFinalDot().get(0);
        dotRule2.getDottedBody().matchesTokenAtFinalDot("walks",true);
        dotRule2 = dotRule2.advanceFinalDot().get(0);
        dotRule2 = dotRule2.advanceFinalDot().get(0);

        ChartState completedState = new ChartState(dotRule2,0,3);

        List<List<ISemanticTag>> tagLists = completedState.getDottedRule().gatherTags();
        assertEquals(1,tagLists.size());
        List<ISemanticTag> tags = tagLists.get(0);
        assertEquals(4,tags.size());

        assertTrue(completedState.complete());

        // The completer must find the #B state waiting at position 0, the completed state's start,
        // and return exactly one advanced #B state. That state holds a single tag: a ComplexTag
        // named "A" (rule's name from setUp) wrapping the four gathered tags.
        List<ChartState> states = parser.completer(completedState,chart);

        assertEquals(1,states.size());
        ChartState newState = states.get(0);
        assertEquals(1,newState.getDottedRule().gatherTags().size());
        assertEquals(head3,newState.getDottedRule().getRule().getHead());

        // however, this test fails to check that the returned states are advanced beyond the
        // previous 'completed' states. More tests are needed here which involve states not yet
        // marked complete to rule1. 
        List<ISemanticTag> correctTags = new ArrayList<ISemanticTag>();

        List<ISemanticTag> correctCompletedTags = new ArrayList<ISemanticTag>();
        correctCompletedTags.add(new TextVarTag("the"));
        correctCompletedTags.add(new TextVarTag("man"));
        correctCompletedTags.add(new TextVarTag("walks"));
        correctCompletedTags.add(new TextTag("x=3;"));
        ComplexTag complexTag = new ComplexTag(correctCompletedTags,"A");
        correctTags.add(complexTag);

        tagLists = newState.getDottedRule().gatherTags();
        assertEquals(1,tagLists.size());
        tags = tagLists.get(0);
        checkTagsEqual(correctTags,tags);
    }

    /**
     * The fixture state has its dot before "the". match returns a non-null result for that word
     * and null for "them".
     */
    public void testMatch()
    {
        EarleyParser parser = getParser();
        assertNotNull(parser.match(state, "the"));

        assertNull(parser.match(state, "them"));
    }

    /**
     * Tests that punctuation is disregarded when comparing
     */
    public void testMatchRemovePunctuation()
    {
        // The test expects punctuation around and inside the token, such as "." "," and "-", to be
        // dropped before comparing, so "the." and ",th-e" match and "them." still does not.
        EarleyParser parser = getParser();
        assertNotNull(parser.match(state, "the."));

        assertNull(parser.match(state, "them."));

        assertNotNull(parser.match(state,",th-e"));
    }

    /**
     * The grammar built here holds only the fixture rule and no root category, which match does
     * not need.
     */
    private EarleyParser getParser()
    {
        List<GrammarRule> rules = new ArrayList<GrammarRule>();
        rules.add(rule);

        Grammar grammar = new Grammar(rules);
        EarleyParser parser = new EarleyParser(grammar);
        return parser;
    }

    public void testMatchPOSTag()
    {
        List<GrammarRule> rules = new ArrayList<GrammarRule>();
        rule = new GrammarRule(head,grammar);
        // The item carries the grammar tag "det" around "the". match with both the token and the
        // input tag "det" must succeed.
        ComplexItem item = new ComplexItem(new ArrayList(),"det");
        item.getChildren().add(new TextItem("the"));
        rule.addBodyItem(item);
        rules.clear();
        rules.add(rule);

        grammar = new Grammar(rules);

        state = new ChartState(new DottedRule(rule),0,0);

        parser = new EarleyParser(grammar);

        assertNotNull(parser.match(state, "the","det"));
    }

    /**
     * The scan starts from the fixture state: rule at dot 0, spanning 0 to 0. It must return one
     * new state spanning 0 to 1 with the dot at 1, and leave the original state untouched.
     */
    public void testScanner()
    {
        List<GrammarRule> rules = new ArrayList<GrammarRule>();
        rules.add(rule);
        grammar = new Grammar(rules);
        grammar.getGlobalTags().addAll(globalTags);

        EarleyParser parser = new EarleyParser(grammar);
        List<ChartState> states = parser.scanner(state);
        ChartState newState = states.get(0);

        assertEquals(1, states.size());
        // the original state should be the same as it was.
        assertEquals(0,state.getStart());
        assertEquals(0,state.getEnd());
        assertEquals(0,state.getDottedRule().getDotPosition(0));

        // the new state should be different.
        assertEquals(rule,newState.getDottedRule().getRule());
        assertEquals(0,newState.getStart());
        assertEquals(1,newState.getEnd());
        assertEquals(1,newState.getDottedRule().getDotPosition(0));

    }

    public void testParse() throws JSException
    {
        parseTestSetUp();

        assertNotNull(chart);
        // Three tokens give 4 positions, 0 to 3. A full parse of #B must end at position 3.
        assertEquals(4,chart.getNumPositions());
        List<ChartState> states = chart.getStates(3);

        boolean found = false;
        ChartState state = null;
        // The search stops at the first complete #B state, which the state variable then holds. If
        // none is found, assertTrue(found) fails before the span checks.
        for (int i = 0; i < states.size() && !found; i++)
        {
            state = states.get(i);
            String head = state.getDottedRule().getRule().getHead();
            if (state.complete() && head == head3) found = true;
        }
        assertTrue(found);
        assertTrue(state.getLength()==3);
        assertTrue(state.getStart()==0);
        assertTrue(state.getEnd()==3);

        // #B's single tag must be a ComplexTag "A" wrapping the three word tags and x=3, just as
        // testCompleter expects from the completer alone.
        List<ISemanticTag> correctTags = new ArrayList<ISemanticTag>();

        List<ISemanticTag> correctCompletedTags = new ArrayList<ISemanticTag>();
        correctCompletedTags.add(new TextVarTag("the"));
        correctCompletedTags.add(new TextVarTag("man"));
        correctCompletedTags.add(new TextVarTag("walks"));
        correctCompletedTags.add(new TextTag("x=3;"));
        ComplexTag complexTag = new ComplexTag(correctCompletedTags,"A");
        correctTags.add(complexTag);

        List<List<ISemanticTag>> tagLists = state.getDottedRule().gatherTags();
        List<ISemanticTag> actualTags = tagLists.get(0);

        checkTagsEqual(correctTags,actualTags);

        checkTextVariable(state,"the man walks");

    }

    public void testSeededParse() throws JSException, POSTagException
    {
        ChartState longestMatchState;
        SeedInfo phrase;

        // A first, unseeded parse of "the man walks" gives the chart whose longest #B match from
        // position 0 is turned into a ParseResult and then used as a seed.
        parseTestSetUp();

        assertNotNull(chart);
        assertEquals(4,chart.getNumPositions());
        longestMatchState = chart.getLongestMatchState(0,head3,grammar);

        List<ParseResult> results = longestMatchState.toParseResults(
                "the man walks",new ArrayList<ISemanticTag>(),chart);

        ParseResult result = results.get(0);
        assertEquals("the man walks",result.getPhrase());

        List<TagListEvaluator> evals = longestMatchState.getEvaluators();
        // SeedInfo's first argument places the seed in the new input. At 0 it must reproduce the
        // original chart state for state, and the longest match must reuse the very evaluator list
        // and be marked seeded.
        phrase = new SeedInfo(0,result.getStart(),result.getEnd(),result.getChart());
        List<SeedInfo> seedPhrases = new ArrayList<SeedInfo>();
        seedPhrases.add(phrase);
        Chart newChart = parser.parse(body, null, seedPhrases);

        assertNotNull(newChart);
        assertEquals(chart.getAllCompleteStates(head3,null),newChart.getAllCompleteStates(head3,null));

        // The two charts should be the same.

        assertEquals(chart.getNumPositions(),newChart.getNumPositions());
        for (int i=0; i < chart.getNumPositions(); i++)
        {
            assertEquals(chart.getStates(i),newChart.getStates(i));
        }

        longestMatchState = newChart.getLongestMatchState(0,head3,grammar);
        assertSame(evals,longestMatchState.getEvaluators());

        assertTrue(longestMatchState.isSeeded());

        // Now get the new chart to reparse the same input, but adjusted to start from
        // position 1 in the chart.

        String[] input = "quickly the man walks downhill".split("\\s+");
        // With the seed placed at 1 in the five-token input, each state at new position i+1,
        // shifted back by 1, must equal the original state at position i for i from 0 to 3. The
        // longest #B match then spans 1 to 4.
        phrase = new SeedInfo(1,result.getStart(),result.getEnd(),result.getChart());
        seedPhrases = new ArrayList<SeedInfo>();
        seedPhrases.add(phrase);
        newChart = parser.parse(input, null, seedPhrases);

        assertNotNull(newChart);

        for (int i=0; i < chart.getNumPositions(); i++)
        {
            List<ChartState> newStates = newChart.getStates(i+1);
            List<ChartState> translatedStates = new ArrayList<ChartState>();
            for (int j=0; j < newStates.size(); j++)
            {
                ChartState newState = newStates.get(j);
                translatedStates.add(newState.createOffsetState(-1));
            }
            assertEquals(chart.getStates(i),translatedStates);
        }

        longestMatchState = newChart.getLongestMatchState(0,head3,grammar);
        assertSame(evals,longestMatchState.getEvaluators());

        assertTrue(longestMatchState.isSeeded());
        assertEquals(1,longestMatchState.getStart());
        assertEquals(4,longestMatchState.getEnd());
    }

    /**
     * Root is a one-of: either a reference to "a" ("the man") or the literal "the". Both branches
     * begin with "the".
     */
    public void testParseOneOfRuleRefToken() throws JSException, POSTagException
    {
        ChartState state;
        // Constructing One-of rule.
        grammar = new Grammar();

        GrammarRule rule;
        rule = new GrammarRule("root",grammar);

        OneOfItem oneOf = new OneOfItem();
        ComplexItem complexItem = new ComplexItem();
        complexItem.addChild(new RulerefItem("a",grammar,""));
        oneOf.addChild(complexItem);
        complexItem = new ComplexItem();
        complexItem.addChild(new TextItem("the"));
        oneOf.addChild(complexItem);

        List<GrammarRule> rules = new ArrayList<GrammarRule>();
        rule.addBodyItem(oneOf);

        rules.add(rule);

        // The referenced rule contains the same terminals as the preceding part of the 'one-of' statement.
        rule = new GrammarRule("a",grammar);

        rule.addBodyItem(new TextItem("the"));
        rule.addBodyItem(new TextItem("man"));

        rules.add(rule);

        grammar.addRules(rules);
        parser = new EarleyParser(grammar);

        // Parsing "the man" must give exactly two complete root states. The first yields the
        // single result "the" through the literal branch, and the second yields "the man" through
        // the rule reference.
        chart = parser.parse("the man".split("\\s+"), null, null);

        // In this case, we should only get one result for each potential head consumption for 'the'.
        List<ChartState> states = chart.getAllCompleteStates("root",grammar);
        assertEquals(2,states.size());

        state = states.get(0);
        List<ParseResult> results;
        results = state.toParseResults("the man",new ArrayList<ISemanticTag>(),null);

        assertEquals(1,results.size());

        ParseResult result = results.get(0);
        assertEquals("the",result.getPhrase());

        state = states.get(1);
        results = state.toParseResults("the man",new ArrayList<ISemanticTag>(),null);
        result = results.get(0);
        assertEquals("the man",result.getPhrase());

    }

    /**
     * The state's tags are gathered as one list and evaluated against the fixture's global tags,
     * x=1 and y='hello there'. The text variable the evaluator builds is then compared with
     * correctText.
     */
    private void checkTextVariable(ChartState state, String correctText) throws JSException
    {
        SemanticTagEvaluator semanticEval = new SemanticTagEvaluator();

        DottedRule dRule = state.getDottedRule();
        List<List<ISemanticTag>> tagLists = dRule.gatherTags();

        // when parse ends, state should contain list of String. As each global tag is defined for each separate
        // String, its too complicated actually to pass in separate lists of ISemanticTags as tagLists...so you're
        // actually getting a list of ISemanticTags even if they should be lists. How can we deal with this?

        assertEquals(1,tagLists.size());
        List<ISemanticTag> tags = tagLists.get(0);

        TagListEvaluator tagListEval = new TagListEvaluator(tags,globalTags,semanticEval);

        // Global tags run first, so rule tags such as x=3; act on variables the globals have
        // already declared.
        tagListEval.evaluateGlobalTags();
        tagListEval.evaluateTags();

        String text = semanticEval.getTextVar();
        assertEquals(correctText, text);
    }

    /**
     * This adds a global tag, sets root "#B", and parses the three body tokens with no POS tags
     * and no seeds, printing the time taken in seconds. A POSTagException is only printed, which
     * leaves chart unassigned, so a caller's assertNotNull(chart) is what fails.
     */
    private void parseTestSetUp()
    {
        grammar.getGlobalTags().add(new TextTag("var a = 1;"));
        grammar.setRootCategory(head3);

        parser = new EarleyParser(grammar);
        try
        {
            long start = System.currentTimeMillis();
            chart = parser.parse(body, null, null);
            long end = System.currentTimeMillis();

            double time = (end - start)/1000.0;
            System.out.println("Time taken to parse: " + time);
        }
        catch (POSTagException e)
        {
            System.out.println(e.getMessage());
        }
    }
    
    /**
     * Each of the three items wraps one body word under the matching grammar tag and must occur
     * exactly once. As in skipperTestSetUp, the rule belongs to the fixture grammar, while the
     * parser field gets the local grammar rooted at "#A".
     */
    private void parseWithPOSTagsTestSetup()
    {
        GrammarRule rule = new GrammarRule(head,grammar);
        rule.setName("A");
        for (int i=0; i<3; i++)
        {
            ComplexItem item = 
                new ComplexItem(new ArrayList(),POSTags[i],new RepeatBounds(1,1));
            item.getChildren().add(new TextItem(body[i]));
            rule.addBodyItem(item);
        }
        
        List<GrammarRule> rules = new ArrayList<GrammarRule>();
        rules.add(rule);
        Grammar grammar = new Grammar(rules);
        grammar.setRootCategory(head);
        parser = new EarleyParser(grammar);
        
    }
    
    /**
     * Tests that the parser can return a chart
     * using POS Tags in the input utterance.
     * 
     * @throws JSException
     */
    public void testParseWithPOSTags() throws JSException
    {
        parseWithPOSTagsTestSetup();
        
        try
        {
            chart = parser.parse(body, inputPOSTags, (List)null);
        }
        catch (POSTagException e)
        {
            System.out.println(e.getMessage());
        }
        assertNotNull(chart);
        assertEquals(4,chart.getNumPositions());
        List<ChartState> states = chart.getStates(3);
        
        boolean found = false;
        // The loop writes the fields state and head, so checkTextVariable below reads the matched
        // complete #A state from the state field.
        for (int i = 0; i < states.size() && !found; i++)
        {
            state = states.get(i);
            head = state.getDottedRule().getRule().getHead();          
            if (state.complete() && head == "#A") found = true;
        }
        assertTrue(found);

        checkTextVariable(state,"the man walks");
    }
    
    /**
     * Input utterance POS Tags should match
     * the grammar POS tags exactly.
     *
     */
    public void testParseWithWrongTags()
    {
        parseWithPOSTagsTestSetup();
        // The third token is tagged "noun" where the grammar expects "verb". The parse still
        // builds all 4 positions without throwing, but no complete #A may reach position 3.
        String[] wrongPOSTags = {"det","noun","noun"};
        try
        {
            chart = parser.parse(body, wrongPOSTags, (List)null);
        }
        catch (POSTagException e)
        {
            System.out.println(e.getMessage());
        }
        assertNotNull(chart);
        assertEquals(4,chart.getNumPositions());
        List<ChartState> states = chart.getStates(3);
        
        boolean found = false;
        state = null;
        String text = null;
        for (int i = 0; i < states.size() && !found; i++)
        {
            state = states.get(i);
            head = state.getDottedRule().getRule().getHead();          
            if (state.complete() && head == "#A") found = true;
        }
        assertFalse(found);
        assertNull(text);
    }
    
    /**
     * If the input tokens and their POS tags differ
     * in length, an exception will be thrown.
     */
    public void testParseWithWrongPosTagsAgain()
    {
        // A token array and a tag array of different lengths must raise POSTagException in either
        // direction, 2 tokens with 3 tags or 3 tokens with 2 tags. fail() catches the case where
        // nothing is thrown.
        parseWithPOSTagsTestSetup();
        String [] shortInput = {"the","man"};
        String [] longInput = {"the","man","runs"};
        String [] shortPOSTags = {"det","noun"}; 
        String [] longPOSTags = {"det","noun","verb"}; 

        try 
        {
            chart = parser.parse(shortInput,longPOSTags,(List)null);
            fail("Expected POSTagException");
        }
        catch (POSTagException e)
        {
            assertNotNull(e);
        }
        
        try
        {
            chart = parser.parse(longInput,shortPOSTags, (List)null);
            fail("Expected POSTagException");
        }
        catch (POSTagException e)
        {
            assertNotNull(e);
        }
        
    }
    
    /**
     * Tests that seeds from an adjacent utterance can be used
     * to parse the current utterance.
     *
     * @throws POSTagException
     */
    public void testParseAdjacentSeeds() throws POSTagException
    {
        // Setting up the appropriate chart
        
        Grammar grammar2 = new Grammar(GRAMMAR_TEXT2);
        EarleyParser parser = new EarleyParser(grammar2);
        // The grammar text is lowercase ("field") while the input starts with "Field", so case has
        // to be ignored for the words to match.
        parser.setIgnoreCase(true);
        
        Chart chart = parser.parse("Field one has value ant".split("\\s+"), null, null);
        
        // Merely indicates the seed states.
        List<SeedInfo> seedPhrases = new ArrayList<SeedInfo>();
        // By analogy with testSeededParse, each seed gives its place in the new input followed by
        // its span in the old chart. Here they cover "Field" (0 to 1) and "has value" (2 to 4),
        // words that are the same in both utterances.
        seedPhrases.add(new SeedInfo(0,0,1,chart));
        seedPhrases.add(new SeedInfo(2,2,4,chart));
        
        parser.setIgnoreCase(true);
        // The second utterance differs from the first only in "two" and "bear", and with the seeds
        // it must give exactly one complete root state.
        Chart chart2 = parser.parse("Field two has value bear".split("\\s+"), null, seedPhrases);
        
        List<ChartState> states = chart2.getAllCompleteStates(grammar2.getRootCategory(), grammar2);
        assertEquals(1,states.size());
        
    }
    
    /**
     * Tests that if loading needs to occur during a parse,
     * the rules are correctly enabled,allowing recognition
     * of the loaded results in this parse as soon as possible.
     */
    public void testLoadingDuringParsing() throws POSTagException
    {
        // The two grammars are identical except for the value their dialoguetag gives x, so the
        // grammar used can be told apart.
        String grammar1Text = "<grammar root=\"root\">\n" +
                              "  <rule id=\"root\">\n" +
                              "    hello\n" +
                              "    <dialoguetag>\n" +
                              "      var x='1';\n" +
                              "    </dialoguetag>\n" +
                              "  </rule>\n" +
                              "</grammar>\n";
        
        // A totally different grammar but with recognisably different
        // dialogue tags.
        
        String grammar2Text = "<grammar root=\"root\">\n" +
                              "  <rule id=\"root\">\n" +
                              "    hello\n" +
                              "    <dialoguetag>\n" +
                              "      var x='2';\n" +
                              "    </dialoguetag>\n" +
                              "  </rule>\n" +
                              "</grammar>\n";
        Grammar grammar1 = new Grammar(grammar1Text);
        Grammar topGrammar = new Grammar();
        topGrammar.setRootCategory("root");
        
        GrammarRule rootRule = new GrammarRule("root", topGrammar);
        // The root rule of topGrammar refers to "#root" through grammar1 under URI "key". The
        // loader is set on topGrammar itself and returns grammar2Text for "key".
        RulerefItem item = new RulerefItem("#root", grammar1, "key");
        rootRule.addBodyItem(item);
        topGrammar.addRule(rootRule);
        
        Mock mockLoader = mock(IGrammarLoader.class);
        mockLoader.stubs().method("loadGrammar").with(eq("key")).will(returnValue(grammar2Text));
        topGrammar.setLoader((IGrammarLoader)mockLoader.proxy());
        
        // Before parsing, only grammar1 is cached, and nothing is cached for grammar2Text.
        ParserCache.instance().putGrammar(grammar1Text,grammar1);
        assertNull(ParserCache.instance().getGrammar(grammar2Text));
        
        parser = new EarleyParser(topGrammar);
        // The parse must still recognise "hello". Afterwards the cache must hold a grammar for
        // grammar2Text, and the ruleref item must point to that same grammar object instead of
        // grammar1.
        Chart chart = parser.parse("hello".split("\\s+"), null, null);
        
        assertFalse(chart.getAllCompleteStates("root",topGrammar).isEmpty());

        Grammar grammar2 = ParserCache.instance().getGrammar(grammar2Text);
        assertNotNull(grammar2);
        assertSame(grammar2,item.getGrammar());

    }

}
