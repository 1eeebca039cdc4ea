/*
 * JUnit 3 tests for GrammarRule covering construction, name and head, cloning, body items,
 * equality and hash codes, symbol replacement, string rendering, expansions, collecting ruleref
 * names, and rebinding ruleref grammars. setUp builds a fixture rule with head "#ROOT" and name
 * "ROOT", bound to a Grammar whose root category is also "#ROOT". Most tests add body items to
 * that fixture and check what the rule reports back. JUnit 3 creates a new test instance for each
 * test method, so the fixture and the Grammar field start fresh every time.
 */
package com.norlabex.common.dialogue.SRGSParser.grammar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import junit.framework.TestCase;

public class GrammarRuleTest extends TestCase {

    /**
     * Serves both as the fixture rule's head and as the grammar's root category; testToString
     * expects it printed after the rule name.
     */
    private static final String ROOT_CATEGORY = "#ROOT";
    private GrammarRule testRule;
    /**
     * Initialized with the instance, so each test method gets its own Grammar because JUnit 3
     * builds one instance per test.
     */
    private Grammar testGrammar = new Grammar();

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        this.testRule = new GrammarRule(ROOT_CATEGORY, this.testGrammar);
        // Without this call the name equals the head, as testGrammarRule shows, so setting "ROOT"
        // makes toString begin with "ROOT:{#ROOT".
        this.testRule.setName("ROOT");
        testGrammar.setRootCategory(ROOT_CATEGORY);
    }

    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
        testRule = null;
    }

    /*
     * Test method for 'GrammarRule(String, Grammar)' and
     * 'GrammarRule(String, List, Grammar)'
     */
    public void testGrammarRule() {
        Grammar grammar = new Grammar();
        String testString = "TEST_RULE";
        GrammarRule rule = new GrammarRule(testString, grammar);

        assertNotNull(rule);
        assertSame(grammar, rule.getGrammar());
        assertEquals(testString, rule.getName());
        assertEquals(testString, rule.getHead());
        assertEquals(0, rule.getRuleItems().size());
        assertNotNull(rule.getRuleItems());

        // Add some text items
        List<IGrammarRuleItem> testList = new ArrayList<IGrammarRuleItem>();
        testList.add(new TextItem("A"));
        testList.add(new TextItem("B"));
        testList.add(new TextItem("C"));

        // The three-argument constructor takes an initial body list; the loop below checks that
        // the items keep their order and stay TextItems.
        rule = new GrammarRule(testString, testList, grammar);
        assertNotNull(rule);
        assertSame(grammar, rule.getGrammar());
        assertEquals(testString, rule.getHead());
        assertEquals(3, rule.getRuleItems().size());

        List<IGrammarRuleItem> ruleItems = rule.getRuleItems();
        assertNotNull(ruleItems);
        assertEquals(testList.size(), ruleItems.size());

        for (int i = 0; i < testList.size(); i++) {
            IGrammarRuleItem ruleItem = ruleItems.get(i);
            assertEquals(((TextItem) testList.get(i)).getText(), ruleItem
                    .getText());
            assertTrue(ruleItem instanceof TextItem);
        }
    }

    /*
     * Test method for 'GrammarRule.getName()'
     */
    public void testGetName() {
        // A null grammar is accepted here, and setName changes only the name, so the head stays
        // "hello".
        GrammarRule rule = new GrammarRule("hello", null);
        rule.setName("HELLO");
        assertFalse(rule.getName().equals(rule.getHead()));
        assertEquals("HELLO", rule.getName());
    }

    /*
     * Test method for 'GrammarRule.clone()'
     */
    public void testClone() {
        this.testRule.addBodyItem(new TextItem("ITEM_1"));

        // The clone is expected to share the very same Grammar instance and to render to an
        // identical string.
        GrammarRule clonedRule = this.testRule.clone();

        assertNotNull(clonedRule);
        assertSame(testRule.getGrammar(), clonedRule.getGrammar());

        String original = testRule.toString();
        String clone = clonedRule.toString();

        assertEquals(original, clone);
    }

    /*
     * Test method for 'GrammarRule.getHead()'
     */
    public void testGetHead() {
        GrammarRule rule = new GrammarRule("HEAD", null);

        String returnedHead = rule.getHead();
        assertNotNull(returnedHead);
        assertEquals("HEAD", returnedHead);
    }

    /*
     * Test method for 'GrammarRule.addBodyItem(IGrammarRuleItem)' and
     * 'GrammarRule.getRuleItems()'
     */
    public void testGetRuleItems() {
        // add a simple body item
        String bodyItem = "ITEM_1";
        String posTag = "TAG";
        int lower = 1;
        int upper = 1;
        // Bounds 1..1 with tag "TAG"; the asserts below read these back through the stored item,
        // so addBodyItem keeps the item itself rather than a converted form.
        ComplexItem item = new ComplexItem(new Vector<IGrammarRuleItem>(), posTag, new RepeatBounds(lower,
             upper));
        item.getChildren().add(new TextItem(bodyItem));

        testRule.addBodyItem(item);

        List<IGrammarRuleItem> ruleItems = testRule.getRuleItems();
        assertEquals(1, ruleItems.size());

        ComplexItem mockItem = (ComplexItem) ruleItems.get(0);
        TextItem text = (TextItem) mockItem.getChild(0);
        assertEquals(bodyItem, text.getText());
        assertEquals(posTag, mockItem.getPOSTags());
        assertEquals(1, mockItem.getBounds().getLower());
        assertEquals(1, mockItem.getBounds().getUpper());
    }

    /*
     * Test method for 'GrammarRule.getNumItems()'
     */
    public void testGetNumItems() {
        int numberOfItems = this.testRule.getNumItems();
        assertEquals(0, numberOfItems);
        this.testRule.addBodyItem(new TextItem("ITEM_1"));
        numberOfItems = this.testRule.getNumItems();
        assertEquals(1, numberOfItems);
        this.testRule.addBodyItem(new TextItem("ITEM_2"));
        numberOfItems = this.testRule.getNumItems();
        assertEquals(2, numberOfItems);

    }

    /*
     * Test method for 'GrammarRule.equals(Object)' and 'GrammarRule.hashCode()'
     */
    public void testEqualsAndHashCode() {
        // first test equals of rule
        GrammarRule rule1 = new GrammarRule(ROOT_CATEGORY, testGrammar);
        // rule1 never gets setName yet still equals the fixture named "ROOT", so equality here
        // depends on head and grammar, not on name.
        assertTrue(rule1.equals(testRule));
        // Head "ROOT" differs from "#ROOT", so the rules are unequal.
        rule1 = new GrammarRule("ROOT", testGrammar);
        assertFalse(rule1.equals(testRule));
        Grammar grammar = new Grammar();
        grammar.setRootCategory(ROOT_CATEGORY);
        rule1 = new GrammarRule(ROOT_CATEGORY, grammar);
        // A distinct Grammar with the same root category still makes the rules unequal, and their
        // hash codes are expected to differ too.
        assertFalse(rule1.equals(testRule));
        assertFalse(rule1.hashCode() == testRule.hashCode());

        // now test equals of body items
        testRule = new GrammarRule(ROOT_CATEGORY, testGrammar);
        testRule.addBodyItem(new TextItem("foo"));

        rule1 = new GrammarRule(ROOT_CATEGORY, testGrammar);
        rule1.addBodyItem(new TextItem("foo"));

        assertTrue(rule1.equals(testRule));
        assertTrue(rule1.hashCode() == testRule.hashCode());

        GrammarRule rule2 = new GrammarRule(ROOT_CATEGORY, testGrammar);
        // A TagItem with the same text "foo" as rule1's TextItem must not compare equal, so the
        // item type takes part in equality.
        rule2.addBodyItem(new TagItem("foo"));
        assertFalse(rule1.equals(rule2));
        assertFalse(rule1.hashCode() == rule2.hashCode());

        // more rigorous tests
        rule2.getRuleItems().clear();
        rule2.addBodyItem(new TextItem("foo"));
        rule2.addBodyItem(new RegexItem("regex"));

        // rule2 has two items and rule1 one, so they are unequal; once rule1 gets a matching
        // RegexItem they compare equal.
        assertFalse(rule2.equals(rule1));
        rule1.addBodyItem(new RegexItem("regex"));
        assertTrue(rule2.equals(rule1));

        rule2.getRuleItems().clear();
        rule2.addBodyItem(new TextItem("foo"));
        // A default ComplexItem in the position of the RegexItem makes them unequal again.
        rule2.addBodyItem(new ComplexItem());

        assertFalse(rule2.equals(rule1));
    }

    /*
     * Test method for 'GrammarRule.replaceSymbol(String, String)'
     */
    public void testReplaceSymbol() {
        String newHead = "NEW_ROOT";
        String body = "ITEM_1";
        String newBody = "ITEM_2";
        // call the method
        this.testRule.replaceSymbol(ROOT_CATEGORY, newHead);
        // get the head and check it was replaced
        String returnedHead = this.testRule.getHead();
        assertNotNull(returnedHead);
        assertEquals(newHead, returnedHead);

        // Add a ruleref and a tag item and try to replace them - only the
        // ruleref is replaced.
        this.testRule.addBodyItem(new RulerefItem(body, null, ""));
        this.testRule.addBodyItem(new TagItem(body));
        this.testRule.replaceSymbol(body, newBody);

        IGrammarRuleItem ruleItem = this.testRule.getRuleItems().get(0);
        String returnedToken = ruleItem.getText();
        assertNotNull(returnedToken);
        assertEquals(newBody, returnedToken);
        ruleItem = this.testRule.getRuleItems().get(1);
        returnedToken = ruleItem.getText();
        assertNotNull(returnedToken);
        assertEquals(body, returnedToken);
    }

    public void testToString() {
        // Captured before any body item is added and only checked for non-null.
        String mockRuleString = testRule.toString();
        testRule.addBodyItem(new TextItem("hello"));

        assertNotNull(mockRuleString);
        // Expected format: name, ":{", head, " --> ", then the body wrapped in an item element
        // with repeat "1-1", each child on a new line indented four spaces, and a closing "}".
        assertEquals("ROOT:{#ROOT --> <item repeat=\"1-1\">\n" +
                "    hello</item>}", testRule
                .toString());

        testRule.addBodyItem(new TagItem("foo"));
        assertEquals("ROOT:{#ROOT --> <item repeat=\"1-1\">\n" +
                "    hello\n" +
                "    <dialoguetag>foo</dialoguetag></item>}", testRule.toString
                ());

        // A default ComplexItem renders as an item element with repeat "1-1"; an empty one has no
        // inner lines, as the innermost element shows.
        ComplexItem item = new ComplexItem();
        item.getChildren().add(new ComplexItem());
        testRule.addBodyItem(item);
        assertEquals("ROOT:{#ROOT --> <item repeat=\"1-1\">\n" +
                "    hello\n" +
                "    <dialoguetag>foo</dialoguetag>\n" +
                "    <item repeat=\"1-1\">\n" +
                "    <item repeat=\"1-1\"></item></item></item>}", testRule
                .toString());
    }

    public void testGetExpansions() {
        testRule.addBodyItem(new TextItem("hello"));
        testRule.addBodyItem(new TextItem("there"));

        // With two TextItems in sequence, the expected expansion joins their texts in order with a
        // single space.
        Set<String> expansions = testRule.getExpansions();

        assertTrue(expansions.contains("hello there"));
    }

    public void testGetRulerefStrings() {
        GrammarRule gRule = new GrammarRule("foo", null);
        gRule.addBodyItem(new RulerefItem("hello", null, ""));

        // Ruleref names come back in body order.
        String[] refStrings = gRule.getRulerefStrings();
        assertEquals("hello", refStrings[0]);
        // After the list is cleared, the next call returns only the new item at index 0, so no
        // earlier result carries over.
        gRule.getRuleItems().clear();

        gRule.addBodyItem(new RulerefItem("bye", null, ""));
        refStrings = gRule.getRulerefStrings();
        assertEquals("bye", refStrings[0]);

        gRule.addBodyItem(new RulerefItem("hello", null, ""));
        refStrings = gRule.getRulerefStrings();
        // A second ruleref appended after "bye" appears at index 1.
        assertEquals("hello", refStrings[1]);
    }

    public void testGetRulerefStringsOneOf() {
        GrammarRule gRule = new GrammarRule("foo", null);
        OneOfItem oneOf = new OneOfItem();
        ComplexItem complex = new ComplexItem();
        complex.addChild(new RulerefItem("hello", null, ""));
        // The ruleref sits inside a ComplexItem inside a OneOfItem, so the search has to descend
        // through both kinds of container.
        oneOf.addChild(complex);
        gRule.addBodyItem(oneOf);

        String[] refStrings = gRule.getRulerefStrings();
        assertEquals("hello", refStrings[0]);
    }

    public void testGetRulerefStringsNested() {
        GrammarRule gRule = new GrammarRule("foo", null);

        ComplexItem cItem = new ComplexItem();
        cItem.getChildren().add(new RulerefItem("hello", null, ""));
        gRule.addBodyItem(cItem);

        String[] refStrings = gRule.getRulerefStrings();
        assertEquals("hello", refStrings[0]);
    }

    public void testGetRulerefStringsDoublyNested() {
        GrammarRule gRule = new GrammarRule("foo", null);

        ComplexItem cItem = new ComplexItem();
        cItem.getChildren().add(new RulerefItem("hello", null, ""));

        ComplexItem cItem2 = new ComplexItem();
        // Two levels of ComplexItem nesting; the ruleref must still be found at index 0.
        cItem2.getChildren().add(cItem);

        gRule.addBodyItem(cItem2);

        String[] refStrings = gRule.getRulerefStrings();
        assertEquals("hello", refStrings[0]);
    }

    public void testReplaceRulerefGrammars() {
        // Grammar built from an SRGS string whose root attribute is empty.
        Grammar grammar = new Grammar("<grammar root=''></grammar>");
        GrammarRule gRule = new GrammarRule("foo", null);
        // Created with a null grammar; replaceRulerefGrammars is expected to set it to the exact
        // instance passed in.
        RulerefItem ruleRef = new RulerefItem("", null, "");

        gRule.addBodyItem(ruleRef);

        gRule.replaceRulerefGrammars(grammar);

        assertSame(grammar, ruleRef.getGrammar());
    }

    public void testReplaceRulerefGrammarsComplexItem() {
        Grammar grammar = new Grammar("<grammar root=''></grammar>");
        GrammarRule gRule = new GrammarRule("foo", null);
        ComplexItem cItem = new ComplexItem();
        RulerefItem ruleRef = new RulerefItem("", null, "");

        // The ruleref is reached through a ComplexItem child, so rebinding also descends into
        // nested items.
        cItem.addChild(ruleRef);
        gRule.addBodyItem(cItem);

        gRule.replaceRulerefGrammars(grammar);

        assertSame(grammar, ruleRef.getGrammar());
    }
}
