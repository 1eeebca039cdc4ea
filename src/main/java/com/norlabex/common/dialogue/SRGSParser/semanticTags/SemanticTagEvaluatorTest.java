/*
 * Unit tests for SemanticTagEvaluator, each starting from a fresh instance whose standard
 * variables are not yet set up. The tests cover the standard variables, reading and writing
 * members and global variables, meta properties and their reset, the out and $ change checks, and
 * the name/value map. The last test only times two ways of issuing the same setup script.
 */
package com.norlabex.common.dialogue.SRGSParser.semanticTags;

import FESI.Data.ESObject;
import FESI.Data.JSWrapper;
import FESI.jslib.JSException;
import FESI.jslib.JSObject;
import FESI.jslib.JSUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import junit.framework.TestCase;

public class SemanticTagEvaluatorTest extends TestCase
{
    private static final String TEXT_VAR = "text";
    private static final String BOB = "bob";
    private static final String OUT_VAR = "out";
    private static final String FRED = "fred";
    private SemanticTagEvaluator semanticEval;

    /**
     * A new evaluator per test keeps script variables from one test out of the next.
     */
    protected void setUp() throws Exception
    {
        super.setUp();
        semanticEval = new SemanticTagEvaluator();
    }

    public SemanticTagEvaluatorTest( String arg0 )
    {
        super( arg0 );
    }

    /**
     * Before setup, each standard name reads back as null. After setup, each must exist and out
     * and $ must share one object.
     */
    public void testSetUpStandardVariables() throws JSException
    {
        JSObject dollarMeta = (JSObject) semanticEval.getMember("$meta");
        assertNull(dollarMeta);

        JSWrapper out = (JSWrapper) semanticEval.getMember(OUT_VAR);
        assertNull(out);

        JSWrapper dollar = (JSWrapper) semanticEval.getMember("$");
        assertNull(dollar);

        JSWrapper rules = (JSWrapper)semanticEval.getMember("rules");
        assertNull(rules);

        semanticEval.setUpStandardVariables();

        rules = (JSWrapper) semanticEval.getMember("rules");
        assertNotNull(rules);

        dollarMeta = (JSObject) semanticEval.getMember("$meta");

        String text = (String) dollarMeta.getMember(TEXT_VAR);
        assertEquals("", text);

        // Runs meta.current() inside the script to check that the function returns $meta with its
        // empty text.
        semanticEval.eval("var metaCurrentText=meta.current().text;");
        text = (String) semanticEval.getMember("metaCurrentText");
        assertEquals("", text);

        out = (JSWrapper) semanticEval.getMember(OUT_VAR);
        assertNotNull(out);

        dollar = (JSWrapper) semanticEval.getMember("$");
        assertNotNull(dollar);

        ESObject outES = out.getESObject();
        ESObject dollarES = dollar.getESObject();
        // Comparing the underlying ESObjects shows that out and $ are the same object, which the
        // change checks depend on.
        assertEquals(outES, dollarES);
    }

    public void testGetEvaluator()
    {
        assertNotNull( semanticEval.getEvaluator());
    }

    public void testSetGlobalVars() throws JSException
    {
        Map< String, Object > vars = new HashMap< String, Object >();
        vars.put( FRED, FRED );
        // The map entry fred -> "fred" must appear as a script member named fred.
        semanticEval.setGlobalVars( vars );
        JSObject eval = semanticEval.getEvaluator();
        String fred = (String) eval.getMember( FRED );
        assertEquals("fred", fred);
    }

    public void testGetGlobalVars() throws JSException
    {
        // No names have been recorded yet, so the result is empty.
        assertEquals( 0, semanticEval.getGlobalVars().size());

        Map< String, Object > vars = new HashMap< String, Object >();
        vars.put( FRED, FRED );
        semanticEval.setGlobalVars( vars );

        Map< String, Object > globalVars = semanticEval.getGlobalVars();
        String fred = (String) globalVars.get( FRED );
        assertEquals("fred", fred);
    }

    public void testGetMember() throws JSException
    {
        semanticEval.setMember( FRED, FRED );
        String fred = (String) semanticEval.getMember( FRED );
        assertEquals( "fred", fred );
    }

    public void testEval() throws JSException
    {
        semanticEval.eval("var bob='bob';");
        String bob = (String)semanticEval.getMember(BOB);
        assertEquals(BOB, bob);
    }

    /**
     * One setMetaProperty call must be visible in the Java map and in meta.fred, $$$ and $fred$.
     */
    public void testSetAndGetMetaProperty() throws JSException
    {
        semanticEval.setUpStandardVariables();
        semanticEval.setMetaProperty( FRED, FRED );

        String fred = semanticEval.getMetaProperty( FRED );
        assertEquals( FRED, fred );

        JSObject meta = (JSObject) semanticEval.getMember("meta");
        JSObject metaFred = (JSObject)meta.getMember(FRED);
        fred = (String) metaFred.getMember("text");
        assertEquals( FRED, fred );

        JSObject dollar3 = (JSObject) semanticEval.getMember("$$$");
        String text = (String) dollar3.getMember(TEXT_VAR);
        assertEquals(FRED, text);

        // fred holds "fred" at this point, so the member name read is $fred$.
        JSObject dollarFredDollar = (JSObject) semanticEval.getMember("$" + fred + "$");
        text = (String) dollarFredDollar.getMember(TEXT_VAR);
        assertEquals( FRED, text );
    }

    public void testResetMetaProperties() throws JSException
    {
        semanticEval.setUpStandardVariables();
        semanticEval.setMetaProperty(BOB, BOB);
        String bob = semanticEval.getMetaProperty(BOB);
        assertEquals(BOB, bob);

        // Modify the text
        semanticEval.eval("meta.bob.text = 'harry';");

        // Now reset the meta properties
        semanticEval.resetMetaProperties();
        JSObject meta = (JSObject) semanticEval.getMember("meta");
        JSObject metaBob = (JSObject)meta.getMember(BOB);
        bob = (String)metaBob.getMember("text");
        assertEquals( BOB, bob );
    }

    /**
     * A single name makes index 0 of the returned array predictable despite the set's order.
     */
    public void testSetGlobalVariableNames()
    {
        Set< String > globalVarNamesSet = new HashSet< String >();
        globalVarNamesSet.add( "name" );
        semanticEval.setGlobalVarNames( globalVarNamesSet );
        Object[] globalVarNames = semanticEval.getGlobalVarNames();
        String globalName = (String) globalVarNames[0];
        assertEquals( "name", globalName );
    }

    public void testGetTextVar() throws JSException
    {
        // Uses its own instance to show getTextVar works right after setup, with $meta.text still
        // empty.
        SemanticTagEvaluator eval = new SemanticTagEvaluator();
        eval.setUpStandardVariables();
        String text = eval.getTextVar();
        assertEquals("", text);
    }

    public void testOutChanged() throws JSException
    {
        semanticEval.setUpStandardVariables();
        assertFalse(semanticEval.outChanged());
        // Assigning a string makes out a non-object, which is the first true case of outChanged.
        semanticEval.eval("out = 'hello';");
        assertTrue(semanticEval.outChanged());
    }

    public void testOutChangedProperty() throws JSException
    {
        semanticEval.setUpStandardVariables();
        // Adding a property to the original object also counts as a change, even though out still
        // refers to it.
        semanticEval.eval("out.text = 'hello';");
        assertTrue(semanticEval.outChanged());
    }

    public void testDollarChanged() throws JSException
    {
        semanticEval.setUpStandardVariables();
        assertFalse(semanticEval.dollarChanged());
        // Same checks as the out tests, applied to $.
        semanticEval.eval("$ = 'hello';");
        assertTrue(semanticEval.dollarChanged());
    }

    public void testDollarChangedProperty() throws JSException
    {
        semanticEval.setUpStandardVariables();
        semanticEval.eval("$.text = 'hello';");
        assertTrue(semanticEval.dollarChanged());
    }

    /**
     * A fresh evaluator's global object is expected to list no properties, so the map starts
     * empty. After s=1, the number comes back as a Number.
     */
    public void testGetNameValueMap() throws JSException
    {
        // Make sure no properties exist
        Set< String> keySet = semanticEval.getNameValueMap().keySet();
        int numEntries = keySet.size();
        assertEquals(0, numEntries);
        semanticEval.eval("s=1");
        Map< String, Object > map = semanticEval.getNameValueMap();

        Number s = (Number) map.get("s");
        assertEquals(1, s.intValue());
    }

    /**
     * Fills every standard variable plus a meta property, then reads each one back from the map.
     * Object values are read through EvaluatorUtils.getMember with a property path such as
     * "bob.text".
     */
    public void testGetNameValueMapStandardVars() throws JSException
    {
        semanticEval.setUpStandardVariables();
        // Replacing out with a string means the map holds a plain String for it, not an object.
        semanticEval.eval("out='out';");
        semanticEval.eval("rules.bob = 'bob';");
        semanticEval.eval("$bob = rules.bob;");
        semanticEval.setMetaProperty(BOB, BOB);
        Map< String, Object > map = semanticEval.getNameValueMap();
        String dollarMetaText = EvaluatorUtils.getMember("text", (JSObject)map.get("$meta"));
        assertEquals("", dollarMetaText);

        String out = (String) map.get(OUT_VAR);
        assertEquals(OUT_VAR, out);

        String metaBobText = EvaluatorUtils.getMember("bob.text", (JSObject)map.get("meta"));
        assertEquals( BOB, metaBobText);

        String dollar3 = EvaluatorUtils.getMember("text", (JSObject)map.get("$$$"));
        assertEquals(BOB, dollar3);

        String dollarBobDollar = EvaluatorUtils.getMember("text", (JSObject)map.get("$bob$"));
        assertEquals(BOB, dollarBobDollar);

        String rulesBob = EvaluatorUtils.getMember(BOB, (JSObject)map.get("rules"));
        assertEquals(BOB, rulesBob);

        String dollarBob = (String)map.get("$bob");
        assertEquals(BOB, dollarBob);
    }

    /**
     * The path's first step, fred, is absent from rules, so the lookup must give null rather than
     * reach rules.bob.
     */
    public void testGetMemberOfMissingPath() throws JSException
    {
        semanticEval.setUpStandardVariables();
        semanticEval.eval("rules.bob = 'bob';");
        // rules.fred does not exist, so "fred.bob" must not resolve to rules.bob.
        assertNull(EvaluatorUtils.getMember(FRED + "." + BOB, (JSObject) semanticEval.getMember("rules")));
    }

    /**
     * Prints the time for ten rounds of four separate eval calls, then for ten rounds of one
     * combined eval call; it asserts nothing.
     */
    public void testBlah() throws JSException
    {
        JSObject evaluator = JSUtil.makeEvaluator();
        long start = System.currentTimeMillis();
        for (int i = 0; i < 10; i++)
        {
            evaluator.eval("$meta = new Object(); $meta.text = '';");
            evaluator.eval("$ = new Object(); out = $;");
            evaluator.eval("meta = new Object();");
            evaluator.eval("rules = new Object();");
        }

        long end = System.currentTimeMillis();

        System.out.println("Took " + (end - start) + " + ms");

        start = System.currentTimeMillis();

        for (int i = 0; i < 10; i++)
        {
            evaluator.eval("$meta = new Object(); $meta.text = '';" +
                    "$ = new Object(); out = $;" +
                    "meta = new Object();" +
                    "rules = new Object();");
        }

        end = System.currentTimeMillis();

        System.out.println("2nd time took " + (end - start) + " + ms");
    }
}
