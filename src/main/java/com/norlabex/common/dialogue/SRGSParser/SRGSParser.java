package com.norlabex.common.dialogue.SRGSParser;

import FESI.jslib.JSException;

import com.norlabex.common.dialogue.SRGSParser.grammar.Grammar;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.ISemanticTag;
import com.norlabex.common.util.logging.ShipsLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps an EarleyParser built from one grammar. Every entry point tokenizes input by splitting on
 * runs of whitespace.
 */
public class SRGSParser {
	private EarleyParser parser = null;

	/**
	 * Constructor for SRGSParser.
	 */
	public SRGSParser(Grammar grammar) {
		// create an Earley Parser from the grammar
		// the Earley Parser is the core type of parser for the SRGS
		parser = new EarleyParser(grammar);
	}

	public void setIgnoreCase(boolean value) {
		parser.setIgnoreCase(value);
	}

	/**
	 * Parse an input string with the grammar provided when the parser was constructed.
	 * Both the input string and given POS tags are tokenized by splitting with whitespaces.
	 *
	 * @param input  The string of text to be parsed.
	 * @param POSTags  Whitespace-separated part-of-speech tags, or <code>null</code>.
	 * @param seedPhrases  Phrases that have been recognized by another natural language processing step and should be included in the parse.
	 * @return Chart  The parse results
	 */
	public Chart parse(String input, String POSTags, List<SeedInfo> seedPhrases) throws POSTagException {
		// POS tags are optional. When given, they are split on whitespace exactly like the input.
		String[] POSTagArr;
		if (POSTags == null) {
			POSTagArr = null;
		}
		else {
			POSTagArr = POSTags.split("\\s+");
		}
		return parser.parse(input.split("\\s+"), POSTagArr, seedPhrases);
	}

	/**
	 * Parse the given input string and return a list of all of the distinct instantaneous semantic states that are encountered while parsing the string.
	 *
	 * @param input a string to parse
	 * @return List a list of ParseResults, one for each matched subsequence
	 */
	public List<ParseResult> splitOnLongestMatch(String input) {
		return splitOnLongestMatch(input,null);
	}

	/**
	 * Parse the given input string and return a list of all of the distinct instantaneous semantic states that are encountered while parsing the string.
	 *
	 * @param input a string to parse
	 * @return List a list of ParseResults, one for each matched subsequence
	 */
	public List<ParseResult> splitOnLongestMatch(String input, String POSTags) {
		// Without an explicit category, matching is against the grammar's root category.
		return splitOnLongestMatch(input, parser.getGrammar().getRootCategory(), POSTags);
	}
	
	public ChartState getLongestMatchState(String[] inputArr, String category, String POSTags) {
		Chart chart = null;
		try {
			// An empty POS string is treated like null here. In parse(), "".split would instead
			// give one empty tag.
			if (POSTags == null || POSTags.equals("")) {
				chart = parser.parse(inputArr, null, (List)null);
			}
			else {
				chart = parser.parse(inputArr, POSTags.split("\\s+"), (List)null);
			}
			// A null chart, or a POSTagException (logged below), yields null, which callers treat
			// as no match.
			if (chart == null) {
				return null;
			}
			else {
				// Only matches that start at token 0 are considered.
				return chart.getLongestMatchState(0, category, parser.getGrammar());
			}
		}
		catch (POSTagException e) {
			ShipsLog.out.asWarning("POSTagException caught within SRGSParser getLongestMatchState");
			ShipsLog.out.asWarning(e.getMessage());
			return null;
		}
	}

	/**
	 * Parse the given input string and return a list of all of the distinct instantaneous semantic states that are encountered while parsing the string.
	 *
	 * @param input a string to parse
	 * @return List a list of ParseResults, one for each matched subsequence
	 */
	public List<ParseResult> splitOnLongestMatch(String input, String category, String POSTags) {
		String[] inputArr = input.split("\\s+");
		ChartState state = getLongestMatchState(inputArr, category, POSTags);
		// Returns null, not an empty list, when nothing matches or tag evaluation fails.
		if (state == null) {
			return null;
		}
		try {
			List<ISemanticTag> globalTags = parser.getGrammar().getGlobalTags();
			return state.toParseResults(input, globalTags, null);
		} catch (JSException jsE) {
			ShipsLog.out.asError(jsE);
			return null;
		}
	}

	/**
	 * Parse the given input string into sequences of matched subsequences and
	 * unmatched subsequences.  Only matched subsequences are returned.
	 *
	 * @param input  A string to be parsed.
	 * @return List  A list of ParseResults, one for each non-overlapping match of the root category.
	 *
	 * @see Chart
	 * @see ChartState
	 */
	public List<ParseResult> getNonOverlappingMatches(String input) {
		List<ParseResult> results = new ArrayList<ParseResult>();
		try {
			Chart chart = parse(input, null, null);
			if (chart == null) {
				return results;
			}
			// Greedy left-to-right scan. After a match, scanning resumes at its end, and the loop
			// stops at the first position where no match starts.
			for (int pos = 0; pos < chart.getNumPositions();) {
				ChartState state = chart.getFirstMatchState(pos,chart.getRootCategory());
				if (state != null) {
					List<ParseResult> parseResults = state.toParseResults(input, parser.getGrammar().getGlobalTags(), null);
					// Only the first ParseResult of each match is kept.
					ParseResult result = parseResults.get(0);
					pos = state.getEnd();
					results.add(result);
				}
				else {
					pos = chart.getNumPositions();
				}
			}
		}
		catch (JSException e) {
			ShipsLog.out.asError(e);
		} catch (POSTagException e) {
			ShipsLog.out.asError(e);
		}
		return results;
	}

	/**
	 * Return a reference to the grammar this SRGSParser uses.
	 *
	 * @return Grammar  The grammar used by the SRGSParser.
	 */
	public Grammar getGrammar() {
		return parser.getGrammar();
	}

  /**
   * Return all matches of the given grammar in the input text, even if they overlap.
   * Each result includes information from the entire parse tree.
   *
   * @param input  The string that was parsed.
   * @return a list of ParseResults, one for each match.  Returns <code>null</code> if parsing fails.
   */
  public List<ParseResult> getAllMatches(String input, String POSTags, List<SeedInfo> seedPhrases) {
    try {
      Chart chart = parse(input, POSTags, seedPhrases);
      Grammar grammar = parser.getGrammar();
      List<ChartState> states = chart.getAllCompleteStates(chart.getRootCategory(), grammar);
      Iterator<ChartState> iter = states.iterator();
      List<ISemanticTag> globalTags = grammar.getGlobalTags();
      List<ParseResult> results = new ArrayList<ParseResult>();
      while (iter.hasNext()) {
        ChartState state = iter.next();
        // Zero-width states are skipped, so every result covers at least one token.
        if (state.getStart() != state.getEnd()) {
          // The chart is passed along so that each result carries information from the whole parse
          // tree.
          results.addAll(state.toParseResults(input,globalTags,chart));
        }
      }
      return results;
    } catch (JSException e) {
      ShipsLog.out.asError(e);
    } catch (POSTagException e) {
      ShipsLog.out.asError(e);
    }
    // Reached only after a logged exception, so callers must handle null as well as an empty list.
    return null;
  }

  public Chart getChart() {
  	return parser.getChart();
  }
}
