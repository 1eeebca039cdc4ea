/*
 * Unit tests for ParserCache's three caches: parse matches keyed by grammar text and input
 * together, Grammar objects keyed by grammar text, and charts keyed by a grammar string and an
 * input string. setUp runs before every test, and each test stores values through a put method and
 * reads them back through the matching getter on ParserCache.instance(). The last test uses a
 * jMock class mock to check which ParseResult methods getMatches calls on a cached result.
 */
package com.norlabex.common.dialogue.SRGSParser.cache;

import FESI.jslib.JSException;

import com.norlabex.common.dialogue.SRGSParser.Chart;
import com.norlabex.common.dialogue.SRGSParser.ParseResult;
import com.norlabex.common.dialogue.SRGSParser.grammar.Grammar;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TagListEvaluator;
import com.norlabex.systemProperties.SystemProperties;

import java.util.ArrayList;
import java.util.List;

import org.jmock.Mock;
import org.jmock.cglib.MockObjectTestCase;

public class ParserCacheTest
    extends MockObjectTestCase
{
    private static final String GRAMMAR_TEXT1 = "<grammar root = \"root\"><rule id=\"root\">test</rule></grammar>";
    private static final String GRAMMAR_TEXT2 = "grammarText2";
    private static final String INPUT1 = "input 1";
    private static final String INPUT2 = "input 2";

    @Override
    protected void setUp() throws Exception
    {
        super.setUp();
        // Runs before every test; the tests below reach the cache only through
        // ParserCache.instance().
        ParserCache.createInstance();

        // Both cache sizes are overridden to 5, and each test stores at most one entry per cache,
        // well under that size.
        SystemProperties.getInstance().setOverrideValue(
            "dialogue.parsing.grammarcachesize", "5");
        SystemProperties.getInstance().setOverrideValue(
            "dialogue.parsing.matchescachesize", "5");
    }

    /**
     * Test method for
     * {@link com.norlabex.common.dialogue.SRGSParser.cache.ParserCache#getMatches(java.lang.String, java.lang.String).}
     */
    public void testGetMatchesNotCached()
    {
        List<ParseResult> matches = ParserCache.instance().getMatches(GRAMMAR_TEXT1, INPUT1);
        // A key that was never stored yields null rather than an empty list.
        assertNull(matches);
    }

    /**
     * Test method for
     * {@link com.norlabex.common.dialogue.SRGSParser.cache.ParserCache#putMatches(java.lang.String, java.lang.String, java.util.List).}
     */
    public void testPutMatches()
    {
        ParserCache instance = ParserCache.instance();
        List<ParseResult> matches = new ArrayList<ParseResult>();
        matches.add(new ParseResult());
        instance.putMatches(GRAMMAR_TEXT1, INPUT1, matches);

        // A separately built key finds the stored entry, so GrammarInputKey has to match by its
        // grammar text and input values rather than by object identity; the test reads the
        // package-visible matchesCache.map directly.
        GrammarInputKey parserCacheEntry = new GrammarInputKey(GRAMMAR_TEXT1, INPUT1);

        assertTrue(instance.matchesCache.map.containsKey(parserCacheEntry));
    }

    /**
     * Test method for
     * {@link com.norlabex.common.dialogue.SRGSParser.cache.ParserCache#getMatches(java.lang.String, java.lang.String).}
     * 
     * @throws JSException
     */
    public void testGetMatchesCached() throws JSException
    {
        List<ParseResult> matches = new ArrayList<ParseResult>();
        TagListEvaluator eval = new TagListEvaluator(null, null, null);
        ParseResult result = new ParseResult(0, 1, "input", null, eval);
        matches.add(result);
        ParserCache.instance().putMatches(GRAMMAR_TEXT1, INPUT1, matches);
        // The stored list comes back, compared by equality, for the exact grammar and input pair,
        // while changing either half of the key gives null.
        assertEquals(matches, ParserCache.instance().getMatches(GRAMMAR_TEXT1, INPUT1));
        assertNull(ParserCache.instance().getMatches(GRAMMAR_TEXT1, INPUT2));
        assertNull(ParserCache.instance().getMatches(GRAMMAR_TEXT2, INPUT1));
    }

    /**
     * Test method for
     * {@link com.norlabex.common.dialogue.SRGSParser.cache.ParserCache#getGrammar(java.lang.String).}
     */
    public void testGetGrammarNotCached()
    {
        Grammar cachedGrammar = ParserCache.instance().getGrammar(GRAMMAR_TEXT1);
        assertNull(cachedGrammar);
    }

    /**
     * Test method for
     * {@link com.norlabex.common.dialogue.SRGSParser.cache.ParserCache#getGrammar(java.lang.String).}
     */
    public void testGetGrammarCached()
    {
        Grammar grammar = new Grammar(GRAMMAR_TEXT1);
        ParserCache.instance().putGrammar(GRAMMAR_TEXT1, grammar);
        Grammar cachedGrammar = ParserCache.instance().getGrammar(GRAMMAR_TEXT1);
        assertEquals(grammar, cachedGrammar);
    }

    /**
     * Test method for
     * {@link com.norlabex.common.dialogue.SRGSParser.cache.ParserCache#getChart(java.lang.String, java.lang.String)}
     */
    public void testGetChart()
    {
        Chart chart = new Chart();
        String grammar = "grammar";
        String input = "input";
        ParserCache.instance().putChart(grammar, input, chart);
        // assertSame requires the very chart object that was stored, not merely an equal one.
        assertSame(chart, ParserCache.instance().getChart(grammar, input));
    }

    /**
     * Test reevaluating tags.
     */
    public void testGetMatchesReevaluateTags()
    {
        // ParseResult is a class, not an interface, so the mock relies on the cglib variant of
        // MockObjectTestCase.
        Mock parseResult = mock(ParseResult.class);
        List<ParseResult> matches = new ArrayList<ParseResult>();
        matches.add((ParseResult) parseResult.proxy());

        ParserCache instance = ParserCache.instance();
        instance.putMatches(GRAMMAR_TEXT1, INPUT1, matches);

        // The expectations are set only after putMatches, so a call to either method during
        // putMatches would fail as unexpected. getMatches must then call reevaluateTags once,
        // answered with true, and evaluateTags once, and MockObjectTestCase verifies this when the
        // test ends.
        parseResult.expects(once()).method("reevaluateTags").will(returnValue(true));
        parseResult.expects(once()).method("evaluateTags");

        // The returned list is not checked; the test passes or fails on the mock's expectations
        // alone.
        instance.getMatches(GRAMMAR_TEXT1, INPUT1);
    }
}
