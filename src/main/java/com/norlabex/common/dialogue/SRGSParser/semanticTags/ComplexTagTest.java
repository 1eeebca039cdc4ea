/*
 * Tests ComplexTag on a rule named "ruleName" whose inner tags match "hello" and "there" and then
 * add 2 to the global number. setUp runs the evaluation against a fresh parent evaluator whose
 * globals hold number = 3 and fred = "hello", so most tests only read the parent's variables
 * afterwards. Other tests build their own tag list and evaluator to check how assigning out or $
 * overrides the matched text, and how private global tags leave the parent's globals unchanged.
 */
package com.norlabex.common.dialogue.SRGSParser.semanticTags;

import FESI.jslib.JSException;
import FESI.jslib.JSObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import junit.framework.TestCase;

public class ComplexTagTest extends TestCase {
    private static final String RULE_NAME = "ruleName";
    
    /**
     * The two matched words, joined by the single space that copyAndGetTextVar adds between
     * non-empty pieces.
     */
    private static final String TEST_TEXT = "hello there";

    private Vector<ISemanticTag> tagList;

    private Map<String, Object> globalVars;

    private SemanticTagEvaluator eval;

    private String text;

    private ComplexTag complexTag;
    
    
    public ComplexTagTest(String name) {
        super(name);
    }

    protected void setUp() throws Exception {
        super.setUp();
        tagList = new Vector<ISemanticTag>();
        tagList.add(new TextVarTag("hello"));
        tagList.add(new TextVarTag("there"));
        tagList.add(new TextTag("number += 2;"));

        globalVars = new HashMap<String, Object> ();
        globalVars.put("number", 3);
        globalVars.put("fred", "hello");

        complexTag = new ComplexTag(tagList, RULE_NAME);
        eval = new SemanticTagEvaluator();
        eval.setUpStandardVariables();
        eval.setGlobalVars(globalVars);
        complexTag.setParentEvaluator(eval);

        // The return value is ignored; the tests read the results from eval's variables instead.
        complexTag.getTagText();
    }

    public void testEvaluateTagMetaRuleText() throws JSException
    {
        JSObject meta = (JSObject) eval.getMember("meta");
        JSObject metaRule = (JSObject) meta.getMember(RULE_NAME);
        text = (String) metaRule.getMember("text");
        assertEquals(TEST_TEXT, text);
    }

    public void testEvaluateDollarMetaText() throws JSException
    {
        JSObject dollarMeta = (JSObject) eval.getMember("$meta");
        text = (String) dollarMeta.getMember("text");
        assertEquals(TEST_TEXT, text);
    }

    public void testEvaluateMetaCurrentText() throws JSException
    {
        // meta.current is stored as a function, so script must call it to reach $meta.
        eval.eval("var metaCurrentText = meta.current().text;");
        text = (String) eval.getMember("metaCurrentText");
        assertEquals(TEST_TEXT, text);
    }

    public void testEvaluateTagDollar3Text() throws JSException
    {
        // $$$ is rewritten by every complex tag evaluated, so it holds the text of the most recent
        // rule.
        JSObject dollar3 = (JSObject) eval.getMember("$$$");
        text = (String) dollar3.getMember("text");
        assertEquals(TEST_TEXT, text);
    }

    public void testEvaluateTagMetaLatestText() throws JSException
    {
        eval.eval("var metaLatestText = meta.latest().text;");
        text = (String) eval.getMember("metaLatestText");
        assertEquals(TEST_TEXT, text);
    }

    public void testEvaluateTagDollarRuleDollarText() throws JSException
    {
        JSObject dollarRuleDollar = (JSObject) eval.getMember("$ruleName$");
        text = (String) dollarRuleDollar.getMember("text");
        assertEquals(TEST_TEXT, text);
    }

    public void testEvaluateTagDollarDollar() throws JSException
    {
        String dollarDollar = (String) eval.getMember("$$");
        assertEquals(TEST_TEXT, dollarDollar);
    }

    public void testEvaluateTagDollarDollarNumber() throws JSException
    {
        Vector<ISemanticTag> tagList = new Vector<ISemanticTag>();
        tagList.add(new TextVarTag("hello"));
        // Assigning $ makes dollarChanged true, so $$ takes "356" instead of the matched text.
        tagList.add(new TextTag("$ = '356';"));
        complexTag = new ComplexTag(tagList, RULE_NAME);
        eval = new SemanticTagEvaluator();
        eval.setUpStandardVariables();
        eval.setGlobalVars(globalVars);
        complexTag.setParentEvaluator(eval);
        assertEquals("", complexTag.getTagText());

        String dollarDollar = (String) eval.getMember("$$");
        assertEquals("356", dollarDollar);
    }

    public void testEvaluateTagRuleName() throws JSException
    {
        Vector<ISemanticTag> tagList = new Vector<ISemanticTag>();
        tagList.add(new TextVarTag("hello"));
        // Assigning out replaces the matched text as the value stored in rules.ruleName.
        tagList.add(new TextTag("out = '356';"));
        complexTag = new ComplexTag(tagList, RULE_NAME);
        eval = new SemanticTagEvaluator();
        eval.setUpStandardVariables();
        eval.setGlobalVars(globalVars);
        complexTag.setParentEvaluator(eval);
        assertEquals("", complexTag.getTagText());

        JSObject rules = (JSObject) eval.getMember("rules");
        String ruleName = (String) rules.getMember(RULE_NAME);
        assertEquals("356", ruleName);
    }

    public void testEvaluateTagRulesLatest() throws JSException
    {
        Vector<ISemanticTag> tagList = new Vector<ISemanticTag>();
        tagList.add(new TextVarTag("hello"));
        tagList.add(new TextTag("out = '356';"));
        complexTag = new ComplexTag(tagList, RULE_NAME);
        eval = new SemanticTagEvaluator();
        eval.setUpStandardVariables();
        eval.setGlobalVars(globalVars);
        complexTag.setParentEvaluator(eval);
        complexTag.getTagText();

        // rules.latest returns rules.ruleName, which out set to "356".
        eval.eval("var newVar = rules.latest();");
        String ruleVar = (String) eval.getMember("newVar");
        assertEquals("356", ruleVar);
    }

    public void testEvaluateTagNumber() throws JSException
    {
        Number number = (Number) eval.getMember("number");
        // 3 from the globals plus 2 from the inner tag gives 5, which shows the shared globals
        // were copied back to the parent.
        assertEquals(5, number.intValue());
    }

    public void testEvaluateTagFred() throws JSException
    {
        String fred = (String) eval.getMember("fred");
        // No inner tag touches fred, so its value survives the copy out and back.
        assertEquals("hello", fred);
    }

    public void testEvaluateTagRulesRule() throws JSException
    {
        JSObject rulesRule = (JSObject) eval.getMember("rules");
        text = (String) rulesRule.getMember(RULE_NAME);
        assertEquals(TEST_TEXT, text);

        // This appends to the list shared with setUp, so the new ComplexTag runs four tags.
        tagList.add(new TextTag("out = 'blah';"));
        complexTag = new ComplexTag(tagList, RULE_NAME);
        eval = new SemanticTagEvaluator();
        eval.setGlobalVars(globalVars);
        eval.setUpStandardVariables();
        complexTag.setParentEvaluator(eval);
        complexTag.getTagText();

        rulesRule = (JSObject) eval.getMember("rules");
        text = (String) rulesRule.getMember(RULE_NAME);
        assertEquals("blah", text);
        // $ruleName still holds the matched text, because only out was assigned, not $.
        text = (String) eval.getMember("$" + RULE_NAME);

        assertEquals(TEST_TEXT, text);
    }

    public void testEquals()
    {
        Vector<ISemanticTag> tags = new Vector<ISemanticTag>();

        tags.add(new TextTag("hello"));

        ComplexTag tag = new ComplexTag(tags, "hello");

        // ComplexTag keeps the list it is given, so clearing and refilling this Vector also
        // changes what the first tag holds; both tags then compare the same list.
        tags.clear();

        tags.add(new TextTag("hello"));

        assertEquals(tag, new ComplexTag(tags, "hello"));
        // Same tags but a different rule name, so the tags are not equal.
        assertFalse(tag.equals(new ComplexTag(tags, "h")));
    }

    public void testHashCode()
    {
        Vector<ISemanticTag> tags = new Vector<ISemanticTag>();

        tags.add(new TextTag("hello"));

        ComplexTag tag = new ComplexTag(tags, "hello");

        tags.clear();

        tags.add(new TextTag("hello"));

        assertEquals(tag.hashCode(), new ComplexTag(tags, "hello").hashCode());
        // The rule name alone separates the hashes: "hello" gives 1000003 + 99162322 = 100162325
        // and "h" gives 1000003 + 104 = 1000107.
        assertFalse(tag.hashCode() == new ComplexTag(tags, "h").hashCode());
    }

    public void testGetGlobalTags()
    {
        // setUp never sets global tags, so the getter returns null.
        assertNull(complexTag.getGlobalTags());
        
        List<ISemanticTag> arrayList = new ArrayList<ISemanticTag>();
        
        complexTag.setGlobalTags(arrayList);
        assertSame(arrayList, complexTag.getGlobalTags());
    }
    
    public void testEvaluateWithOwnGlobalTags() throws JSException
    {
        List<ISemanticTag> globalTags = new ArrayList<ISemanticTag>();
        // This global tag runs in the rule's own evaluator, so the inner number starts at 0 rather
        // than the parent's 3.
        globalTags.add(new GlobalTag("var number = 0;"));
        
        // The inner "number += 2" makes the private number 2, which this tag then copies to out.
        this.tagList.add(new TextTag("out = number;"));
        
        ComplexTag newTag = new ComplexTag(tagList, "foo");
        newTag.setGlobalTags(globalTags);
        
        eval = new SemanticTagEvaluator();
        eval.setUpStandardVariables();
        eval.setGlobalVars(this.globalVars);
        
        newTag.setParentEvaluator(eval);
        newTag.getTagText();
        
        Number number = (Number)eval.getMember("number");
        
        // The parent's number stays 3 because private globals are not written back.
        assertEquals(3, number.intValue());
        
        JSObject rules = (JSObject)eval.getMember("rules");
        Number foo = (Number)rules.getMember("foo");
        // rules.foo receives the inner value 0 + 2 = 2.
        assertEquals(2, foo.intValue());
    }

    public void testGetParentEvaluator()
    {
        SemanticTagEvaluator eval = new SemanticTagEvaluator();
        complexTag.setParentEvaluator(eval);
        assertSame(eval, complexTag.getParentEvaluator());
    }
}
