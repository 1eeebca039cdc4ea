/*
 * Evaluates one rule's list of semantic tags in a child script evaluator and publishes the results
 * as variables in the parent evaluator. setParentEvaluator must be called before getTagText, which
 * creates meta.<rule> and then hands off to evaluateTagList. That method runs the inner tags,
 * copies the matched text out through copyAndGetTextVar and publishes the rule's out and $ values
 * through copyOutVariable. Global variables are shared with the parent unless global tags are set,
 * in which case they stay private to the rule's evaluator.
 */
package com.norlabex.common.dialogue.SRGSParser.semanticTags;

import FESI.jslib.JSException;
import FESI.jslib.JSObject;

import com.norlabex.common.util.logging.ShipsLog;

import java.util.List;

public class ComplexTag implements ISemanticTag {

    private List<ISemanticTag> tags;
    private String rule;
    private int HASH_PRIME = 1000003;
    private List<ISemanticTag> globalTags;
    /**
     * Once an inner evaluation asks for re-evaluation this stays true; nothing here sets it back
     * to false.
     */
    private boolean reevaluateTags = false;
    private SemanticTagEvaluator parentEvaluator = null;

    public ComplexTag(List<ISemanticTag> tagList, String name) {
        this.tags = tagList;
        this.rule = name;
    }

    /**
     * Sets up the evaluator with complex tag specific assignments and then evaluates the inner tag
     * list
     * 
     * @return empty string, or null if evaluation failed
     */
    public String getTagText() {
        try {
            // meta.<rule> has to exist before copyAndGetTextVar assigns its text property.
            parentEvaluator.eval("meta." + rule + " = new Object();");

            evaluateTagList(tags, parentEvaluator);

            // An empty string signals success; the rule's results live in the parent evaluator's
            // variables, not in the return value.
            return "";
        }
        catch (JSException jse) {
            ShipsLog.out.asError(jse);
            return null;
        }
    }

    /**
     * Evaluates the list of semantic tags, making any necessary assignments beforehand.
     * 
     * @param tags2
     * @param evaluator
     * @throws JSException
     */
    private void evaluateTagList(List<ISemanticTag> tags2, SemanticTagEvaluator evaluator)
    throws JSException {
        SemanticTagEvaluator ruleEvaluator = new SemanticTagEvaluator();
        TagListEvaluator listEval = new TagListEvaluator(tags2, globalTags, ruleEvaluator);

        // With its own global tags the rule's evaluator runs them and keeps those globals to
        // itself. Otherwise it starts from the parent's globals and writes them back at the end,
        // so an inner "number += 2" turns the parent's 3 into 5.
        boolean haveOwnGlobalVars = (globalTags != null);
        if (haveOwnGlobalVars) {
            listEval.evaluateGlobalTags();
        }
        else {
            ruleEvaluator.setGlobalVars(evaluator.getGlobalVars());
            ruleEvaluator.setUpStandardVariables();
        }

        listEval.evaluateTags();

        if (listEval.reevaluateTags()) reevaluateTags = true;

        String text = copyAndGetTextVar(evaluator, ruleEvaluator);

        copyOutVariable(evaluator, ruleEvaluator, text);

        if (!haveOwnGlobalVars) evaluator.setGlobalVars(ruleEvaluator.getGlobalVars());
    }

    /**
     * @param evaluator
     * @param ruleEvaluator
     * @param text
     * @throws JSException
     */
    private void copyOutVariable(SemanticTagEvaluator evaluator,
                                 SemanticTagEvaluator ruleEvaluator,
                                 String text)
    throws JSException {
        Object outVal = ruleEvaluator.getMember("out");
        // out falls back to the matched text when no inner tag assigned it; with "hello" and
        // "there" and no out assignment, rules.<rule> becomes "hello there".
        if (!ruleEvaluator.outChanged()) {
            outVal = text;
        }

        JSObject rules = (JSObject)evaluator.getMember("rules");

        rules.setMember(rule, outVal);

        // rules.latest is rebuilt as a function each time, so later script code can read the value
        // of the rule evaluated most recently.
        evaluator.eval("rules.latest = new Function(\"return rules." + rule + ";\");");

        outVal = ruleEvaluator.getMember("$");
        if (!ruleEvaluator.dollarChanged()) {
            outVal = text;
        }

        evaluator.setMember("$" + rule, outVal);
        evaluator.setMember("$$", outVal);
    }

    /**
     * @param evaluator
     * @param ruleEvaluator
     * @return the value of the text
     * @throws JSException
     */
    private String copyAndGetTextVar(SemanticTagEvaluator evaluator,
                                     SemanticTagEvaluator ruleEvaluator)
    throws JSException {
        JSObject dollarMeta = (JSObject)ruleEvaluator.getMember("$meta");
        String text = (String)dollarMeta.getMember("text");
        // The unescaped text is kept for the caller; the escaped form only goes into single-quoted
        // script literals, where a raw apostrophe would end the string early.
        String plainText = text;
        text = TagUtils.escapeApostrophes(text);

        evaluator.eval("meta." + rule + ".text = '" + text + "';");
        evaluator.eval("$$$ = new Object(); $$$.text = '" + text + "';");
        evaluator.eval("meta.latest = new Function(\"return meta." + rule + "\");");
        evaluator.eval("$" + rule + "$ = new Object(); $" + rule + "$.text = '" + text + "';");

        dollarMeta = (JSObject)evaluator.getMember("$meta");
        String dollarMetaText = (String)dollarMeta.getMember("text");
        // A space is added only when the parent already has text; for example, "hello" then
        // "there" gives "hello there". The returned value is the plain matched text.
        if (!dollarMetaText.trim().equals("")) {
            text = " " + text;
        }

        evaluator.eval("$meta.text += '" + text + "';");
        evaluator.eval("meta.current = new Function(\"return $meta;\");");
        return plainText;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ComplexTag)) return false;

        ComplexTag other = (ComplexTag)obj;

        if (!rule.equals(other.rule)) return false;

        if (tags.size() != other.tags.size()) return false;

        for (int i = 0; i < tags.size(); i++) {
            ISemanticTag tag = tags.get(i);
            ISemanticTag otherTag = other.tags.get(i);

            if (!tag.equals(otherTag)) return false;
        }

        return true;
    }

    /**
     * Only the tag count and rule name feed the hash, and equals compares both, so equal tags hash
     * alike; one tag with rule "h" gives 1 × 1000003 + 104 = 1000107. Larger values wrap in int
     * arithmetic.
     */
    public int hashCode() {
        int result = tags.size();

        result = result * HASH_PRIME + rule.hashCode();

        return result;
    }

    public List<ISemanticTag> getGlobalTags() {
        return globalTags;
    }

    public void setGlobalTags(List<ISemanticTag> globalTags) {
        this.globalTags = globalTags;
    }

    public boolean reevaluateTags() {
        return reevaluateTags;
    }

    public SemanticTagEvaluator getParentEvaluator() {
        return parentEvaluator;
    }

    public void setParentEvaluator(SemanticTagEvaluator parentEvaluator) {
        this.parentEvaluator = parentEvaluator;
    }
}
