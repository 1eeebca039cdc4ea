package com.norlabex.common.dialogue.SRGSParser;

import com.norlabex.common.dialogue.SRGSParser.cache.CommonSubPhraseInfo;
import com.norlabex.common.dialogue.SRGSParser.cache.InputUtils;
import com.norlabex.common.dialogue.SRGSParser.cache.MostRecentInputsList;
import com.norlabex.common.dialogue.SRGSParser.cache.ParserCache;
import com.norlabex.common.dialogue.SRGSParser.grammar.Grammar;
import com.norlabex.common.dialogue.SRGSParser.grammar.IGrammarLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This is a helper class to provide simple calls using the SRGSParser.  It also
 * looks in the ParserCache to see if previous parse results or parse charts
 * that can be reused to speed up subsequent parse requests.
 */
public class SRGSParserRunner
{
    /**
     * Optional loader used when building grammars; may be null.
     */
    private IGrammarLoader loader;

    public SRGSParserRunner()
    {
    }

    public SRGSParserRunner(IGrammarLoader gl)
    {
        loader = gl;
    }

    /**
     * Gets matches when split on the longest match.  The parse results
     * are not stored in the parser cache.
     */
    public List<ParseResult> splitOnLongestMatch(String input, String posTags, String grammarText)
    {
        SRGSParser parser = createParser(grammarText);

        return parser.splitOnLongestMatch(input, posTags);
    }

    public List<ParseResult> splitOnLongestMatch(String input, String grammarText)
    {
        SRGSParser parser = createParser(grammarText);

        return parser.splitOnLongestMatch(input);
    }

    // Reuses a cached grammar for the text, building and caching it if absent.
    private SRGSParser createParser(String grammarText)
    {
        // The grammar cache is keyed on the grammar text alone. A grammar cached earlier is reused
        // even if it was built with a different loader, or without one.
        Grammar grammar = ParserCache.instance().getGrammar(grammarText);

        if (grammar == null)
        {
            if (loader != null)
            {
                grammar = new Grammar(grammarText, loader);
            }
            else
            {
                grammar = new Grammar(grammarText);
            }

            ParserCache.instance().putGrammar(grammarText, grammar);
        }

        SRGSParser parser = new SRGSParser(grammar);
        // Every parser this runner builds matches case-insensitively. The tests rely on this:
        // "Field two has value bear" still matches "field two has value".
        parser.setIgnoreCase(true);

        return parser;
    }

    public List<ParseResult> getNonOverlappingMatches(String input,
            String grammarText)
    {
        SRGSParser parser = createParser(grammarText);
        List<ParseResult> matches = parser.getNonOverlappingMatches(input);
        return matches;
    }

    public List<ParseResult> getAllMatches(String input, String POSTags,
            String grammarText)
    {
        // A cache hit skips parsing entirely. The stored list is returned as is, keyed by both
        // grammar text and input.
        List<ParseResult> matches = ParserCache.instance().getMatches(
                grammarText, input);

        MostRecentInputsList mostRecentInputsList = MostRecentInputsList
                .instance();
        if (matches == null)
        {
            List<SeedInfo> seedPhrases = getSeedPhrases(input, grammarText,
                    mostRecentInputsList);
            SRGSParser parser = createParser(grammarText);
            matches = parser.getAllMatches(input, POSTags, seedPhrases);
            ParserCache.instance().putMatches(grammarText, input, matches);
            // The chart is stored so that later similar inputs can be seeded from it.
            ParserCache.instance().putChart(grammarText, input,
                    parser.getChart());
        }
        // The input is recorded only after seeding, so the lookup above sees only earlier inputs.
        // It is recorded on cache hits too.
        mostRecentInputsList.addInput(input);
        return matches;
    }

    /**
     * Find the most similar of the recent inputs.  If its parse has a
     * chart in the parser cache, return the phrases it has in common
     * with the new input, together with that chart, as seed phrases for
     * the parser.
     *
     * @return Return any common phrases with existing previous inputs
     * that have existing charts in the cache.
     */
    private List<SeedInfo> getSeedPhrases(String input, String grammarText,
            MostRecentInputsList mostRecentInputsList)
    {
        // The result stays empty when there is no recent input or the most similar input has no
        // cached chart.
        List<SeedInfo> seedPhrases = new ArrayList<SeedInfo>();

        Chart seedChart = null;

        String mostSimilar = mostRecentInputsList.getMostSimilarInput(input);

        if (mostSimilar != null)
        {
            seedChart = ParserCache.instance().getChart(grammarText,
                    mostSimilar);
            if (seedChart != null)
            {
                // The first argument is the old input and the second is the new one. So phrase 1
                // positions refer to the seed chart and phrase 2 positions refer to the new input.
                List<CommonSubPhraseInfo> commonPhrases = InputUtils
                        .nonOverlappingCommonPhrases(mostSimilar, input);
                Iterator<CommonSubPhraseInfo> iter = commonPhrases.iterator();
                while (iter.hasNext())
                {
                    CommonSubPhraseInfo info = iter.next();
                    // For a common phrase at position 4 in the old input, position 1 in the new
                    // one, with length 2, the seed is startPos 1, start 4, end 6.
                    int offset = info.getPositionPhrase2();
                    SeedInfo seedInfo = new SeedInfo(offset, info
                            .getPositionPhrase1(), info.getPositionPhrase1()
                            + info.getLength(), seedChart);
                    seedPhrases.add(seedInfo);
                }

            }
        }

        return seedPhrases;
    }
}
