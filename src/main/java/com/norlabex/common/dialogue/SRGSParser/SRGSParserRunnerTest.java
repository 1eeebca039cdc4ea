/*
 * JUnit tests for SRGSParserRunner. setUp recreates the shared MostRecentInputsList and
 * ParserCache singletons, so each test starts with no cached grammars, matches or charts and an
 * empty recent-inputs list. The getAllMatches tests check match counts, that results are stored in
 * the cache, and that inputs are recorded as recent. One test checks that seeded runs give the
 * same counts as unseeded ones. The timing tests only print elapsed times, comparing a bare
 * SRGSParser against the caching, seeding runner on small and large grammars.
 */
package com.norlabex.common.dialogue.SRGSParser;

import com.norlabex.common.dialogue.SRGSParser.cache.MostRecentInputsList;
import com.norlabex.common.dialogue.SRGSParser.cache.ParserCache;
import com.norlabex.common.dialogue.SRGSParser.grammar.FileSystemGrammarLoader;
import com.norlabex.common.dialogue.SRGSParser.grammar.Grammar;
import com.norlabex.common.dialogue.SRGSParser.grammar.RepositoryGrammarLoader;
import com.norlabex.systemProperties.SystemProperties;

import java.util.List;

import junit.framework.TestCase;

public class SRGSParserRunnerTest extends TestCase
{
    /**
     * Several inputs share phrases ("hello", "may the ... be with you", "what is in ... diary"),
     * so when they are run in order through the runner, later ones can find a similar earlier
     * input whose chart is cached and be seeded from it.
     */
    private String[] inputs = { "hello there",
                                "well hello people",
                                "hello hello",
                                "hello hello hello",
                                "so long and thanks for all the fish",
                                "you say goodbye I say hello",
                                "franky my dear I don't give a damn",
                                "give me alex's email address",
                                "what is sam's email",
                                "hello this is jane, how may I help you",
                                "hello hi how are you",
                                "may the force be with you",
                                "may the farce be with you",
                                 "give me sam's email address",
                                "what is in my diary",
                                "what is in their diary",
                                "what is in her diary"
    };

    /**
     * Root rule matches the single word "hello"; the top-level tag declares cue and value, and the
     * rule's tag sets both to 'hello'.
     */
    private String GRAMMAR_TEXT = "<grammar root=\"root\">\n"
            + "  <dialoguetag>\n" + "    var cue=''; var value='';\n"
            + "  </dialoguetag>\n" + "  <rule id=\"root\">\n"
            + "    hello\n" + "    <dialoguetag>\n"
            + "       cue='hello'; value='hello';\n" + "    </dialoguetag>\n"
            + "  </rule>\n" + "</grammar>";

    /**
     * Root rule is the phrase "field two has value" followed by a reference to the private values
     * rule, a one-of over five animal words whose text is copied into value.
     */
    private String GRAMMAR_TEXT2 = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "  <grammar\n"
        + "      root=\"root\"\n"
        + "      tag-format=\"semantics/1.0\"\n"
        + "      type=\"application/srgs+xml\"\n"
        + "      version=\"1.0\"\n"
        + "      xml:lang=\"en-UK\"\n"
        + "      xmlns=\"http://www.w3.org/2001/06/grammar\">\n"
        + "    <dialoguetag>\n"
        + "      var cue = '';var value = '';\n"
        + "    </dialoguetag>\n"
        + "    <rule\n"
        + "        id=\"root\"\n"
        + "        scope=\"public\">\n"
        + "      <item>\n"
        + "        field two has value\n"
        + "        <dialoguetag>\n"
        + "          cue = 'field2';\n"
        + "        </dialoguetag>\n"
        + "      </item>\n"
        + "      <item>\n"
        + "        <ruleref\n"
        + "            uri=\"#values\" />\n"
        + "        <dialoguetag>\n"
        + "          value=$values$.text;\n"
        + "        </dialoguetag>\n"
        + "      </item>\n"
        + "    </rule>\n"
        + "    <rule\n"
        + "        id=\"values\"\n"
        + "        scope=\"private\">\n"
        + "      <one-of>\n"
        + "        <item>\n"
        + "          ant\n"
        + "        </item>\n"
        + "        <item>\n"
        + "          bear\n"
        + "        </item>\n"
        + "        <item>\n"
        + "          cat\n"
        + "        </item>\n"
        + "        <item>\n"
        + "          dog\n"
        + "        </item>\n"
        + "        <item>\n"
        + "          elephant\n"
        + "        </item>\n"
        + "      </one-of>\n"
        + "    </rule>\n"
        + "  </grammar>";

    /**
     * @see TestCase#setUp()
     */
    public void setUp()
    {

        // The recent-inputs size is overridden before the instances are recreated, and the fresh
        // instances keep state from one test out of the next.
        SystemProperties.getInstance().setOverrideValue("dialogue.parsing.mostrecentinputscachesize", "50");
        MostRecentInputsList.createInstance();
        ParserCache.createInstance();
    }

    public void testGetAllMatches()
    {
        SRGSParserRunner runner = new SRGSParserRunner();

        String input = "hello there hello people hello";
        // The input contains "hello" three times, so three matches are expected, and each result
        // carries the whole sentence rather than just the matched word.
        List<ParseResult> results = runner.getAllMatches(input, null, GRAMMAR_TEXT);
        assertEquals(3, results.size());
        ParseResult result = results.get(0);
        assertEquals(input, result.getSentenceAsString());

        // A cache miss stores the matches under the grammar text and input pair, and the input
        // becomes the first entry of the recent list.
        assertEquals(results, ParserCache.instance().getMatches(GRAMMAR_TEXT, input));
        assertEquals(input, MostRecentInputsList.instance().getInput(0));

        // This input shares "hello people" and "hello there" with the previous one, whose chart is
        // now cached, so this parse goes through the seeding path; it must still find three
        // matches.
        results = runner.getAllMatches("hello people hello there hello guys",
                                       null, GRAMMAR_TEXT);
        assertEquals(3, results.size());
        result = results.get(0);
        assertEquals("hello people hello there hello guys",
                     result.getSentenceAsString());
    }

    public void testGetAllMatchesHelloHelloHello()
    {
        SRGSParserRunner runner = new SRGSParserRunner();

        // The first two calls fill the recent list and the chart cache, so the third input, "hello
        // hello hello", can be seeded from the most similar earlier input; three matches are still
        // expected.
        runner.getAllMatches(inputs[1], null, GRAMMAR_TEXT);
        runner.getAllMatches(inputs[2], null, GRAMMAR_TEXT);
        List<ParseResult> matches = runner.getAllMatches(inputs[3], null, GRAMMAR_TEXT);

        assertEquals(3, matches.size());
    }

    public void testGetAllMatchesGrammarText2()
    {
        SRGSParserRunner runner = new SRGSParserRunner();

        // The first input fails the root rule at "one", yet its chart is cached and it becomes a
        // seed source for the next call. The second input matches once despite its capital "F",
        // because the runner's parsers ignore case.
        runner.getAllMatches("Field one has value ant", null, GRAMMAR_TEXT2);
        List<ParseResult> matches = runner.getAllMatches("Field two has value bear", null, GRAMMAR_TEXT2);

        assertEquals(1, matches.size());
    }

    public void testGetAllMatchesRulerefToAnotherGrammar()
    {
        // A file-system grammar loader rooted under the test.userspace property (default
        // "testUserSpace") is installed so the external "Digits.grxml#digit" reference can be
        // loaded; the finally block clears it even if the assertion fails, so later tests don't
        // use it.
        RepositoryGrammarLoader.setTestGrammarLoader(new FileSystemGrammarLoader(
                System.getProperty("test.userspace", "testUserSpace") + "/dialogueParser/SRGSParser/"));
        try
        {
            String grammar = "<grammar root=\"root\"><rule id=\"root\">call <ruleref uri=\"Digits.grxml#digit\"/></rule></grammar>";
            // Exactly one match means "seven" was covered by the digit rule from the external
            // grammar.
            assertEquals(1, new SRGSParserRunner().getAllMatches("call seven", null, grammar).size());
        }
        finally
        {
            RepositoryGrammarLoader.setTestGrammarLoader(null);
        }
    }

    public void testSeedVsUnseededParsing()
    {
        // Holds only because setUp recreated the recent-inputs list.
        assertEquals(0, MostRecentInputsList.instance().size());

        Grammar grammar = new Grammar(GRAMMAR_TEXT);
        SRGSParser parser = new SRGSParser(grammar);
        SRGSParserRunner runner = new SRGSParserRunner();
        for(int i = 0 ; i < inputs.length ; i++)
        {
            // The bare parser gets no seeds, while the runner may seed from earlier inputs, so
            // equal counts for every input show that seeding does not change how many matches are
            // found.
            List<ParseResult> matches1 = parser.getAllMatches(inputs[i], null, null);
            List<ParseResult> matches2 = runner.getAllMatches(inputs[i], null, GRAMMAR_TEXT);
            assertEquals(matches1.size(), matches2.size());
        }

        // All 17 inputs are distinct and fewer than the size of 50 set in setUp, so each is
        // recorded once.
        assertEquals(inputs.length, MostRecentInputsList.instance().size());
    }

    /**
     * Baseline timing that reuses one parser with no cache and no seeds.
     */
    public void testTimeGetAllMatchesUnseeded()
    {
        Grammar grammar = new Grammar(GRAMMAR_TEXT);
        SRGSParser parser = new SRGSParser(grammar);
        long start = System.currentTimeMillis();
        for(int i = 0 ; i < inputs.length ; i++)
        {
            parser.getAllMatches(inputs[i], null, null);
        }
        long end = System.currentTimeMillis();
        System.out.println("Parsing took: " + (end - start) + " milliseconds.");
    }

    /**
     * The measured time includes building and caching the grammar on the first call, as well as
     * the cache lookups and stores on every call.
     */
    public void testTimeGetAllMatchesSeeded()
    {
        SRGSParserRunner runner = new SRGSParserRunner();
        long start = System.currentTimeMillis();
        for(int i = 0 ; i < inputs.length ; i++)
        {
            runner.getAllMatches(inputs[i], null, GRAMMAR_TEXT);
        }
        long end = System.currentTimeMillis();

        System.out.println("Seeded Parsing took: " + (end - start) +
                           " milliseconds.");
    }

    public void testTimeGetAllMatchesUnseeded100()
    {
        Grammar grammar = new Grammar(GRAMMAR_TEXT);
        SRGSParser parser = new SRGSParser(grammar);
        long start = System.currentTimeMillis();

        int i;
        for(i = 0 ; i < 100 ; i++)
        {
            // Inputs share a long prefix and vary only at the end; for example, i=4 and i=5 give
            // "... hello 4 a2" and "... hello 5 a2", so each input after the first closely
            // resembles a recent one.
            String input = "one hello two three hello four five hello " + i
                    + " a" + (i/2);
            parser.getAllMatches(input, null, null);
        }
        long end = System.currentTimeMillis();
        System.out.println("Parsing of " + i + " sentences took: " + (end - start) 
                           + " milliseconds.");
    }

    public void testTimeGetAllMatchesSeeded100()
    {
        SRGSParserRunner runner = new SRGSParserRunner();
        long start = System.currentTimeMillis();
        int i;
        for(i = 0 ; i < 100 ; i++)
        {
            String input = "one hello two three hello four five hello " + i
                + " a" + (i/2);
            // Same inputs as the unseeded loop above, so the two printed times can be compared.
            runner.getAllMatches(input.toString(), null, GRAMMAR_TEXT);
        }
        long end = System.currentTimeMillis();

        System.out.println("Seeded Parsing of " + i + " sentences took: "
                           + (end - start) + " milliseconds.");
    }

    public void testTimeBigGrammarUnseeded()
    {
        System.out.println("Timing parsing with big grammar, no seeding.");
        Grammar grammar = new Grammar(createBigGrammar());
        SRGSParser parser = new SRGSParser(grammar);
        long start = System.currentTimeMillis();
        int i;
        for(i = 0 ; i < 10 ; i++)
        {
            // For example, i=3 gives "3 plus 3 equals 6"; each number is a single one-of item of
            // the big grammar, so only the numeric tokens match.
            String input = i + " plus " + i + " equals " + i*2;
            parser.getAllMatches(input, null, null);
        }
        long end = System.currentTimeMillis();
        System.out.println("Parsing of " + i + " sentences took: " + (end - start)
                           + " milliseconds.");
    }

    public void testTimeBigGrammarSeeded()
    {
        System.out.println("Timing parsing with big grammar with seeding.");
        String grammar = createBigGrammar();
        SRGSParserRunner runner = new SRGSParserRunner();
        long start = System.currentTimeMillis();
        int i;
        for(i = 0 ; i < 10 ; i++)
        {
            String input = i + " plus " + i + " equals " + i*2;
            // Consecutive inputs share " plus " and " equals ", which gives the runner common
            // phrases to seed from.
            runner.getAllMatches(input, null, grammar);
        }
        long end = System.currentTimeMillis();

        System.out.println("Seeded Parsing of " + i + " sentences took: "
                           + (end - start) + " milliseconds.");
    }

    /**
     * Builds a root rule whose one-of has 750 items: for each i from 1 to 250, one item is the
     * bare number, one has a fixed non-ASCII prefix and one has a "$" prefix, and all three set
     * value to i as a string.
     */
    private String createBigGrammar()
    {
        StringBuffer grammarText = new StringBuffer("<grammar root=\"root\">\n"
                + "  <rule id=\"root\">\n" + "    <one-of>\n");

        for(int i = 1 ; i <= 250 ; i++)
        {
            grammarText.append("      <item>\n        " + i + "\n"
                + "        <dialoguetag>\n"
                + "          value = '" + i + "';\n"
                + "        </dialoguetag\n>"
                + "      </item>\n");

            // Numbers with unicode characters in front of them
            grammarText.append("      <item>\n        \u00ef\u00bf\u0153" + i + "\n" 
                        + "        <dialoguetag>\n"
                        + "          value = '" + i + "';\n"
                        + "        </dialoguetag\n>"
                        + "      </item>\n");


            grammarText.append("      <item>\n        $" + i + "\n"
                        + "        <dialoguetag>\n"
                        + "          value = '" + i + "';\n"
                        + "        </dialoguetag\n>"
                        + "      </item>\n");
        }
        grammarText.append("    </one-of>\n" + "  </rule>\n" + "</grammar>");
        return grammarText.toString();
    }

}
