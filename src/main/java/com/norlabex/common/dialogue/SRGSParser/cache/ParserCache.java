/*
 * Holds three LRU caches for parsing. Grammars are keyed by the hash of their exact text. Match
 * lists and charts are keyed by a GrammarInputKey built from the grammar text and the input, so
 * those two lookups ignore case. Capacities come from system properties parsed as integers when
 * the single shared instance is built. Cached match lists are returned as they are, not copied.
 */
package com.norlabex.common.dialogue.SRGSParser.cache;

import FESI.jslib.JSException;

import com.norlabex.common.dialogue.SRGSParser.Chart;
import com.norlabex.common.dialogue.SRGSParser.ParseResult;
import com.norlabex.common.dialogue.SRGSParser.grammar.Grammar;
import com.norlabex.common.util.logging.ShipsLog;
import com.norlabex.systemProperties.SystemProperties;

import java.util.Iterator;
import java.util.List;

/** Stores recently used data by the parser, from previous parses. */
public class ParserCache {

	protected Cache<Integer, Grammar> grammarsCache;
	protected Cache<GrammarInputKey, List<ParseResult>> matchesCache;
	protected Cache<GrammarInputKey, Chart> chartCache;

	/**
	 * Instance initializer blocks run before the constructor body, so these sizes are already set
	 * when the caches are created; a non-numeric property value makes construction fail.
	 */
	private final int GRAMMAR_CACHE_SIZE;
	{
		GRAMMAR_CACHE_SIZE = Integer.parseInt(SystemProperties.getInstance().getValue("dialogue.parsing.grammarcachesize"));
	}
	private final int MATCHES_CACHE_SIZE;
	{
		MATCHES_CACHE_SIZE = Integer.parseInt(SystemProperties.getInstance().getValue("dialogue.parsing.matchescachesize"));
	}
	private final int CHART_CACHE_SIZE;
	{
		// The chart cache is sized by the same property as the recent-inputs list.
		CHART_CACHE_SIZE = Integer.parseInt(SystemProperties.getInstance().getValue("dialogue.parsing.mostrecentinputscachesize"));
	}

	private static ParserCache theInstance;

	private ParserCache() {
		this.grammarsCache = new Cache<Integer, Grammar>(GRAMMAR_CACHE_SIZE);
		this.matchesCache = new Cache<GrammarInputKey, List<ParseResult>>(MATCHES_CACHE_SIZE);
		this.chartCache = new Cache<GrammarInputKey, Chart>(CHART_CACHE_SIZE);
	}

	public static ParserCache instance() {
		if(theInstance == null) {
			createInstance();
		}
		return theInstance;
	}

	public static void createInstance() {
		theInstance = new ParserCache();
	}

	public Grammar getGrammar(String grammarText) {
		return this.grammarsCache.get(grammarText.hashCode());
	}

	public void putGrammar(String grammarText, Grammar grammar) {
		this.grammarsCache.put(grammarText.hashCode(), grammar);
	}

	public Chart getChart(String grammarText, String input) {
		GrammarInputKey entry = new GrammarInputKey(grammarText, input);
		return this.chartCache.get(entry);
	}

	public void putChart(String grammarText, String input, Chart chart) {
		GrammarInputKey entry = new GrammarInputKey(grammarText, input);
		this.chartCache.put(entry, chart);
	}

	/**
	 * Every hit passes through reevaluateTags, which may change the cached ParseResult objects in
	 * place.
	 */
	public List<ParseResult> getMatches(String grammarText, String input) {

		GrammarInputKey entry = new GrammarInputKey(grammarText, input);
		List<ParseResult> matches = this.matchesCache.get(entry);

		if(matches != null) {
			return reevaluateTags(matches);
		} else {
			return null;
		}
	}

	public void putMatches(String grammarText, String input, List<ParseResult> matches) {
		GrammarInputKey entry = new GrammarInputKey(grammarText, input);
		this.matchesCache.put(entry, matches);
	}

	private List<ParseResult> reevaluateTags( List<ParseResult> matches ) {
		Iterator<ParseResult> it = matches.iterator();
		while ( it.hasNext() ) {
			ParseResult parseResult = it.next();
			// Only results that ask for it are evaluated again; if evaluation throws a
			// JSException, it is logged and that result stays in the returned list.
			if (parseResult.reevaluateTags() ) {
				try {
					parseResult.evaluateTags();
				} catch (JSException e) {
					ShipsLog.out.asError(e);
				}
			}
		}
		return matches;
	}
}
