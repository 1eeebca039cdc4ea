/*
 * Tests an SRGS grammar parser against grammars that are read from files in a test directory,
 * built as XML strings, or assembled in code from rule and item objects. Most tests build a parser
 * with createSRGSParser and run getLongestMatchState, getAllMatches, splitOnLongestMatch,
 * getNonOverlappingMatches or parse. They then check where the match falls (text before, phrase
 * and text after, or start and end token indices) or the semantic members that tags compute. setUp
 * rebuilds the file-system loader before each test, and createSRGSParser depends on it. One test
 * swaps that loader for a jMock proxy and registers a grammar in the ParserCache. A few tests time
 * repeated parses and print the durations instead of asserting on them.
 */
package com.norlabex.common.dialogue.SRGSParser;

import FESI.jslib.JSException;

import com.norlabex.common.dialogue.SRGSParser.cache.ParserCache;
import com.norlabex.common.dialogue.SRGSParser.dottedRules.DottedRule;
import com.norlabex.common.dialogue.SRGSParser.grammar.ComplexItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.FileSystemGrammarLoader;
import com.norlabex.common.dialogue.SRGSParser.grammar.Grammar;
import com.norlabex.common.dialogue.SRGSParser.grammar.GrammarRule;
import com.norlabex.common.dialogue.SRGSParser.grammar.IGrammarLoader;
import com.norlabex.common.dialogue.SRGSParser.grammar.RulerefItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.TagItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.TextItem;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.GlobalTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.ISemanticTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TagListEvaluator;
import com.norlabex.common.util.testing.FileSystemTestCase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jmock.Mock;

/**
 * Inherits getQualifiedDirectory and the jMock helpers mock, eq and returnValue, which are called
 * unqualified further down.
 */
public class SRGSParserTest extends FileSystemTestCase
{
     /**
      * Assigned in setUp and read by createSRGSParser to fetch grammar text by file name.
      * testSemanticTaggingExternalGrammars overwrites it with a mock proxy. JUnit 3 runs each test
      * method on a fresh instance after setUp, so that swap cannot leak into other tests.
      */
     IGrammarLoader loader = null;

     // A file in a directory within the same package as this file.
     String TEST_PACKAGE = "/dialogueParser/SRGSParser/";

     /**
      * Runs before every test method, so each test starts with a loader rooted at the test grammar
      * directory.
      */
     protected void setUp() throws Exception
     {
         super.setUp();
         // Resolves the relative test folder to the directory the grammar files are read from;
         // file names passed to loadGrammar are looked up there.
         loader = new FileSystemGrammarLoader(getQualifiedDirectory(TEST_PACKAGE));
     }

     protected void tearDown() throws Exception
     {
         super.tearDown();
     }

     /**
      * Scratch parser shared by the test methods and assigned by semanticTaggingTestSetUp. Several
      * tests declare a local variable with the same name, which hides this field for the rest of
      * that method.
      */
     private SRGSParser parser;

     /*
        This test is designed to demonstrate that the getLongestMatchState method
        of the chart returns the state representing the longest match.
     */
     public void testGetLongestMatchState()
     {
         /*
            Example grammar.
            <rule id="person">
                <oneof>
                    <item>guy</item>
                    <item>girl</item>
                    <item>person</item>
                    <item>boy</item>
                </oneof>
               </rule>

           <rule id="emotion">
            <oneof>
                    <item>happy</item>
                    <item>sad</item>
                    <item>emotional</item>
                    <item>angry</item>
            </oneof>
           </rule>

           <rule id="statement">
            <example> the girl is happy</example>
             <ruleref id="person">
                       <item>the</item>
                       <tag>out = meta.current();</tag>
                   </ruleref>
                <item>is</item>
                   <ruleref id="emotion">
                       <tag>out =  meta.current();</tag>
                   </ruleref>
           </rule>
         */
         parser = createSRGSParser("test4.grxml");

         // getLongestMatchState takes the input already split into tokens, not a sentence string.
         String input[] =  new String[]{"the", "girl", "is", "happy"};

         /*
            Parse the example using the parser.
         */
        ChartState state  = parser.getLongestMatchState(input, "#ROOT", null);

        assertNotNull(state);

        // Expected surface form of each body item: literal words appear as their text, rule
        // references as '#' followed by the rule id.
        String expectedString[] = new String[]{"the", "#person", "is", "#emotion"};

        DottedRule dRule = state.getDottedRule();
        // Dot position 4 on the rule's only dot index means the dot has moved past all four body
        // items, so the whole statement rule was recognised over the input.
        assertEquals(4, dRule.getDotPosition(0));

        assertEquals(4, dRule.getRule().getBodyAsStringArray().length);

        ComplexItem item;
        TextItem text;
        RulerefItem ref;

        //Test for the above example.
        item =  (ComplexItem) dRule.getRule().getRuleItem(0);
        text = (TextItem) item.getChild(0);
        assertEquals(expectedString[0], text.getText());

        //Test for the above example.
        item =  (ComplexItem) dRule.getRule().getRuleItem(1);
        ref = (RulerefItem) item.getChild(0);
        assertEquals(expectedString[1], ref.getText());

        //Test for the above example.
        item =  (ComplexItem) dRule.getRule().getRuleItem(2);
        text = (TextItem) item.getChild(0);
        assertEquals(expectedString[2], text.getText());

        //Test for the above example.
        item =  (ComplexItem) dRule.getRule().getRuleItem(3);
        ref = (RulerefItem) item.getChild(0);
        assertEquals(expectedString[3], ref.getText());
    }

    /*
        Example grammar.
        <rule id="person">
            <oneof>
                <item>guy</item>
                <item>girl</item>
                <item>person</item>
                <item>boy</item>
            </oneof>
           </rule>

       <rule id="emotion">
        <oneof>
                <item>happy</item>
                <item>sad</item>
                <item>emotional</item>
                <item>angry</item>
        </oneof>
       </rule>

       <rule id="statement">
        <example> the girl is happy</example>
         <ruleref id="person">
                   <item>the</item>
                   <tag>out = meta.current();</tag>
               </ruleref>
            <item>is</item>
               <ruleref id="emotion">
                   <tag>out =  meta.current();</tag>
               </ruleref>
       </rule>
     */
    public void testGetAllMatches() throws Exception
    {
        parser = createSRGSParser("test4.grxml");

        /*
           Parse the example using the parser.
        */
        String input = "the girl is happy and the boy is sad";

        // Expects one ParseResult per matching span; the joining word "and" belongs to neither
        // span, so exactly two results come back.
        List<ParseResult> results = parser.getAllMatches(input, null, null);
        assertEquals(2, results.size());

        // Results come back in input order: the span at tokens 0-3 comes before the span at tokens
        // 5-8.
        ParseResult result1 = results.get(0);
        ParseResult result2 = results.get(1);

        assertEquals("the girl is happy", result1.getPhrase());
        // getAfter and getBefore hold the words outside the match, joined by single spaces and
        // without surrounding blanks.
        assertEquals("and the boy is sad", result1.getAfter());
        assertEquals("the boy is sad", result2.getPhrase());
        assertEquals("the girl is happy and", result2.getBefore());

        // Swapping which person goes with which emotion shows that the matches come from the
        // grammar's alternatives, not from one fixed pairing.
        input = "the boy is happy and the girl is sad";
        results = parser.getAllMatches(input, null, null);
        result1 = results.get(0);
        result2 = results.get(1);
        assertEquals("the boy is happy", result1.getPhrase());
        assertEquals("the girl is sad", result2.getPhrase());
    }

     /*
     Example grammar.
     <rule id="person">
         <oneof>
             <item>guy</item>
             <item>girl</item>
             <item>person</item>
             <item>boy</item>
         </oneof>
        </rule>

    <rule id="emotion">
     <oneof>
             <item>happy</item>
             <item>sad</item>
             <item>emotional</item>
             <item>angry</item>
     </oneof>
    </rule>

    <rule id="statement">
     <example> the girl is happy</example>
      <ruleref id="person">
                <item>the</item>
                <tag>out = meta.current();</tag>
            </ruleref>
         <item>is</item>
            <ruleref id="emotion">
                <tag>out =  meta.current();</tag>
            </ruleref>
    </rule>
     */
    public void testGetAllMatchesWithSeeding() throws Exception
    {
        parser = createSRGSParser("test4.grxml");

        /*
          Parse the example using the parser.
       */
        String input = "the girl is happy and the boy is sad";

        List<ParseResult> results = parser.getAllMatches(input, null, null);
        assertEquals(2, results.size());

        ParseResult result1 = results.get(0);

        // Builds a seed from the first unseeded result: its start and end token indices and the
        // chart that produced it, with 0 as the first argument.
        SeedInfo phrase = new SeedInfo(0, result1.getStart(), result1.getEnd(), result1.getChart());
        List<SeedInfo> seedPhrases = new ArrayList<SeedInfo>();
        seedPhrases.add(phrase);
        // Passing the seed list as the third argument must give the same two results, in the same
        // order and with the same boundaries, as the unseeded run above.
        results = parser.getAllMatches(input, null, seedPhrases);
        assertEquals(2, results.size());
        result1 = results.get(0);
        ParseResult result2 = results.get(1);

        assertEquals("the girl is happy", result1.getPhrase());
        assertEquals("and the boy is sad", result1.getAfter());
        assertEquals("the boy is sad", result2.getPhrase());
        assertEquals("the girl is happy and", result2.getBefore());
    }

       public void testGetAllMatchesOptional() throws Exception
       {
           parser = createSRGSParser("optionalTest.grxml");

           // The single word "hello" must give exactly one result. The next test repeats this with
           // a different grammar file and expects the same count.
           List<ParseResult> results = parser.getAllMatches("hello", null, null);
           assertEquals(1, results.size());
       }

        public void testGetAllMatchesOtherOptional() throws Exception
       {
           parser = createSRGSParser("optionalViaOneOfTest.grxml");

           List<ParseResult> results = parser.getAllMatches("hello", null, null);
           assertEquals(1, results.size());
       }

       /** Constructs a grammar using the given file name, constructs an SRGSParser
        *  then returns the generated parser as the result of the call. All
        *  grammar files exist in the package /dialogueParser/SRGSParser/
        *
        * @param fileName the name of the file containing the grammar text to parse.
        * @return created parser
        */
       private SRGSParser createSRGSParser(String fileName)
       {
           String gramText = loader.loadGrammar(fileName);

           Grammar gram = new Grammar(gramText, loader);
           return new SRGSParser(gram);
       }

       public void testSRGSParserWithPOSTags()
       {
           SRGSParser parser = createSRGSParser("POSTagged.grxml");

           String input =  "the cat sat";
           // POS tags are given as one space-separated string passed alongside the words.
           String POSTags = " noun verb";

           ParseResult result = splitOnLongestMatch(parser, input, POSTags);
           assertNotNull(result);
       }

       /**
        * Wrapper that fails the test unless exactly one result comes back. Tests that expect no
        * match call parser.splitOnLongestMatch directly and check for null.
        */
       private ParseResult splitOnLongestMatch(SRGSParser parser, String input, String POSTags)
       {
           List<ParseResult> results = parser.splitOnLongestMatch(input, POSTags);
           assertEquals(1, results.size());

           return results.get(0);
       }

       private SRGSParser setUpTest5Grxml()
       {
           SRGSParser parser = createSRGSParser("test5.grxml");
           return parser;
       }

       public void testTest5Grxml()
        {
           parser = setUpTest5Grxml();

            // Three tokens. The assertions below expect the match to cover all of them: start 0
            // and end 3, so the end index is one past the last token.
            String input[] =  new String[]{"the", "man", "sleeps"};

            /*
                Parse the example using the parser.
            */
           ChartState state  = parser.getLongestMatchState(input, "#ROOT", null);

           assertTrue(state != null);

           assertEquals(3, state.getEnd());
           assertEquals(0, state.getStart());

           DottedRule dRule = state.getDottedRule();
           // The root rule has a single body item and the dot sits after it, so the rule is
           // complete.
           assertEquals(1, dRule.getDotPosition(0));

           assertEquals(1, dRule.getRule().getBodyAsStringArray().length);
       }


     public void testTest5GrxmlMyTheManSleeps()
       {
           parser = setUpTest5Grxml();

           // "my" is outside the grammar's phrase. The longest match skips it and starts at token
           // 1.
           String input = "my the man sleeps";

           ParseResult result = splitOnLongestMatch(parser, input);

           String portion =  result.getPhrase();

           // Splits on runs of whitespace to build the token array that getLongestMatchState
           // needs. The match runs from token 1 to end index 4.
           ChartState state  = parser.getLongestMatchState(input.split("\\s+"), "#ROOT", null);
           assertTrue(state != null);

           assertEquals(4, state.getEnd());
           assertEquals(1, state.getStart());
           assertEquals(1, state.getDottedRule().getDotPosition(0));
           assertEquals(1, state.getDottedRule().getRule().getBodyAsStringArray().length);

           assertEquals("the man sleeps", portion);
       }

        private ParseResult splitOnLongestMatch(SRGSParser parser, String input)
        {
            return splitOnLongestMatch(parser, input,  null);
        }

        public void testTest5GrxmlMyTheManSleepsPOSTags()
        {
            parser = setUpTest5Grxml();

            // One POS tag per word, four in all, in the same order as the words.
            String tags = "DPS AT0 NN1 VVZ";
            String inputStr = "my the man sleeps";

            // Parses first without tags and then with them. Both runs must give the same phrase,
            // so the tags leave the match boundaries unchanged for this input.
            ParseResult result =  splitOnLongestMatch(parser, inputStr);

            assertEquals("the man sleeps", result.getPhrase());

            result = splitOnLongestMatch(parser, inputStr, tags);

            assertNotNull(result);
            assertEquals("the man sleeps", result.getPhrase());
        
        }

       public void testTest5GrxmlMyTheManSleepsSoundly()
       {
           parser = setUpTest5Grxml();

           // The match must extend through "soundly" and stop before "doesn't he".
           String input = "my the man sleeps soundly doesn't he";

           ParseResult result = splitOnLongestMatch(parser, input);

           assertNotNull(result);

           assertEquals("the man sleeps soundly", result.getPhrase());
       }


        /*
         Example grammar
         <grammar root="root">
             <rule id="root">
                 <one-of>
                     <item>transfer <ruleref uri="#amount"/> from my current account to my savings account</item>
                     <item>transfer <ruleref uri="#amount"/> to my savings account from my current account</item>
                 </one-of>
             </rule>


             <rule id="amount">
                 <regex>[0-9]{1,10} pound*s?</regex>
             </rule>

         </grammar>
             */
        public void testSplitOnLongestMatch()
        {
            // Two grammar files are parsed side by side. Each assertion compares one parser's
            // split against the other's, so both must cut the same sentence at the same words.
            SRGSParser parser = createSRGSParser("test6.grxml");
            SRGSParser parser2 = createSRGSParser("regexNum.grxml");

            String input = "transfer 5 pounds from my current account to my savings account";
            // Same command with a leading "please", which must end up in getBefore.
            String input2 = "please transfer 4 pounds from my current account to my savings account";

            ParseResult result;
            ParseResult result2;

            result  =  splitOnLongestMatch(parser, input);
            result2 =  splitOnLongestMatch(parser2, input);

            // The phrase covers only the command and amount, and the account wording is returned
            // in getAfter.
            assertEquals("transfer 5 pounds", result.getPhrase());
            assertEquals(result.getPhrase(), result2.getPhrase());

            assertEquals("from my current account to my savings account", result.getAfter());
            assertEquals(result.getAfter(), result2.getAfter());

            result  = splitOnLongestMatch(parser, input2);
            result2 = splitOnLongestMatch(parser2, input2);

            assertEquals("please", result.getBefore() );
            assertEquals("transfer 4 pounds", result.getPhrase());
            assertEquals(result.getBefore(), result2.getBefore());
            assertEquals(result.getPhrase(), result2.getPhrase());
        }

        public void testSplitOnLongestMatchRepeat()
        {
            parser = createSRGSParser("repeat.grxml");

            // Longest match starts at the second token. Worked split: before "the", phrase "the
            // big big men" (four tokens), after "men".
            ParseResult result = splitOnLongestMatch(parser, "the the big big men men");

            assertEquals("the", result.getBefore());
            assertEquals("the big big men", result.getPhrase());
            assertEquals("men", result.getAfter());

            // Two candidates exist: "the big men" at tokens 0-2 (three tokens) and "the big big
            // men" at tokens 4-7 (four tokens). The later, longer one is returned, so length wins
            // over position.
            result = splitOnLongestMatch(parser, "the big men blah the big big men");

            assertEquals("the big big men", result.getPhrase());
        }


       public void testStatementRequestID()
       {
           parser = createSRGSParser("StatementRequestID.grxml");

           String input = "I want to order a chequebook for my current account";

           // The one-argument splitOnLongestMatch returns null when nothing in the sentence
           // matches, not an empty list.
           List<ParseResult> results    = parser.splitOnLongestMatch(input);

           assertNull(results);
       }


       /*
       Example grammar
          <grammar root="root">
              <rule id="root">
                  <item>the</item>
                  <ruleref uri="dialoguetag" type="dialoguetag"/>
              </rule>
           <rule id="dialoguetag" dialoguetag="evaluator1">
               <item>cat</item>
           </rule>
       </grammar>
          */
        public void testSplitOnLongestMatchWithPOSTags()
        {
            SRGSParser parser = createSRGSParser("POSTagged.grxml");
            SRGSParser parser2 = createSRGSParser("POSTagged2.grxml");

            String input =  "the cat sat";
            String POSTags = " noun verb";
            // All three words, the two tagged ones included, end up in the phrase.
            ParseResult result = splitOnLongestMatch(parser, input, POSTags);

            assertNotNull(result);

            assertEquals("the cat sat",result.getPhrase());

            String input2 = "banjo";
            String POSTags2 = "noun";

            result = splitOnLongestMatch(parser2,input2, POSTags2);

            assertNotNull(result);

            assertEquals("banjo", result.getPhrase());

            String wrongInput = "mandolin";
            String wrongPOSTags = "det";

            // When neither the word nor its tag fits the grammar, the two-argument form also
            // returns null.
            assertNull(parser2.splitOnLongestMatch(wrongInput, wrongPOSTags));
        }


        public void testTestAllFeaturesGRXML()
        {
            SRGSParser parser = createSRGSParser("testAllFeatures.grxml");

            // The filler word at the start goes to getBefore, the trailing word to getAfter, and
            // everything between forms the phrase.
            ParseResult result = splitOnLongestMatch(parser, "urm a green hairy green man runs after a hairy cat today");
            assertEquals("urm", result.getBefore());
            assertEquals("a green hairy green man runs after a hairy cat", result.getPhrase());
            assertEquals("today", result.getAfter());

            // When the match starts at token 0, getBefore is the empty string, not null. The match
            // stops at the first "cat" and the repeated "hairy cat" stays in getAfter.
            result = splitOnLongestMatch(parser, "a hairy green dog runs after the hairy hairy cat hairy cat");
            assertEquals("", result.getBefore());
            assertEquals("a hairy green dog runs after the hairy hairy cat", result.getPhrase());
            assertEquals("hairy cat", result.getAfter());
        }

        public void testFromAccountPasswordIdentifier()
        {
            SRGSParser parser = createSRGSParser("fromaccount_grammar.grxml");

            // Only the source-account part of a full transfer command is picked out.
            ParseResult result = splitOnLongestMatch(parser, "transfer 100 pounds from my current account to my savings account");

            assertEquals("from my current account", result.getPhrase());
        }

        public void testPasswordIdentifier()
        {
            SRGSParser parser = createSRGSParser("password_Identifier.grxml");

            // The password phrase must be picked out from a sentence that also carries other
            // fields on either side.
            ParseResult result = splitOnLongestMatch(parser,"username is james password is voice pin is 1234");

            assertEquals("password is voice", result.getPhrase());

            String POSTags = "NN1 VBZ NN1";

            // Three tags for the three words of the phrase alone. The result must match the
            // untagged run.
            result = splitOnLongestMatch(parser,"password is voice", POSTags);

            assertEquals("password is voice", result.getPhrase());
        }

        public void testPINIdentifier()
        {
            SRGSParser parser = createSRGSParser("PIN_Identifier.grxml");

            ParseResult result;
            // Both wordings, with and without "number", must match the whole input.
            result = splitOnLongestMatch(parser,"pin number is 1234");
            assertEquals("pin number is 1234", result.getPhrase());

            result = splitOnLongestMatch(parser,"pin is 1234");
            assertEquals("pin is 1234", result.getPhrase());
        }

        public void testExtern()
        {
           SRGSParser parser = createSRGSParser("testExtern2.grxml");

           // The leading number is excluded and the phrase ends on the number after "men"; the
           // word after that number is left out.
           ParseResult result = splitOnLongestMatch(parser,"100 the big big men 200 fnugh");

           assertEquals("the big big men 200", result.getPhrase());

           result = splitOnLongestMatch(parser,"100 the big big big men 145 200 blah");
           // With two numbers after "men", only the first joins the phrase and "200 blah" is
           // returned in getAfter.
           assertEquals("the big big big men 145", result.getPhrase());

           assertEquals("200 blah", result.getAfter());
        }

        public void testDialogueActsSmallConfirm()
        {
            ParserCache.createInstance();
            SRGSParser parser = createSRGSParser("DialogueActsSmall.grxml");
            List<ParseResult> results = parser.getAllMatches("yes", null, null);
            // The one-word input yields two separate results from getAllMatches.
            assertEquals(2, results.size());
        }

        public void testDialogueActsSmall()
        {
            SRGSParser parser = createSRGSParser("DialogueActsSmall.grxml");
            List<ParseResult> result = parser.splitOnLongestMatch("can you");

            // Only checks that a result list comes back for a two-word input.
            assertNotNull(result);
        }

        public void testWrittenNumbersTime()
        {
            SRGSParser parser2 = createSRGSParser("WrittenNumbers.grxml");

            // Elapsed wall-clock milliseconds are divided by 1000 for the printout. There is no
            // assertion, so this test fails only if parsing throws.
            long startTime  = System.currentTimeMillis();
            parser2.splitOnLongestMatch("transfer one hundred dollars please");
            long endTime = System.currentTimeMillis();

            System.out.println("Parsing 'transfer one hundred dollars please' with written number grammar took" + (endTime -startTime) / 1000 + "seconds");
        }

       public void testStatementViewID()
       {
           String input;
           parser = createSRGSParser("StatementViewID.grxml");

           long startTime = System.currentTimeMillis();
           List<ParseResult> results = null;

           int i;

           // The same long sentence is parsed twice and the timing covers both passes. i is
           // declared outside the loop so the printout can report the count, 2.
           for(i = 0; i < 2; i++)
           {
                input = "username is james password is voice pin is 1234 transfer the balance of my current account to my savings account";

               results = parser.splitOnLongestMatch(input);
               System.out.println("i: " + i);
           }
           long endTime = System.currentTimeMillis();

           System.out.println("Processing username is james password is voice pin is 1234 transfer the balance of my current account to my savings account");
           System.out.println("Time to do " + i + " parses: " + ((endTime - startTime) / 1000.0) + "seconds.");

            // Only the last pass's result is checked; nothing in the sentence matches this
            // grammar, so it is null.
            assertNull(results);
       }

        public void testNumberRegex()
       {
           parser = createSRGSParser("NumberRegex.grxml");

           // A bare number must be matched in full by the number grammar.
           ParseResult result = splitOnLongestMatch(parser, "10");

           assertEquals("10", result.getPhrase());
       }

        public void testRequestTransactions() throws JSException
       {
           parser = createSRGSParser("RequestTransactions.grxml");

           //Resolves to #NUMBER
           ParseResult result = splitOnLongestMatch(parser, "10");

           assertEquals("10", result.getPhrase());
           // getMember reads a semantic variable computed by the grammar's tags, here returned as
           // the string "10".
           assertEquals("10", result.getMember("value"));

           result = splitOnLongestMatch(parser, "view my last 10 transactions");

           assertEquals("view my last 10 transactions", result.getPhrase());
           // Inside the longer request, the number is still extracted as value, and a separate cue
           // member names the request type.
           assertEquals("10", result.getMember("value"));
           assertEquals("checkTransactions", result.getMember("cue"));
       }


        /**
         * Sets both the parser field and globalTags. The parse-level tests pass globalTags to
         * createEvaluators, so this must run before them.
         */
        private void semanticTaggingTestSetUp()
        {
            parser = createSRGSParser("semanticTest.grxml");
            globalTags = parser.getGrammar().getGlobalTags();
        }

        public void testSemanticTagging() throws Exception
        {
            semanticTaggingTestSetUp();

            ParseResult result = splitOnLongestMatch(parser,"john sleeps");

            assertEquals("malefoobar", result.getMember("out"));
            assertEquals("john sleeps", result.getMember("$meta.text"));
        }

        /**
         * Global tags of the semantic test grammar, kept so that createEvaluators can run them
         * before the rule tags.
         */
        private List<ISemanticTag> globalTags;
        public void testSemanticTaggingParse() throws JSException, POSTagException
        {
            semanticTaggingTestSetUp();

            // parse returns the chart directly, without splitting it into results. The longest
            // root match is then looked up from token 0.
            Chart chart = parser.parse("john sleeps", null, null);
            ChartState state = chart.getLongestMatchState(0, "#ROOT", parser.getGrammar());

            // One evaluator comes back for this match. getTextVar gives the matched words and
            // getMember reads a variable the tags set.
            List<TagListEvaluator> evals = state.createEvaluators(globalTags);
            assertEquals(1, evals.size());
            TagListEvaluator eval = evals.get(0);

            String text = eval.getTextVar();
            String out = (String) eval.getMember("out");
            assertEquals("john sleeps", text);
            assertEquals("malefoobar", out);
        }

        public void testSemanticTaggingParse2() throws JSException, POSTagException
        {
            semanticTaggingTestSetUp();

            Chart chart = parser.parse("avril sleeps", null, null);
            ChartState state = chart.getLongestMatchState(0, "#ROOT", parser.getGrammar());

            List<TagListEvaluator> evals = state.createEvaluators(globalTags);
            assertEquals(1, evals.size());
            TagListEvaluator eval = evals.get(0);

            String out = (String) eval.getMember("out");
            // A different first word takes a different branch and gives a different out value than
            // the previous test.
            assertEquals("femalefoobar", out);
            assertEquals("avril sleeps", eval.getTextVar());
        }

        public void testSemanticTaggingRootSimple1() throws JSException, POSTagException {
            semanticTaggingTestSetUp();

            // Changing the root category before parsing lets the chart be searched for a rule
            // other than the default root.
            parser.getGrammar().setRootCategory("#simple1");

            Chart chart = parser.parse("hello", null, null);
            ChartState state = chart.getLongestMatchState(0, "#simple1", parser.getGrammar());

            List<TagListEvaluator> evals = state.createEvaluators(globalTags);
            assertEquals(1, evals.size());
            TagListEvaluator eval = evals.get(0);

            String out = (String) eval.getMember("out");
            assertEquals("f", out);
        }

        public void testGetChart() throws POSTagException {
            semanticTaggingTestSetUp();

            parser.getGrammar().setRootCategory("#simple1");

            Chart chart = parser.parse("hello", null, null);

            // The parser keeps the chart from its latest parse; assertSame checks that it is the
            // same object, not an equal copy.
            assertSame(chart, parser.getChart());
        }

        public void testSemanticTaggingCoke() throws JSException
        {
            semanticTaggingTestSetUp();
            // Replaces the parser built by the setup with another grammar. The helper below is not
            // given globalTags.
            parser = createSRGSParser("coke.grxml");

            ParseResult result = splitOnLongestMatch(parser,"coke");

            // Dotted member names read fields of the result object. The drink size is not in the
            // one-word input, so its value must come from the grammar's tags.
            assertEquals("coke", result.getMember("$.type"));
            assertEquals("medium", result.getMember("$.drinksize"));
        }


        public void testUsername() throws JSException {
            SRGSParser parser = createSRGSParser("username.grxml");

            ParseResult result = splitOnLongestMatch(parser, "username is james");
            assertEquals("username", result.getMember("cue"));
        }

        public void testBalanceEnquiryGrammar() throws JSException {
           SRGSParser parser = createSRGSParser("BalanceEnquiryGrammar.grxml");

           String sentence = "current";
           ParseResult result = splitOnLongestMatch(parser, sentence);

           assertNotNull(result);
           // A single account word sets value by itself. The full question below also sets cue.
           assertEquals("current", result.getMember("value"));

           result = splitOnLongestMatch(parser, "what is the balance of my current account");
           assertEquals("current", result.getMember("value"));
           assertEquals("Check balance", result.getMember("cue"));
       }

    public void testGetNonOverlappingMatches() {
        SRGSParser parser = createSRGSParser("username.grxml");
        // Token indices: 0 blah, 1 username, 2 is, 3 name, 4 blah, 5 username, 6 is, 7 name, 8
        // username, 9 is, 10 username, 11 is, 12 name. "username is username" at 8 does not
        // complete a match, so the third match starts at 10.
        List<ParseResult> results = parser.getNonOverlappingMatches("blah username is james blah username is ben username is username is ben");

        ParseResult result0 = results.get(0);
        ParseResult result1 = results.get(1);
        ParseResult result2 = results.get(2);

        assertEquals("username is james", result0.getPhrase());
        assertEquals(1, result0.getStart());
        assertEquals("username is ben", result1.getPhrase());
        assertEquals(5, result1.getStart());
        assertEquals("username is ben", result2.getPhrase());
        assertEquals(10, result2.getStart());
    }

    public void testGetAllMatchesSemanticTest2() throws JSException
    {
        SRGSParser parser = createSRGSParser("semanticTest2.grxml");

        List<ParseResult> results = parser.getAllMatches("hello there", null, null);
        assertEquals(1, results.size());

        ParseResult result = results.get(0);
        assertEquals("hello there", result.getPhrase());
        // The value tag joins the words without a space, while out and "$" keep the matched text
        // as written.
        assertEquals("hellothere", result.getMember("value"));
        assertEquals("hello there", result.getMember("out"));
        assertEquals("hello there", result.getMember("$"));        
    }


    /*
     Testing that semantic tagging works for a rule which is referenced
     through a RulerefItem. The 'hello' rule is referenced from the root
     rule, which then matches 'there'.
     */
    public void testSemanticTaggingRuleref() throws JSException
    {
        // Grammar built in code with no loader. The root category is named without '#', unlike the
        // file-based tests.
        Grammar grammar1 = new Grammar();
        grammar1.setRootCategory("root");

        List<ISemanticTag> gTags1 = new ArrayList<ISemanticTag>();
        // Global tags declare value = 0 and value3 = -1, and they run before any rule tags.
        gTags1.add(new GlobalTag("var value = 0;"));
        gTags1.add(new GlobalTag("var value3 = -1;"));

        grammar1.setGlobalTags(gTags1);

        // The referenced rule: after "hello", value becomes 1, value3 goes from -1 to 1 (-1 + 2),
        // and out is set to value, which is 1.
        GrammarRule rule1 = new GrammarRule("ref", grammar1);
        rule1.addBodyItem(new TextItem("hello"));
        rule1.addBodyItem(new TagItem("value = 1;"));
        rule1.addBodyItem(new TagItem("value3 += 2;"));
        rule1.addBodyItem(new TagItem("out = value;"));
        grammar1.addRule(rule1);

        GrammarRule rule2 = new GrammarRule("root", grammar1);

        Map<String,Grammar> hashMap = new HashMap<String,Grammar>();
        hashMap.put("key", grammar1);
        // The root body is one ComplexItem: a reference to "ref", then a tag reading that rule's
        // latest result, then the word "there".
        ComplexItem item = new ComplexItem();
        item.addChild(new RulerefItem("ref", grammar1, ""));
        item.addChild(new TagItem("value2 = rules.latest();"));
        item.addChild(new TextItem("there"));
        
        rule2.addBodyItem(item);
        grammar1.addRule(rule2);

        SRGSParser parser = new SRGSParser(grammar1);
        
        List<ParseResult> matches = parser.getAllMatches("hello there", null, null);
        assertEquals(1, matches.size());
        ParseResult result = matches.get(0);
        assertEquals("1", result.getMember("value"));
        assertEquals("1", result.getMember("value2"));
        // All three read back as the string "1": value and value3 from the trace above, and value2
        // from rules.latest(), which returns the referenced rule's out.
        assertEquals("1", result.getMember("value3"));
    }

    /*
     Testing that semantic tagging works for a rule residing in a separate
     grammar, which is resolved through the grammar loader and the parser cache.
     The global tags of the referenced grammar do not affect the results of
     the referencing grammar.
     */
    public void testSemanticTaggingExternalGrammars() throws JSException
    {
        // The mock loader answers loadGrammar("key") with the placeholder text. Stubs allow any
        // number of calls, including none.
        Mock mockLoader = mock(IGrammarLoader.class);
        String fakeGrammarText = "fakeGrammar";
        mockLoader.stubs().method("loadGrammar").with(eq("key")).will(returnValue(fakeGrammarText));

        loader = (IGrammarLoader) mockLoader.proxy();
        
        // grammar1 has its own globals (value = 0, value3 = -1) and its rule sets value and out to
        // 1, as in the previous test.
        Grammar grammar1 = new Grammar(); //will be the referenced grammar.
        grammar1.setLoader(loader);
        grammar1.setRootCategory("root");

        List<ISemanticTag> gTags1 = new ArrayList<ISemanticTag>();
        gTags1.add(new GlobalTag("var value = 0;"));
        gTags1.add(new GlobalTag("var value3 = -1;"));

        grammar1.setGlobalTags(gTags1);

        GrammarRule rule1 = createRule1(grammar1);
        grammar1.addRule(rule1);


        // grammar2 is the one parsed; its only global sets value to 3.
        Grammar grammar2 = new Grammar();
        grammar2.setLoader(loader);
        grammar2.setRootCategory("root");
        
        List<ISemanticTag> gTags2 = new ArrayList<ISemanticTag>();
        gTags2.add(new GlobalTag("var value=3;"));
        grammar2.setGlobalTags(gTags2);

        Map<String,Grammar> hashMap = new HashMap<String,Grammar>();
        hashMap.put("key", grammar1);
        // Reference to grammar1's root rule. The third argument is the key the mock loader
        // answers.
        RulerefItem rulerefItem = new RulerefItem("root", grammar1, "key");
        GrammarRule rule2 = new GrammarRule("root", grammar2);

        rule2.addBodyItem(rulerefItem);
        rule2.addBodyItem(new TagItem("value2 = rules.latest();"));
        
        grammar2.addRule(rule2);

        // Maps the loaded text to grammar1, so resolving the reference returns that exact object;
        // assertSame checks this at the end.
        ParserCache.instance().putGrammar(fakeGrammarText, grammar1);
        
        SRGSParser parser = new SRGSParser(grammar2);
        
        List<ParseResult> matches = parser.getAllMatches("hello", null, null);
        assertEquals(1, matches.size());
        ParseResult result = matches.get(0);
        // value is "3" from grammar2's global, so grammar1's value = 1 does not leak into the
        // result. value2 is grammar1's out, 1. value3 is null because grammar1's globals never run
        // in grammar2's scope.
        assertEquals("3", result.getMember("value"));
        assertEquals("1", result.getMember("value2"));
        assertNull(result.getMember("value3"));

        assertSame(grammar1, rulerefItem.getGrammar());
    }

    /**
     * Builds the same rule body as in testSemanticTaggingRuleref, but with id "root" so that it
     * can serve as grammar1's root rule.
     */
    private GrammarRule createRule1(Grammar grammar1) {
        GrammarRule rule1;
        rule1 = new GrammarRule("root", grammar1);
        rule1.addBodyItem(new TextItem("hello"));
        rule1.addBodyItem(new TagItem("value = 1;"));
        rule1.addBodyItem(new TagItem("value3 += 2;"));
        rule1.addBodyItem(new TagItem("out = value;"));
        return rule1;
    }


    public void testTimeRegexVsOneOf()
    {
        // Six rounds with 0, 20, 40, 60, 80 and 100 alternatives. Each round times the same number
        // of parses against a regex grammar and a one-of grammar.
        for(int number = 0; number <= 100; number+=20)
        {
            String regexGrammarText = createRegexGrammar(number);
            String oneOfGrammarText = createOneOfGrammar(number);

            Grammar regexGram = new Grammar(regexGrammarText);
            Grammar oneOfGram = new Grammar(oneOfGrammarText);
            SRGSParser parser = new SRGSParser(regexGram);
            // One untimed parse on the regex parser before its timing loop; the one-of parser gets
            // no such warm-up.
            parser.getAllMatches("1_1 2_2 3_3", null, null);

            long start = System.currentTimeMillis();

            for(int i = 0; i < number; i++)
            {
                // Each input ends with i_i, which is one of the grammar's alternatives, e.g. "blah
                // blah 3_3" when i is 3. There are no assertions; only timings are printed.
                parser.getAllMatches("blah blah " + i + "_" + i, null, null);
            }
            long end = System.currentTimeMillis();
            System.out.println("\nRegexGrammar          : Time taken to parse " + number + " sentences: " + (end - start) + " milliseconds." );

            parser = new SRGSParser(oneOfGram);
            start = System.currentTimeMillis();

            for(int i = 0; i < number; i++)
            {
                parser.getAllMatches("blah blah " + i + "_" + i, null, null);
            }

            end = System.currentTimeMillis();
            System.out.println("OneOfGrammar          : Time taken to parse " + number + " sentences: " + (end - start) + " milliseconds." );
        }
    }

    private String createOneOfGrammar(int num)
    {
        StringBuilder result = new StringBuilder();
        // Builds a one-of rule with num items. Item i is the word i_i followed by a tag that
        // copies the matched text into value, e.g. num = 2 gives items 0_0 and 1_1. With num = 0
        // the one-of has no items.
        result.append("<grammar root=\"root\">\n  <rule id=\"root\">\n    <one-of>\n");
        
        for(int i = 0; i < num; i++)
        {
            result.append("      <item>\n        " +
                    i + "_" + i + "\n" +
                    "        <dialoguetag>\n" +
                    "          value=meta.current().text;\n" +
                    "        </dialoguetag>\n" +
                    "      </item>");
        }

        result.append("    </one-of>\n  </rule>\n</grammar>\n");

        return result.toString();
    }

    private String createRegexGrammar(int num)
    {
        StringBuilder result = new StringBuilder();

        result.append("<grammar root=\"root\">\n")
                .append("  <rule id=\"root\">\n")
                .append("    <regex value=\"");
        // Joins the alternatives with '|' only between entries, e.g. num = 3 gives "0_0|1_1|2_2".
        // With num = 0 the regex value attribute is empty.
        for(int i = 0; i < num; i++)
        {
            result.append(i).append("_").append(i);
            if(i < num - 1)
                result.append("|");
        }

        result.append("\"/>\n").
                append("    <dialoguetag>\n").
                append("      value=meta.current().text;\n").
                append("    </dialoguetag>\n").
                append("  </rule>\n").
                append("</grammar>\n");

        return result.toString();
    }

    /*
        The query "hello hello" should be matched by the grammar below
        <grammar root="root">
          <rule id="root">
            <item>
              <item repeat="0-2">hello</item>
              <dialoguetag>value=meta.current().text;</dialoguetag>
            </item>
          </rule>
       </grammar>
     */
    public void testRepeatSemanticTagging() throws JSException
    {
        // Built from the string returned by createRepeatGrammar, with no loader.
        Grammar repeatGram = new Grammar(createRepeatGrammar());
        SRGSParser parser = new SRGSParser(repeatGram);
        List<ParseResult> results = parser.splitOnLongestMatch("hello hello");

        assertNotNull(results);
        assertFalse(results.isEmpty());

        ParseResult result = results.get(0);

        assertEquals(0, result.getStart());
        // End 2 is one past the second token, so both repetitions are inside the match, and the
        // tag records both words in value.
        assertEquals(2, result.getEnd());
        assertEquals("hello hello", result.getMember("value"));      
    }

    /*
    <grammar mode="voice" root="root" scope="public">
      <rule id="root">
        <one-of>
          <item>...</item>
          <item>...</item>
          <item>...</item>
          <item>
            <item>I want to visit </item>
            <tag>myList = fsType.values(); rules.add(myList.metaValue);</tag>
          </item>
        </one-of>
      </rule>
    </grammar>

    This grammar features a top-level rule referred to by the root attribute in
    the grammar tag. This represents dynamic grammar creation using the
    extern rules.add() function.


    the call fsType.values() will return an array of objects of the form:
    { "Alloa Mercat Cinema": "Alloa Mercat Cinema" },
    { "Edinburgh Odeon": "Edinburgh Odeon" },
    { "Edinburgh Cameo": "Edinburgh Cameo" },
    { "Edinburgh Picturehouse": "Edinburgh Picturehouse" }
     */
    public void testAlteredDynamicGrammar() throws JSException
    {
        SRGSParser parser = createSRGSParser("AlteredDynamicGrammar.grxml");

        // The place name after the fixed words must come from the list that the tag adds at parse
        // time.
        List<ParseResult> results = parser.getAllMatches("I want to visit Edinburgh Odeon", null, null);

        assertEquals(1, results.size());

        ParseResult result = results.get(0);

        assertEquals("Edinburgh Odeon", result.getMember("value"));
    }

    /*
        This test is based on the testAlteredDynamicGrammar() with the addition
        of the following elements to the grammar:
        <meta name="dialogueCue" content="multipleselections"/>
        <tag name="multipleselections">out="1";</tag>

        With the above additions, the behaviour of the parser is to return multiple
        matches and to aggregate the results so that the value member returns
        an array of all values.
     */
    public void testMultipleSelectDynamicGrammar() throws JSException
    {
        SRGSParser parser = createSRGSParser("MultipleSelectDynamicGrammar.grxml");

        List<ParseResult> results = parser.getAllMatches("I want to visit Edinburgh Odeon", null, null);

        // One place name in the input still gives two results from getAllMatches, and each carries
        // the same single value.
        assertEquals(2, results.size());

        ParseResult result = results.get(0);
        List<String> values = result.getValuesForMember("value");

        assertEquals(1, values.size());
        String firstCinema = "Edinburgh Odeon";
        assertEquals(firstCinema, values.get(0));

        result = results.get(1);

        values = result.getValuesForMember("value");
        assertEquals(1, values.size());
        assertEquals(firstCinema, values.get(0));

        // Two place names joined by "and" give one longest match. Its value list holds both names
        // in input order.
        results = parser.splitOnLongestMatch("I want to visit Edinburgh Odeon and Glasgow Film Theatre");
        assertEquals(1, results.size());

        result = results.get(0);

        values = result.getValuesForMember("value");
        assertEquals(2, values.size());
        assertEquals(firstCinema, values.get(0));
        assertEquals("Glasgow Film Theatre", values.get(1));
    }

    public void testMultipleSelectDynamicGrammarSpringFieldQuay() throws JSException
    {
        // Same checks as the previous test, with a different pair of place names.
        SRGSParser parser = createSRGSParser("MultipleSelectDynamicGrammar.grxml");

        List<ParseResult> results = parser.getAllMatches("I want to visit Springfield Quay", null, null);

        assertEquals(2, results.size());

        ParseResult result = results.get(0);
        List<String> values = result.getValuesForMember("value");

        assertEquals(1, values.size());
        String firstCinema = "Springfield Quay";
        assertEquals(firstCinema, values.get(0));

        result = results.get(1);

        values = result.getValuesForMember("value");
        assertEquals(1, values.size());
        assertEquals(firstCinema, values.get(0));

        results = parser.splitOnLongestMatch("I want to visit Springfield Quay and Clydebank Quay");
        assertEquals(1, results.size());

        result = results.get(0);

        values = result.getValuesForMember("value");
        assertEquals(2, values.size());
        assertEquals(firstCinema, values.get(0));
        assertEquals("Clydebank Quay", values.get(1));
    }

    /* Returns the grammar text for a grammar of the form:
       <grammar root="root">
        <rule id="root">
         <item>
          <item repeat="0-2">hello</item>
          <dialoguetag>value=meta.current().text;</dialoguetag>
         </item>
        </rule>
       </grammar>
     */
    private String createRepeatGrammar() {
        // Literal text of the grammar shown above. The repeat="0-2" item allows up to two "hello"
        // tokens before the tag runs.
        String result =
                "<grammar root=\"root\">\n" +
                "  <rule id=\"root\">\n" +
                "    <item>\n" +
                "      <item repeat=\"0-2\">\n" +
                "        hello\n" +
                "      </item>\n" +
                "      <dialoguetag>\n" +
                "        value=meta.current().text;\n" +
                "      </dialoguetag>\n" +
                "    </item>\n" +
                "  </rule>\n" +
                "</grammar>\n";

        return result;
    }
}
