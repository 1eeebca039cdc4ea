/*
 * Tests TagListEvaluator against an evaluator whose standard variables are already set up. The
 * tests cover plain script tags, text tags that fill $meta.text and out, a nested ComplexTag
 * writing into rules, the default of out and $ to '', and the recording of global variable names.
 */
package com.norlabex.common.dialogue.SRGSParser.semanticTags;

import FESI.jslib.JSException;
import FESI.jslib.JSObject;

import java.util.Map;
import java.util.Vector;

import junit.framework.TestCase;

public class TagListEvaluatorTest extends TestCase
{
    private Vector<ISemanticTag> tagList;
    private SemanticTagEvaluator eval;

    public TagListEvaluatorTest( String arg0)
    {
        super( arg0 );
    }

    protected void setUp() throws Exception
    {
        super.setUp();
        tagList = new Vector<ISemanticTag>();
        eval = new SemanticTagEvaluator();
        // The standard variables must exist before evaluateTags, because its change checks need
        // the baseline object.
        eval.setUpStandardVariables();
    }

    /**
     * The script tag sets x to 3. The text tag makes $meta.text "fred", and out then defaults to
     * it because no tag touched out.
     */
    public void testEvaluateTagsSimpleCase() throws JSException
    {
        TextTag textTag = new TextTag("var x = 3;");
        tagList.add( textTag);
        TextVarTag textVarTag = new TextVarTag("fred");
        tagList.add( textVarTag);
        TagListEvaluator listEval = new TagListEvaluator( tagList, null, eval );
        listEval.evaluateTags();

        int x = ((Number) eval.getMember("x")).intValue();
        assertEquals( 3, x);

        JSObject dollarMeta = (JSObject) eval.getMember("$meta");
        String text = (String) dollarMeta.getMember("text");
        assertEquals( "fred", text);

        String out = (String) eval.getMember("out");
        assertEquals( "fred", out);
    }

    public void testEvaluateTagsNestedCase() throws JSException
    {
        Vector<ISemanticTag> tagList2 = new Vector<ISemanticTag>();
        tagList2.add((new TextVarTag("hello")));

        // A ComplexTag holding the text "hello" under the name "rule" is expected to leave
        // rules.rule equal to "hello".
        ComplexTag complexTag = new ComplexTag(tagList2, "rule");
        tagList.add( complexTag);

        TagListEvaluator listEval = new TagListEvaluator( tagList, null, eval );
        listEval.evaluateTags();

        JSObject rules = (JSObject) eval.getMember("rules");
        String text = (String) rules.getMember("rule");

        assertEquals( "hello", text);
    }

    public void testEvaluateTagsOut() throws JSException
    {
        TagListEvaluator listEval = new TagListEvaluator( tagList, null, eval );
        listEval.evaluateTags();

        // $meta.text = '' at the beginning of rule processing. If $meta.text wasn't set, then $ or out
        // will be equal to ''
        assertEquals( "", (String)eval.getMember("out"));
        assertEquals( "", (String)eval.getMember("$"));

        // A fresh evaluator gives a new baseline, because the first run replaced out and $ with
        // strings. Assigning out = 3 counts as a change, so out keeps 3 instead of taking
        // $meta.text.
        eval = new SemanticTagEvaluator();
        eval.setUpStandardVariables();
        TextTag textTag = new TextTag( "out = 3;" );
        tagList.add( textTag );
        listEval = new TagListEvaluator( tagList, null, eval );
        listEval.evaluateTags();

        int outNum = ((Number)eval.getMember("out")).intValue();
        assertEquals( 3, outNum );
    }

    public void testEvaluateGlobalTags() throws JSException
    {
        Vector<ISemanticTag> globalTags = new Vector< ISemanticTag >();
        GlobalTag globalTag = new GlobalTag("var fred='fred';");
        globalTags.add(globalTag);

        Vector<ISemanticTag> tagList = new Vector< ISemanticTag >();

        // This evaluator is not set up beforehand; evaluateGlobalTags creates the standard
        // variables after recording the global names.
        SemanticTagEvaluator semanticEval = new SemanticTagEvaluator();
        TagListEvaluator listEval = new TagListEvaluator( tagList, globalTags, semanticEval );
        listEval.evaluateGlobalTags();

        Map< String, Object> varNames = semanticEval.getGlobalVars();
        String fred = (String) varNames.get( "fred");
        assertEquals( "fred", fred);
    }
}
