package com.norlabex.common.dialogue.SRGSParser.dottedRules;

import com.norlabex.common.dialogue.SRGSParser.grammar.ComplexItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.Grammar;
import com.norlabex.common.dialogue.SRGSParser.grammar.GrammarRule;
import com.norlabex.common.dialogue.SRGSParser.grammar.IGrammarRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.ISimpleRuleItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.OneOfItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.RegexItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.RepeatBounds;
import com.norlabex.common.dialogue.SRGSParser.grammar.RulerefItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.TagItem;
import com.norlabex.common.dialogue.SRGSParser.grammar.TextItem;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.ComplexTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.ISemanticTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TextTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.TextVarTag;

import java.util.ArrayList;
import java.util.List;

import org.jmock.Mock;
import org.jmock.cglib.MockObjectTestCase;

public class DottedComplexItemTest extends MockObjectTestCase {
    private ComplexItem cItem;
    private DottedComplexItem cDottedItem;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        cItem = new ComplexItem();
        cDottedItem = new DottedComplexItem(cItem);
    }

    public void testGetRuleItem() {
        assertSame(cItem, cDottedItem.getRuleItem());
    }
    public void testGetDotPosition() {
        assertEquals(0, cDottedItem.getDotPosition());
        assertEquals(1, cDottedItem.advanceDot().getDotPosition());
    }

    public void testGetOccurrences() {
        assertEquals(0, cDottedItem.getOccurrences());
        cDottedItem.setOccurrences(3);
        assertEquals(3, cDottedItem.getOccurrences());
    }

    public void testAdvanceDot() {
        cItem.addChild(new TextItem(""));
        RegexItem regexItem = new RegexItem("");
        cItem.addChild(regexItem);
        DottedComplexItem newItem = new DottedComplexItem(cItem);
        newItem.setOccurrences(3);
        DottedComplexItem advanceDotItem = (DottedComplexItem) newItem.advanceDot();
        assertEquals(1, advanceDotItem.getDotPosition());
        assertEquals(3, advanceDotItem.getOccurrences());
        DottedSimpleItem simpleItem = (DottedSimpleItem) advanceDotItem.getCurrentChild();
        assertSame(regexItem, simpleItem.getRuleItem());
        assertTrue(advanceDotItem.hasCurrentChild());
        assertSame(newItem, advanceDotItem.getPrevItem());
        DottedComplexItem completeDotItem = (DottedComplexItem) advanceDotItem.advanceDot();
        assertFalse(completeDotItem.hasCurrentChild());
        assertSame(advanceDotItem, completeDotItem.getPrevItem());
    }

    public void testAdvanceFinalDot() {
        List<IDottedRuleItem> items = cDottedItem.advanceFinalDot();
        DottedComplexItem newItem = (DottedComplexItem) items.get(0);
        assertEquals(cDottedItem, newItem);
        assertTrue(newItem.dotIsAtEnd());
    }

    public void testAdvanceFinalDotOccurrences() {
        cItem.addChild(new TextItem("hello"));
        cItem.addChild(new TextItem("there"));
        cItem.setBounds(new RepeatBounds(1, 2));
        cDottedItem = new DottedComplexItem(cItem);
        cDottedItem.setOccurrences(1);
        List<IDottedRuleItem> items = cDottedItem.advanceFinalDot();
        DottedComplexItem newItem = (DottedComplexItem) items.get(0);
        assertEquals(1, newItem.getOccurrences());
        items = newItem.advanceFinalDot();
        newItem = (DottedComplexItem) items.get(0);
        assertEquals(1, newItem.getOccurrences());
    }

    public void testAdvanceFinalDotBounds1_2() {
        cItem.setBounds(new RepeatBounds(1, 2));
        cItem.addChild(new TextItem("hello"));
        cDottedItem = new DottedComplexItem(cItem);
        List<IDottedRuleItem> items = cDottedItem.advanceFinalDot();
        assertEquals(2, items.size());
        DottedComplexItem item = (DottedComplexItem) items.get(0);
        assertSame(cDottedItem, item.getPrevItem());
        assertTrue(item.dotIsAtEnd());
        item = (DottedComplexItem) items.get(1);
        assertSame(cDottedItem, item.getPrevItem());
        assertFalse(item.dotIsAtEnd());
        assertEquals(1, item.getOccurrences());
    }

    public void testAdvanceFinalDotBounds0_1() {
        cItem.setBounds(new RepeatBounds(0, 1));
        cItem.addChild(new TextItem("hello"));
        cDottedItem = new DottedComplexItem(cItem);
        List<IDottedRuleItem> items = cDottedItem.advanceFinalDot();
        assertEquals(1, items.size());
        DottedComplexItem item = (DottedComplexItem) items.get(0);
        assertTrue(item.dotIsAtEnd());
        assertSame(cDottedItem, item.getPrevItem());
    }

    public void testSkipFinalItemWhereAllowedBounds2_3() {
        cItem.setBounds(new RepeatBounds(2, 3));
        cItem.addChild(new TagItem("hello"));
        cDottedItem = new DottedComplexItem(cItem);
        List<IDottedRuleItem> items = cDottedItem.skipFinalItemWhereAllowed();
        assertEquals(1, items.size());
        DottedComplexItem item = (DottedComplexItem) items.get(0);
        assertEquals(0, item.getDotPosition());
        assertEquals(1, item.getOccurrences());
        assertSame(cDottedItem, item.getPrevItem());
    }

    public void testAdvanceFinalDotBounds2_3() {
        cItem.setBounds(new RepeatBounds(2, 3));
        cItem.addChild(new TagItem("hello"));
        cDottedItem = new DottedComplexItem(cItem);
        List<IDottedRuleItem> items = cDottedItem.advanceFinalDot();
        assertEquals(1, items.size());
        DottedComplexItem item = (DottedComplexItem) items.get(0);
        assertEquals(0, item.getDotPosition());
        assertEquals(1, item.getOccurrences());
        assertSame(cDottedItem, item.getPrevItem());
    }

    public void testAdvanceFinalDotBounds0_Unbounded() {
        cItem.setBounds(new RepeatBounds(0, -1));
        cItem.addChild(new TextItem("hello"));
        cDottedItem = new DottedComplexItem(cItem);
        List<IDottedRuleItem> items = cDottedItem.advanceFinalDot();
        assertEquals(2, items.size());
        DottedComplexItem item = (DottedComplexItem) items.get(0);
        assertSame(cDottedItem, item.getPrevItem());
        assertTrue(item.dotIsAtEnd());
        item = (DottedComplexItem) items.get(1);
        assertSame(cDottedItem, item.getPrevItem());
        assertFalse(item.dotIsAtEnd());
        assertEquals(1, item.getOccurrences());
    }

    public void testAdvanceFinalDotSimpleCase() {
        cItem.addChild(new TextItem(""));
        RegexItem regexItem = new RegexItem("");
        cItem.addChild(regexItem);
        DottedComplexItem newItem = new DottedComplexItem(cItem);
        List<IDottedRuleItem> items = newItem.advanceFinalDot();
        DottedComplexItem advanceDotItem = (DottedComplexItem) items.get(0);
        assertSame(newItem, advanceDotItem.getPrevItem());
        assertEquals(1, advanceDotItem.getDotPosition());
        DottedSimpleItem simpleItem = (DottedSimpleItem) advanceDotItem.getCurrentChild();
        assertSame(regexItem, simpleItem.getRuleItem());
        assertTrue(advanceDotItem.hasCurrentChild());
        items = advanceDotItem.advanceFinalDot();
        DottedComplexItem completeDotItem = (DottedComplexItem) items.get(0);
        assertSame(advanceDotItem, completeDotItem.getPrevItem());
        assertFalse(completeDotItem.hasCurrentChild());
    }

    public void testAdvanceFinalDotNestedCase() {
        RegexItem regexItem = new RegexItem("");
        cItem.addChild(regexItem);
        ComplexItem complexItem = new ComplexItem();
        TextItem textItem = new TextItem("wooo");
        complexItem.addChild(textItem);
        complexItem.addChild(new TextItem("hello"));
        cItem.addChild(complexItem);
        DottedComplexItem newItem = new DottedComplexItem(cItem);
        List<IDottedRuleItem> items = newItem.advanceFinalDot();
        DottedComplexItem advanceDotItem = (DottedComplexItem) items.get(0);
        assertSame(newItem, advanceDotItem.getPrevItem());
        assertEquals(1, advanceDotItem.getDotPosition());
        DottedComplexItem child = (DottedComplexItem) advanceDotItem.getCurrentChild();
        DottedSimpleItem simpleItem = (DottedSimpleItem) child.getCurrentChild();
        assertSame(textItem, simpleItem.getRuleItem());
        assertTrue(advanceDotItem.hasCurrentChild());
        items = advanceDotItem.advanceFinalDot();
        advanceDotItem = (DottedComplexItem) items.get(0);
        assertEquals(1, advanceDotItem.getDotPosition());
        DottedComplexItem advanceChild = (DottedComplexItem) advanceDotItem.getCurrentChild();
        simpleItem = (DottedSimpleItem) advanceChild.getCurrentChild();
        assertSame(child, advanceChild.getPrevItem());
        assertEquals("hello", simpleItem.getRuleItem().getText());
    }

    public void testDotIsAtEnd() {
        assertTrue(cDottedItem.dotIsAtEnd());
        cItem.addChild(new TextItem("hello"));
        assertFalse(cDottedItem.dotIsAtEnd());
        assertTrue(cDottedItem.advanceDot().dotIsAtEnd());
    }

    public void testResetDot() {
        cItem.addChild(new TextItem("hello"));
        assertEquals(0, cDottedItem.advanceDot().resetDot().getDotPosition());
        assertEquals(0, cDottedItem.advanceDot().resetDot().getOccurrences());
    }

    public void testGetCurrentChild() {
        IGrammarRuleItem child = new TextItem("hello");
        cItem.addChild(child);
        cDottedItem = new DottedComplexItem(cItem);
        IDottedRuleItem item = cDottedItem.getCurrentChild();
        assertSame(child, item.getRuleItem());
    }

    public void testEquals() {
        assertEquals(cDottedItem, cDottedItem);
        DottedComplexItem newItem = new DottedComplexItem(new ComplexItem());
        assertEquals(cDottedItem, newItem);
        ComplexItem complexItem = new ComplexItem();
        complexItem.addChild(new TextItem(""));
        newItem = new DottedComplexItem(complexItem);
        assertFalse(cDottedItem.equals(newItem));
    }

    public void testEqualsDifferentChildren() {
        ComplexItem cItem = new ComplexItem();
        cItem.addChild(new TextItem("hello"));
        cItem.addChild(new TextItem("there"));
        DottedComplexItem dottedItem1 = new DottedComplexItem(cItem);
        DottedComplexItem dottedItem2 = (DottedComplexItem) dottedItem1.advanceDot();
        assertFalse(dottedItem1.equals(dottedItem2));
    }

    public void testEqualsDifferentPrevItem() {
        ComplexItem prev1 = new ComplexItem();
        prev1.addChild(new TextItem("hello"));
        DottedComplexItem dottedPrev1 = new DottedComplexItem(prev1);
        ComplexItem prev2 = new ComplexItem();
        prev2.addChild(new TextItem("hello there"));
        DottedComplexItem dottedPrev2 = new DottedComplexItem(prev2);
        //check for null prevItem
        ComplexItem item1 = new ComplexItem();
        item1.addChild(new TextItem("hello"));
        DottedComplexItem dottedItem1 = new DottedComplexItem(item1);
        ComplexItem item2 = new ComplexItem();
        item2.addChild(new TextItem("hello"));
        DottedComplexItem dottedItem2 = new DottedComplexItem(item2);
        assertEquals(dottedItem1, dottedItem2);
        dottedItem1.setPrevItem(dottedPrev1);
        dottedItem2.setPrevItem(dottedPrev2);
        assertFalse(dottedItem1.equals(dottedItem2));
    }

    public void testEqualsDifferentCompletedRule() {
        GrammarRule rule1 = new GrammarRule("hello", new ArrayList(), null);
        GrammarRule rule2 = new GrammarRule("hello2", new ArrayList(), null);
        DottedRule dRule1 = new DottedRule(rule1);
        DottedRule dRule2 = new DottedRule(rule1);

        ComplexItem item1 = new ComplexItem();
        item1.addChild(new TextItem("hello"));
        DottedComplexItem dottedItem1 = new DottedComplexItem(item1);
        dottedItem1.setCompletedRule(dRule1);
        ComplexItem item2 = new ComplexItem();
        item2.addChild(new TextItem("hello"));
        DottedComplexItem dottedItem2 = new DottedComplexItem(item2);
        dottedItem2.setCompletedRule(dRule2);
        assertEquals(dottedItem1, dottedItem2);
        dRule2 = new DottedRule(rule2);
        dottedItem2.setCompletedRule(dRule2);
        assertFalse(dottedItem1.equals(dottedItem2));
    }

    public void testHashCode() {
        DottedComplexItem newItem = new DottedComplexItem(new ComplexItem());
        assertEquals(cDottedItem.hashCode(), newItem.hashCode());
        ComplexItem complexItem = new ComplexItem();
        complexItem.addChild(new TextItem(""));
        newItem = new DottedComplexItem(complexItem);
        assertFalse(cDottedItem.hashCode() == newItem.hashCode());
    }

    public void testHasChild() {
        assertFalse(cDottedItem.hasCurrentChild());
        ComplexItem complexItem = new ComplexItem();
        complexItem.addChild(new TextItem(""));
        DottedComplexItem newItem = new DottedComplexItem(complexItem);
        assertTrue(newItem.hasCurrentChild());
    }

    public void testClone() throws Exception {
        DottedRule dRule = new DottedRule(new GrammarRule("f", null));
        cDottedItem.setCompletedRule(dRule);
        DottedComplexItem clone = cDottedItem.clone();
        assertEquals(cDottedItem, clone);
        assertNotSame(cDottedItem, clone);
        assertSame(dRule, clone.getCompletedRule());
        cDottedItem.setCurrentChild(cDottedItem.clone());
        clone = cDottedItem.clone();
        assertEquals(cDottedItem, clone);
        assertNotSame(cDottedItem, clone);
        cDottedItem.setOccurrences(3);
        clone = cDottedItem.clone();
        assertEquals(cDottedItem, clone);
    }
    public void testToString() {
        //empty
        assertEquals("<item repeat=\"1-1\">.</item>[0]", cDottedItem.toString());
        //hello, there
        cItem.addChild(new TextItem("hello"));
        cDottedItem = new DottedComplexItem(cItem);
        assertEquals("<item repeat=\"1-1\">\n    .hello</item>[0]", cDottedItem.toString());
        cItem.addChild(new TextItem("there"));
        cDottedItem = new DottedComplexItem(cItem);
        assertEquals("<item repeat=\"1-1\">\n    .hello\n    there</item>[0]", cDottedItem.toString());
        cDottedItem = (DottedComplexItem) cDottedItem.advanceDot();
        assertEquals("<item repeat=\"1-1\">\n    hello\n    .there</item>[0]", cDottedItem.toString());
        cDottedItem.setOccurrences(1);
        assertEquals("<item repeat=\"1-1\">\n    hello\n    .there</item>[1]", cDottedItem.toString());
    }

    public void testMatchesTokenAtFinalDot() {
        assertFalse(cDottedItem.matchesTokenAtFinalDot("hello", false));
        assertFalse(cDottedItem.matchesTokenAtFinalDot("hello", true));
        cItem.addChild(new TextItem("hello"));
        cDottedItem = new DottedComplexItem(cItem);
        assertTrue(cDottedItem.matchesTokenAtFinalDot("hello", false));
        assertTrue(cDottedItem.matchesTokenAtFinalDot("Hello", true));
    }

    public void testAdvanceDotCompletesContinueRepeat() {
        cItem.addChild(new TextItem("hello"));
        cDottedItem = new DottedComplexItem(cItem);
        assertTrue(cDottedItem.advanceDotCompletes());
        assertFalse(cDottedItem.canContinueAfterAdvanceDot());
        assertFalse(cDottedItem.canRepeatAfterAdvanceDot());
        cItem.addChild(new TextItem("bye"));
        cDottedItem = new DottedComplexItem(cItem);
        assertFalse(cDottedItem.advanceDotCompletes());
        assertTrue(cDottedItem.canContinueAfterAdvanceDot());
        assertFalse(cDottedItem.canRepeatAfterAdvanceDot());
        cItem.setBounds(new RepeatBounds(1, 5));
        cDottedItem = new DottedComplexItem(cItem);
        assertFalse(cDottedItem.canRepeatAfterAdvanceDot());
        List<IDottedRuleItem> items = cDottedItem.advanceFinalDot();
        cDottedItem = (DottedComplexItem) items.get(0);
        assertTrue(cDottedItem.canRepeatAfterAdvanceDot());
    }

    public void testMatchesRulerefItemAtFinalDot() {
        Grammar grammar = new Grammar();
        cItem.addChild(new RulerefItem("hello", grammar, ""));
        cDottedItem = new DottedComplexItem(cItem);
        assertTrue(cDottedItem.matchesRulerefItemAtFinalDot("hello", grammar));
        cItem.addChild(new TextItem("hello"));
        cDottedItem = new DottedComplexItem(cItem);
        cDottedItem = (DottedComplexItem) cDottedItem.advanceDot();
        assertFalse(cDottedItem.matchesRulerefItemAtFinalDot("hello", null));
    }

    public void testSkippable() {
        //The empty item is skippable (with length zero)
        assertTrue(cDottedItem.skippable());
        //An item with one hello child item with repetition bounds 0-1 is skippable
        cItem.addChild(new TextItem("hello"));
        cItem.setBounds(new RepeatBounds(0, 1));
        cDottedItem = new DottedComplexItem(cItem);
        assertTrue(cDottedItem.skippable());
        //An item with one hello child item with repetition bounds 1-1 is not skippable
        cItem.setBounds(new RepeatBounds(1, 1));
        cDottedItem = new DottedComplexItem(cItem);
        assertFalse(cDottedItem.skippable());
        //An nested empty item is not skippable as its parent has no repeat suffix
        cItem = new ComplexItem();
        ComplexItem nested = new ComplexItem();
        cItem.addChild(nested);
        cDottedItem = new DottedComplexItem(cItem);
        assertFalse(cDottedItem.skippable());
        assertTrue(cDottedItem.getCurrentChild().skippable());
    }

    public void testSkipFinalItemWhereAllowedSkippableOneOf() {
        OneOfItem outerOneOf = new OneOfItem();
        OneOfItem oneOf = new OneOfItem();
        OneOfItem innerOneOf = new OneOfItem();
        ComplexItem myLast = createComplexItemFromItem(new TextItem("my"));
        myLast.addChild(new TextItem("last"));
        innerOneOf.addChild(myLast);
        ComplexItem theLast = createComplexItemFromItem(new TextItem("the"));
        theLast.addChild(new TextItem("last"));
        innerOneOf.addChild(theLast);
        ComplexItem innerComplex = createComplexItemFromItem(innerOneOf);
        innerComplex.addChild(new TagItem("tag"));
        oneOf.addChild(innerComplex);
        //this makes the oneof skippable
        ComplexItem complexEmpty = new ComplexItem();
        oneOf.addChild(complexEmpty);
        cItem.addChild(oneOf);
        ComplexItem complexRuleref = createComplexItemFromItem(new RulerefItem("foo", null, ""));
        complexRuleref.addChild(new TagItem("tag2"));
        cItem.addChild(complexRuleref);
        outerOneOf.addChild(cItem);
        ComplexItem outerComplex = new ComplexItem();
        outerComplex.addChild(outerOneOf);
        cDottedItem = new DottedComplexItem(outerComplex);
        List<IDottedRuleItem> items = cDottedItem.skipFinalItemWhereAllowed();
        assertTrue(items.size() > 0);
    }

    public void testSkipFinalItemWhereAllowedEmptyItem() {
        //an empty complex item has an empty 'skipped' variant...
        List<IDottedRuleItem> items = cDottedItem.skipFinalItemWhereAllowed();
        IDottedRuleItem item = items.get(0);
        assertEquals(item, cDottedItem);
    }

    public void testSkipFinalItemWhereAllowedSingleChild() {
        //except if it has a single non-skippable child
        cItem.addChild(new TextItem("hello"));
        cDottedItem = new DottedComplexItem(cItem);
        List<IDottedRuleItem> items = cDottedItem.skipFinalItemWhereAllowed();
        assertTrue(items.isEmpty());
    }

    public void testSkipFinalItemWhereAllowedNonSkippableSingleChildSkippableItem() {
        //a skippable item with one non-skippable child is skippable but has no skipped variant
        cItem.addChild(new TextItem("hello"));
        cItem.setBounds(new RepeatBounds(0, 1));
        cDottedItem = new DottedComplexItem(cItem);
        List<IDottedRuleItem> items = cDottedItem.skipFinalItemWhereAllowed();
        assertEquals(0, items.size());
        assertTrue(cDottedItem.skippable());
    }

    public void testSkipFinalItemWhereAllowedSingleChildMultipleOccurrences() {
        //a skippable item with one non-skippable child is skippable but has no skipped variant
        cItem.addChild(new TextItem("hello"));
        cItem.setBounds(new RepeatBounds(0, 2));
        cDottedItem = new DottedComplexItem(cItem);
        List<IDottedRuleItem> items = cDottedItem.skipFinalItemWhereAllowed();
        assertEquals(0, items.size());
        assertTrue(cDottedItem.skippable());
    }

    public void testSkipFinalItemWhereAllowedMultipleChildren() {
        //an item with multiple (skippable or otherwise) children not repeatable
        cItem.addChild(new TextItem("hello"));
        cItem.addChild(new TextItem("gfg"));
        cItem.setBounds(new RepeatBounds(0, 2));
        cDottedItem = new DottedComplexItem(cItem);
        List<IDottedRuleItem> items = cDottedItem.skipFinalItemWhereAllowed();
        assertTrue(items.isEmpty());
    }

    public void testSkipFinalItemWhereAllowedMultipleNested() {
        //ABC called, where A and B are repeat 0-1 but C is not repeatable
        DottedComplexItem dottedComplexABC = createDottedComplexABC(new RepeatBounds(0, 1));
        List<IDottedRuleItem> items = dottedComplexABC.skipFinalItemWhereAllowed();
        assertEquals(1, items.size());
        IDottedRuleItem advance = dottedComplexABC.advanceDot();
        assertEquals(advance, items.get(0));
    }

    public void testSkipFinalItemWhereAllowedMultipleNestedNotSkippable() {
        //ABC called, where A and B are repeat 1-1 (and C not repeatable)
        DottedComplexItem dottedComplexABC = createDottedComplexABC(new RepeatBounds(1, 1));
        assertTrue(dottedComplexABC.skipFinalItemWhereAllowed().isEmpty());
    }

    public void testSkipFinalItemWhereAllowedRepeatable() {
        //if a deep dotted item can complete or repeat then 2 items are returned - one for each
        ComplexItem outerItem = new ComplexItem();
        ComplexItem complexAB = new ComplexItem();
        complexAB.addChild(new TextItem("a"));
        complexAB.setBounds(new RepeatBounds(0, 2));
        ComplexItem complexB = new ComplexItem();
        complexB.addChild(new TextItem("b"));
        complexB.setBounds(new RepeatBounds(0, 1));
        complexAB.addChild(complexB);
        outerItem.addChild(complexAB);
        cDottedItem = new DottedComplexItem(outerItem);
        cDottedItem.setOccurrences(1);
        cDottedItem = (DottedComplexItem) cDottedItem.advanceFinalDot().get(0);
        assertEquals(1, cDottedItem.getOccurrences());
        List<IDottedRuleItem> items = cDottedItem.skipFinalItemWhereAllowed();
        assertEquals(2, items.size());
        DottedComplexItem newItem = (DottedComplexItem) items.get(0);
        assertEquals(1, newItem.getOccurrences());
        newItem = (DottedComplexItem) items.get(1);
        assertEquals(1, newItem.getOccurrences());
    }

    public void testSkippableNestedComplex() {
        DottedComplexItem dottedComplexABC = createDottedComplexABC(new RepeatBounds(0, 1));
        assertTrue(dottedComplexABC.skippable());
    }

    private DottedComplexItem createDottedComplexABC(RepeatBounds innerRepeat) {
        TextItem textItemA = new TextItem("A");
        ComplexItem complexItemA = createComplexItemFromItem(textItemA);
        ComplexItem complexItemAB = new ComplexItem();
        complexItemAB.addChild(complexItemA);
        complexItemAB.addChild(new TextItem("B"));
        complexItemAB.setBounds(innerRepeat);
        ComplexItem complexItemABC = new ComplexItem();
        complexItemABC.addChild(complexItemAB);
        complexItemABC.addChild(new TextItem("C"));
        complexItemABC.setBounds(new RepeatBounds(0, 1));
        DottedComplexItem dottedComplexABC = new DottedComplexItem(complexItemABC);
        return dottedComplexABC;
    }

    public void testAllDotsAtStart() {
        assertTrue(cDottedItem.allDotsAtStart());
        cItem.addChild(new TextItem("hello"));
        cDottedItem = new DottedComplexItem(cItem);
        assertTrue(cDottedItem.allDotsAtStart());
        assertFalse(cDottedItem.advanceDot().allDotsAtStart());
        cDottedItem.setCurrentChild(cDottedItem.getCurrentChild().advanceDot());
        assertFalse(cDottedItem.allDotsAtStart());
    }

    public void testGetRulerefItemsAtFinalDot() {
        List<ISimpleRuleItem> rulerefItems = cDottedItem.getRulerefItemsAtFinalDot();
        assertTrue(rulerefItems.isEmpty());
        cItem.addChild(new RulerefItem("ruleref", null, ""));
        cDottedItem = new DottedComplexItem(cItem);
        rulerefItems = cDottedItem.getRulerefItemsAtFinalDot();
        assertEquals(1, rulerefItems.size());
        assertEquals(new RulerefItem("ruleref", null, ""), rulerefItems.get(0));
    }

    public void testGatherTagsEmptyItem() {
        //An empty item has an empty list of tags
        assertTrue(cDottedItem.gatherTags(new Grammar()).isEmpty());
    }

    public void testGatherTagsRepeats() {
        //an item 'a' that repeats 1-2 has two tags, one for each repetition
        cItem.addChild(new TextItem("a"));
        cItem.setBounds(new RepeatBounds(1, 2));
        cDottedItem = new DottedComplexItem(cItem);
        cDottedItem.getCurrentChild().matchesTokenAtFinalDot("a", true);
        //reset to refresh the children, so that the occurrences don't get messed up...
        DottedComplexItem reset = (DottedComplexItem) cDottedItem.resetDot();
        reset.setOccurrences(1);
        reset.getCurrentChild().matchesTokenAtFinalDot("a", true);
        DottedComplexItem advance = (DottedComplexItem) reset.advanceDot();
        List<List<ISemanticTag>> tagLists = advance.gatherTags(null);
        assertEquals(1, tagLists.size());
        List<ISemanticTag> tags = tagLists.get(0);
        assertEquals(2, tags.size());
        TextVarTag textVarTag = new TextVarTag("a");
        assertEquals(textVarTag, tags.get(0));
        assertEquals(textVarTag, tags.get(1));
    }

    public void testGatherTagsTextItems() {
        //"a b" has one tag list, being a TextVarTag of each word in sequence
        cItem.addChild(new TextItem("a"));
        cItem.addChild(new TextItem("b"));
        cDottedItem = new DottedComplexItem(cItem);
        cDottedItem.getCurrentChild().matchesTokenAtFinalDot("a", true);
        //advance after cDottedItem so as not to disturb the occurrence count...
        DottedComplexItem advance = (DottedComplexItem) cDottedItem.advanceDot();
        advance.getCurrentChild().matchesTokenAtFinalDot("b", true);
        DottedComplexItem completed = (DottedComplexItem) advance.advanceDot();
        List<List<ISemanticTag>> tagLists = completed.gatherTags(null);
        assertEquals(1, tagLists.size());
        List<ISemanticTag> tags = tagLists.get(0);
        assertEquals(2, tags.size());
        assertEquals(new TextVarTag("a"), tags.get(0));
        assertEquals(new TextVarTag("b"), tags.get(1));
    }

    public void testGatherTagsRuleref() {
        //if 'a' is followed by a ruleref called 'root' that is tagged <x> then the tagset is {a, <x>}
        Mock mockDottedRule = mock(DottedRule.class);
        mockDottedRule.stubs().method("getRule").will(returnValue(new GrammarRule("root", null)));
        List<List<ISemanticTag>> tagLists = new ArrayList<List<ISemanticTag>>();
        List<ISemanticTag> tags = new ArrayList<ISemanticTag>();
        tags.add(new TextTag("x"));
        ComplexTag tag = new ComplexTag(tags, "root");
        tagLists.add(tags);
        mockDottedRule.stubs().method("gatherTags").will(returnValue(tagLists));
        //item has a ruleref to root, preceded by an 'a'
        RulerefItem rulerefItem = new RulerefItem("root", null, "");
        ComplexItem complexItem = createComplexItemFromItem(new TextItem("a"));
        complexItem.addChild(rulerefItem);
        DottedComplexItem dottedComplexItem = new DottedComplexItem(complexItem);
        dottedComplexItem.matchesTokenAtFinalDot("a", true);
        dottedComplexItem = (DottedComplexItem) dottedComplexItem.advanceFinalDot().get(0);
        dottedComplexItem = (DottedComplexItem) dottedComplexItem.advanceFinalDot().get(0);
        dottedComplexItem.setCompletedRule((DottedRule) mockDottedRule.proxy());
        tagLists = dottedComplexItem.gatherTags(null);
        assertEquals(1, tagLists.size());
        tags = tagLists.get(0);
        assertEquals(2, tags.size());
        assertEquals(new TextVarTag("a"), tags.get(0));
        assertEquals(tag, tags.get(1));
    }

    public void testGatherTagsPassOnGrammar() {
        Grammar grammar = new Grammar();
        GrammarRule grammarRule = new GrammarRule("root", grammar);
        grammarRule.addBodyItem(new TagItem("x"));
        DottedRule rule = new DottedRule(grammarRule);
        rule = rule.advanceFinalDot().get(0);

        //item has a ruleref to root, preceded by an 'a'
        RulerefItem rulerefItem = new RulerefItem("root", grammar, "");
        ComplexItem complexItem = createComplexItemFromItem(new TextItem("a"));
        complexItem.addChild(rulerefItem);
        DottedComplexItem dottedComplexItem = new DottedComplexItem(complexItem);
        dottedComplexItem.matchesTokenAtFinalDot("a", true);
        dottedComplexItem = (DottedComplexItem) dottedComplexItem.advanceFinalDot().get(0);
        dottedComplexItem = (DottedComplexItem) dottedComplexItem.advanceFinalDot().get(0);
        dottedComplexItem.setCompletedRule(rule);

        Mock mockDottedItem = mock(IDottedRuleItem.class);
        mockDottedItem.stubs().method("gatherTags").with(eq(grammar)).will(returnValue(new ArrayList()));
        //the current child is a mock that only accepts the passed in grammar
        dottedComplexItem.setCurrentChild((IDottedRuleItem) mockDottedItem.proxy());

        List<List<ISemanticTag>> tagLists = dottedComplexItem.gatherTags(grammar);
        assertEquals(1, tagLists.size());
        List<ISemanticTag> tags = tagLists.get(0);
        assertEquals(2, tags.size());
        assertEquals(new TextVarTag("a"), tags.get(0));
        List<ISemanticTag> theTags = new ArrayList<ISemanticTag>();
        theTags.add(new TextTag("x"));
        ComplexTag tag = new ComplexTag(theTags, "root");
        ComplexTag complexTag = (ComplexTag) tags.get(1);
        assertEquals(tag, complexTag);
        /*
            the complex tag tracks global tags, so there
            are none here...
         */
        assertNull(complexTag.getGlobalTags());
    }

    public void testGatherTagsRulerefOtherGrammar() {
        //if a ruleref's grammar is set to a different grammar, the complex tag's 
        //global tags are the other grammar's getGlobalTags()
        Grammar otherGrammar = new Grammar();
        List<ISemanticTag> theList = new ArrayList<ISemanticTag>();
        otherGrammar.setGlobalTags(theList);
        GrammarRule grammarRule = new GrammarRule("root", otherGrammar);
        grammarRule.addBodyItem(new TagItem("x"));
        DottedRule dRule = new DottedRule(grammarRule);
        dRule = dRule.advanceFinalDot().get(0);

        //item has a ruleref to 'root' in 'otherGrammar', preceded by an 'a'
        RulerefItem rulerefItem = new RulerefItem("root", otherGrammar, "");
        ComplexItem complexItem = createComplexItemFromItem(new TextItem("a"));
        complexItem.addChild(rulerefItem);
        DottedComplexItem dottedComplexItem = new DottedComplexItem(complexItem);
        dottedComplexItem.matchesTokenAtFinalDot("a", true);
        dottedComplexItem = (DottedComplexItem) dottedComplexItem.advanceFinalDot().get(0);
        dottedComplexItem = (DottedComplexItem) dottedComplexItem.advanceFinalDot().get(0);
        dottedComplexItem.setCompletedRule(dRule);

        List<List<ISemanticTag>> tagLists = dottedComplexItem.gatherTags(new Grammar());
        List<ISemanticTag> tags = tagLists.get(0);
        assertEquals(2, tags.size());
        assertEquals(new TextVarTag("a"), tags.get(0));
        List<ISemanticTag> theTags = new ArrayList<ISemanticTag>();
        theTags.add(new TextTag("x"));
        ComplexTag tag = new ComplexTag(theTags, "root");
        ComplexTag complexTag = (ComplexTag) tags.get(1);
        assertEquals(tag, complexTag);
        assertSame(theList, complexTag.getGlobalTags());
    }


    public void testGatherTagsDialogueTag() {
        //an item with a dialogue tag at the beginning, followed by 'b'
        ComplexItem cItem = new ComplexItem();
        cItem.addChild(new TagItem("a=3;"));
        cItem.addChild(new TextItem("b"));
        DottedComplexItem dItem = new DottedComplexItem(cItem);
        //skipped version exists
        DottedComplexItem advance = (DottedComplexItem) dItem.skipFinalItemWhereAllowed().get(0);

        //need to set prevItem to the original item
        advance.setPrevItem(dItem);
        IDottedRuleItem child = advance.getCurrentChild();
        child.matchesTokenAtFinalDot("b", false);
        DottedComplexItem completed = (DottedComplexItem) advance.advanceFinalDot().get(0);
        completed.setPrevItem(advance);
        List<List<ISemanticTag>> tagLists = completed.gatherTags(new Grammar());
        assertEquals(1, tagLists.size());
        List<ISemanticTag> tags = tagLists.get(0);
        assertEquals(2, tags.size());
        assertEquals(new TextTag("a=3;"), tags.get(0));
        assertEquals(new TextVarTag("b"), tags.get(1));
    }

    public void testGatherTagsDialogueTagAtEnd() {
        //an item with 'b' followed by a dialogue tag at the end
        ComplexItem cItem = new ComplexItem();
        cItem.addChild(new TextItem("b"));
        cItem.addChild(new TagItem("a=3;"));
        DottedComplexItem dItem = new DottedComplexItem(cItem);
        //match and advance over 'b'
        dItem.matchesTokenAtFinalDot("b", false);
        DottedComplexItem advance = (DottedComplexItem) dItem.advanceFinalDot().get(0);

        //need to set prevItem to the original item
        advance.setPrevItem(dItem);
        DottedComplexItem completed = (DottedComplexItem) advance.skipFinalItemWhereAllowed().get(0);
        completed.setPrevItem(advance);
        List<List<ISemanticTag>> tagLists = completed.gatherTags(new Grammar());
        assertEquals(1, tagLists.size());
        List<ISemanticTag> tags = tagLists.get(0);
        assertEquals(2, tags.size());
        assertEquals(new TextVarTag("b"), tags.get(0));
        assertEquals(new TextTag("a=3;"), tags.get(1));
    }

    public void testGatherTagsOneOfWithDialogueTag() {
        //(john <out='hello';> | avril <out='bye';>) sleeps
        //john sleeps: [john, out='hello', sleeps]
        //avril sleeps: [avril, out='bye', sleeps]
        ComplexItem complex = new ComplexItem();
        complex.addChild(new TextItem("john"));
        complex.addChild(new TagItem("out='hello';"));
        OneOfItem oneOf = new OneOfItem();
        oneOf.addChild(complex);
        complex = createComplexItemFromItem(new TextItem("avril"));
        complex.addChild(new TagItem("out='bye';"));
        oneOf.addChild(complex);
        ComplexItem outer = new ComplexItem();
        outer.addChild(oneOf);
        outer.addChild(createComplexItemFromItem(new TextItem("sleeps")));

        DottedComplexItem dottedOuter = new DottedComplexItem(outer);
        dottedOuter.matchesTokenAtFinalDot("john", true);
        DottedComplexItem advance = (DottedComplexItem) dottedOuter.advanceFinalDot().get(0);
        List<IDottedRuleItem> items = advance.skipFinalItemWhereAllowed();
        assertEquals(1, items.size());
        DottedComplexItem skip = (DottedComplexItem) items.get(0);
        skip.matchesTokenAtFinalDot("sleeps", true);
        items = skip.advanceFinalDot();
        DottedComplexItem complete = (DottedComplexItem) items.get(0);
        List<List<ISemanticTag>> tagLists = complete.gatherTags(null);
        assertEquals(1, tagLists.size());
        List<ISemanticTag> tags = tagLists.get(0);
        assertEquals(3, tags.size());
        assertEquals(new TextVarTag("john"), tags.get(0));
        assertEquals(new TextTag("out='hello';"), tags.get(1));
        assertEquals(new TextVarTag("sleeps"), tags.get(2));
    }

    public void testGatherTagsNested() {
        //"a (b c)" has one tag list, with a TextVarTag of each word in sequence
        cItem.addChild(new TextItem("a"));
        ComplexItem innerComplexItem = new ComplexItem();
        innerComplexItem.addChild(new TextItem("b"));
        innerComplexItem.addChild(new TextItem("c"));
        cItem.addChild(innerComplexItem);
        cDottedItem = new DottedComplexItem(cItem);
        cDottedItem.getCurrentChild().matchesTokenAtFinalDot("a", true);
        //advance after cDottedItem so as not to disturb the occurrence count...
        List<IDottedRuleItem> items = cDottedItem.advanceFinalDot();
        DottedComplexItem advance = (DottedComplexItem) items.get(0);

        advance.getCurrentChild().matchesTokenAtFinalDot("b", true);
        assertSame(cDottedItem, advance.getPrevItem());
        //the child does not have its own prevItem set
        assertNull(((DottedComplexItem) advance.getCurrentChild()).getPrevItem());
        items = advance.advanceFinalDot();
        DottedComplexItem advancedAgain = (DottedComplexItem) items.get(0);

        advancedAgain.getCurrentChild().matchesTokenAtFinalDot("c", true);
        assertSame(advance.getCurrentChild(), ((DottedComplexItem) advancedAgain.getCurrentChild()).getPrevItem());
        items = advancedAgain.advanceFinalDot();
        DottedComplexItem complete = (DottedComplexItem) items.get(0);
        List<List<ISemanticTag>> tagLists = complete.gatherTags(null);

        List<ISemanticTag> tags = tagLists.get(0);
        assertEquals(new TextVarTag("a"), tags.get(0));
        assertEquals(new TextVarTag("b"), tags.get(1));
        assertEquals(new TextVarTag("c"), tags.get(2));
        assertEquals(3, tags.size());
    }

    public void testGatherTagsNestedOneOfs() {
        /*
        call neil: [call, neil]
        call james: [call, james]
        text neil: [text, neil]
        text james: [text, james]
         */
        OneOfItem neilOrJames = new OneOfItem();
        //neil
        ComplexItem complexNeil = createComplexItemFromItem(new TextItem("neil"));
        neilOrJames.addChild(complexNeil);
        //or james
        ComplexItem complexJames = createComplexItemFromItem(new TextItem("james"));
        neilOrJames.addChild(complexJames);
        //call (neil | james)
        ComplexItem complexCallNeilOrJames = createComplexItemFromItem(new TextItem("call"));
        complexCallNeilOrJames.addChild(neilOrJames);
        //text (neil | james)
        ComplexItem complexTextNeilOrJames = createComplexItemFromItem(new TextItem("text"));
        complexTextNeilOrJames.addChild(neilOrJames);
        //(call (neil | james) | text (neil | james))
        OneOfItem outerOneOf = new OneOfItem();
        outerOneOf.addChild(complexCallNeilOrJames);
        outerOneOf.addChild(complexTextNeilOrJames);
        ComplexItem outerComplex = createComplexItemFromItem(outerOneOf);

        DottedComplexItem dottedOuterComplex = new DottedComplexItem(outerComplex);
        dottedOuterComplex.matchesTokenAtFinalDot("call", true);
        DottedComplexItem advance = (DottedComplexItem) dottedOuterComplex.advanceFinalDot().get(0);
        advance.matchesTokenAtFinalDot("neil", true);
        DottedComplexItem complete = (DottedComplexItem) advance.advanceFinalDot().get(0);

        List<List<ISemanticTag>> tagLists = complete.gatherTags(null);

        assertEquals(1, tagLists.size());
        List<ISemanticTag> tags = tagLists.get(0);
        assertEquals(2, tags.size());
        assertEquals(new TextVarTag("call"), tags.get(0));
        assertEquals(new TextVarTag("neil"), tags.get(1));
    }

    private ComplexItem createComplexItemFromItem(IGrammarRuleItem item) {
        ComplexItem complexItem = new ComplexItem();
        complexItem.addChild(item);
        return complexItem;
    }

    public void testAdvanceFinalDotOverRuleRef() {
        DottedRule dRule = new DottedRule(new GrammarRule("a", null));
        cItem.addChild(new RulerefItem("ref", null, ""));
        cDottedItem = new DottedComplexItem(cItem);
        DottedComplexItem newDottedItem = (DottedComplexItem) cDottedItem.advanceFinalDotOverRuleRef(dRule).get(0);
        assertEquals(dRule, newDottedItem.getCompletedRule());
    }

    public void testAdvanceFinalDotOverRuleRefOneOf() {
        DottedRule dRule = new DottedRule(new GrammarRule("a", null));
        //complex with one ruleref - 'ref' below
        cItem.addChild(new RulerefItem("ref", null, ""));
        OneOfItem oneOf = new OneOfItem();
        //put the complex into a one of
        oneOf.addChild(cItem);
        //create a new item with the one of
        cItem = new ComplexItem();
        cItem.addChild(oneOf);
        cDottedItem = new DottedComplexItem(cItem);
        cDottedItem.matchesRulerefItemAtFinalDot("ref", null);
        DottedComplexItem newDottedItem = (DottedComplexItem) cDottedItem.advanceFinalDotOverRuleRef(dRule).get(0);
        //the completed rule is recorded on the one-of's selected item
        DottedComplexItem prevItem = newDottedItem.getPrevItem();
        DottedOneOfItem child = (DottedOneOfItem) prevItem.getCurrentChild();
        List<IDottedRuleItem> selection = child.getSelection();
        assertEquals(1, selection.size());
        DottedComplexItem item = (DottedComplexItem) selection.get(0);
        assertSame(dRule, item.getCompletedRule());
    }
}
