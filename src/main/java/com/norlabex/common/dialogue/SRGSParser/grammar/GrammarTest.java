package com.norlabex.common.dialogue.SRGSParser.grammar;

import com.norlabex.common.dialogue.SRGSParser.semanticTags.GlobalTag;
import com.norlabex.common.dialogue.SRGSParser.semanticTags.ISemanticTag;
import com.norlabex.common.util.testing.FileSystemTestCase;

import java.util.List;
import java.util.Vector;

/**
 * Test for Grammar
 *
 */
public class GrammarTest extends FileSystemTestCase
{
    //Loader for reading external grammars
    private IGrammarLoader loader = null;
    
    //Package from root directory of current project to locate the sample grammars
    private String TEST_PACKAGE = "/dialogueParser/SRGSParser/";
    
    //Grammar reference for testing
    private Grammar testGrammar;
    
    /**
     * Filled only by semanticTagsTestSetUp, so it is null in every other test.
     */
    private List<Object> allRules;
    
    /**
     * Global tags of semanticTest.grxml, in declaration order. Filled only by
     * semanticTagsTestSetUp.
     */
    private List<ISemanticTag> globalSemanticTags;
    
    @Override
    protected void setUp() throws Exception 
    {
        // Grammar URIs resolve relative to the test directory, so every loadGrammar call here
        // passes a bare file name such as "test4.grxml".
        loader = new FileSystemGrammarLoader(this.getQualifiedDirectory(TEST_PACKAGE));
    }
	
    @Override
    protected void tearDown() throws Exception 
    {
        super.tearDown();
    }
	
    /**
     * Test a Grammar is built correctly from an XML string
     */
    public void testnewGrammar()
    {
        //Test root of test4.grxml
        String gramText = this.loader.loadGrammar("test4.grxml");
        // This local shadows the testGrammar field, which stays unset for this test. The loader is
        // passed so references to other grammar files can be resolved.
        Grammar testGrammar = new Grammar(gramText, this.loader);
        assertEquals(testGrammar.getRootCategory(), "#ROOT");
        //Test rules have proper grammar parent and only one rule has head #ROOT
        List<GrammarRule> allRules = testGrammar.getRulesWithHead("#ROOT");
        // Exactly one rule in test4.grxml carries the root head.
        assertEquals(allRules.size(), 1);
        GrammarRule rule = allRules.get(0);
        // Every rule built from the text must point back to the grammar that owns it.
        assertSame(testGrammar, rule.getGrammar());
        //Test the #person and #emotion rules in test4.grxml
        List<GrammarRule> personRules = testGrammar.getRulesWithHead("#person");
        assertEquals(1, personRules.size());
        List<GrammarRule> emotionRules = testGrammar.getRulesWithHead("#emotion");
        assertEquals(1, emotionRules.size());
        //Test construction of grammar with empty items
        gramText = this.loader.loadGrammar("emptyItems.grxml");
        testGrammar = new Grammar(gramText, this.loader);
        // Empty items do not stop rule creation: emptyItems.grxml still yields two rules.
        assertEquals(2, testGrammar.getRules().size());
    }
    
    /**
     * Sets up the semantic tag test cases
     */
    public void semanticTagsTestSetUp()
    {
        // The name has no "test" prefix, so JUnit 3 does not run this method, and setUp does not
        // call it either. Every semantic test must therefore call it first.
        String gramText = this.loader.loadGrammar("semanticTest.grxml");
        this.testGrammar = new Grammar(gramText);
        this.allRules = testGrammar.getRules();
        this.globalSemanticTags = testGrammar.getGlobalTags();
    }
    
    /**
     * Tests the global semantic tags
     */
    public void testSemanticTags()
    {
        // Each semantic test rebuilds the grammar, so tests do not share state through the fields.
        this.semanticTagsTestSetUp();
        
        //Test the root is #ROOT and there are 10 rules total
        assertEquals(testGrammar.getRootCategory(), "#ROOT");
        // semanticTest.grxml holds ten rules. Adding a rule to the file changes this count.
        assertEquals(10, allRules.size());
        
        //Test the global tags
        assertEquals(2, globalSemanticTags.size());
        // The second tag reads the variable set by the first, so the list must keep declaration
        // order. GlobalTag is compared here by value, not by identity.
        assertEquals(new GlobalTag("var global=\"foo\";"), globalSemanticTags.get(0));
        assertEquals(new GlobalTag("var bar=global + \"bar\";"), globalSemanticTags.get(1));
        
    }
    
    /**
     * Tests the text followed by tag case
     */
    public void testSemanticTagsTextFollowedByTag()
    {
        this.semanticTagsTestSetUp();
        List<GrammarRule> rules = testGrammar.getRulesWithHead("#simple1");
        assertEquals(1, rules.size());
        GrammarRule rule = rules.get(0);
        List<IGrammarRuleItem> items = rule.getRuleItems();
        assertEquals(2, items.size());
        // A bare word and the tag after it stay as two sibling rule items, in source order.
        TextItem text = (TextItem) rule.getRuleItem(0);
        assertEquals("hello", text.getText());
        TagItem tag = (TagItem) rule.getRuleItem(1);
        assertEquals("out=\"f\";", tag.getText());
    }
    
    /**
     * Tests the tags followed by text case
     */
    public void testSemanticTagsTagFollowedByText()
    {
        this.semanticTagsTestSetUp();
        List<GrammarRule> rules = testGrammar.getRulesWithHead("#simple2");
        assertEquals(1, rules.size());
        GrammarRule rule = rules.get(0);
        List<IGrammarRuleItem> items = rule.getRuleItems();
        assertEquals(2, items.size());
        // Source order is kept when the tag comes first.
        TagItem tag = (TagItem) rule.getRuleItem(0);
        assertEquals("out=\"simple2\";", tag.getText());
        TextItem text = (TextItem) rule.getRuleItem(1);
        assertEquals("hello", text.getText());
    }
    
    /**
     * Tests the case where a tag is followed by a complex item
     */
    public void testTagFollowedByItem()
    {
        this.semanticTagsTestSetUp();
        List<GrammarRule> rules = testGrammar.getRulesWithHead("#item");
        assertEquals(1, rules.size());
        GrammarRule rule = rules.get(0);
        List<IGrammarRuleItem> items = rule.getRuleItems();
        assertEquals(2, items.size());
        TagItem tag = (TagItem) rule.getRuleItem(0);
        assertEquals("out=\"item\";", tag.getText());
        //Dig to hello TextItem
        ComplexItem item = (ComplexItem) rule.getRuleItem(1);
        TextItem text = (TextItem) item.getChild(0);
        assertEquals("hello", text.getText());
    }

    /**
     * Tests the case where a complex item is followed by a tag
     */
    public void testItemFollowedByTag()
    {
        this.semanticTagsTestSetUp();
        List<GrammarRule> rules = testGrammar.getRulesWithHead("#item2");
        assertEquals(1, rules.size());
        GrammarRule rule = rules.get(0);
        List<IGrammarRuleItem> items = rule.getRuleItems();
        assertEquals(2, items.size());
        //Dig to hello TextItem
        ComplexItem item = (ComplexItem) rule.getRuleItem(0);
        TextItem text = (TextItem) item.getChild(0);
        assertEquals("hello", text.getText());
        TagItem tag = (TagItem) rule.getRuleItem(1);
        assertEquals("out=\"item2\";", tag.getText());
    }
    
    /**
     * Tests the case where a tag item is followed by a text item
     */
    public void testTagFollowedByText()
    {
        this.semanticTagsTestSetUp();
        List<GrammarRule> rules = testGrammar.getRulesWithHead("#item3");
        assertEquals(1, rules.size());
        GrammarRule rule = rules.get(0);
        List<IGrammarRuleItem> items = rule.getRuleItems();
        //Assert there is an item which contains both the text and tag as children
        assertEquals(1, items.size());
        //Dig to find text and tag
        ComplexItem item = (ComplexItem) rule.getRuleItem(0);
        // Tag first, then text: children keep source order, so index 0 is the tag.
        assertEquals(2, item.getChildren().size());
        TextItem text = (TextItem) item.getChild(1);
        assertEquals("hello", text.getText());
        TagItem tag = (TagItem) item.getChild(0);
        assertEquals("out=\"item3\";", tag.getText());
    }
    
    /**
     * Tests the case where text is followed by a semantic tag
     */
    public void testTextFollowedByTag()
    {
        this.semanticTagsTestSetUp();
        List<GrammarRule> rules = testGrammar.getRulesWithHead("#item4");
        assertEquals(1, rules.size());
        GrammarRule rule = rules.get(0);
        List<IGrammarRuleItem> items = rule.getRuleItems();
        //Assert there is an item which contains both the text and tag as children
        assertEquals(1, items.size());
        //Dig to find text and tag
        ComplexItem item = (ComplexItem) rule.getRuleItem(0);
        // Text then tag, the reverse of #item3.
        assertEquals(2, item.getChildren().size());
        TextItem text = (TextItem) item.getChild(0);
        assertEquals("hello", text.getText());
        TagItem tag = (TagItem) item.getChild(1);
        assertEquals("out=\"hello\";", tag.getText());
    }
    
    /**
     * Tests the case where an item (with a tag) is contained inside an item with a tag
     */
    public void testItemContainingItemTag()
    {
        this.semanticTagsTestSetUp();
        List<GrammarRule> rules = testGrammar.getRulesWithHead("#nestedItem");
        assertEquals(1, rules.size());
        GrammarRule rule = rules.get(0);
        List<IGrammarRuleItem> items = rule.getRuleItems();
        //Assert there is a set which contains a child item and tag
        assertEquals(1, items.size());
        //Dig to find item with child text hello and tag out=hello
        ComplexItem topItem = (ComplexItem) rule.getRuleItem(0);
        assertEquals(2, topItem.getChildren().size());
        //Dig into item and check child hello
        ComplexItem item = (ComplexItem) topItem.getChild(0);
        TextItem text = (TextItem) item.getChild(0);
        assertEquals("hello", text.getText());
        TagItem tag = (TagItem) topItem.getChild(1);
        assertEquals("out=\"hello\";", tag.getText());
    }
    
    /**
     * Tests the case where an item containing a tag is at the first child of an item with a tag
     */
    public void testItemContainingTagItem()
    {
        this.semanticTagsTestSetUp();
        List<GrammarRule> rules = testGrammar.getRulesWithHead("#nestedItem2");
        assertEquals(1, rules.size());
        GrammarRule rule = rules.get(0);
        List<IGrammarRuleItem> items = rule.getRuleItems();
        //Assert there is a set which contains a child item and tag
        assertEquals(1, items.size());
        ComplexItem topItem = (ComplexItem) rule.getRuleItem(0);
        assertEquals(2, topItem.getChildren().size());
        // In #nestedItem2 the tag is the outer item's first child and the nested item is its
        // second.
        TagItem tag = (TagItem) topItem.getChild(0);
        assertEquals("out=\"hello\";", tag.getText());
        //Dig into second ChildSet which contains child text "hello"
        ComplexItem oSet = (ComplexItem) topItem.getChild(1);
        TextItem text = (TextItem) oSet.getChild(0);
        assertEquals("hello", text.getText());
    }
    
    /**
     * Tests the case where a tag item flows an item inside of an item with a tag at the end
     */
    public void testItemContainingItems()
    {
        this.semanticTagsTestSetUp();
        List<GrammarRule> rules = testGrammar.getRulesWithHead("#nestedItem3");
        assertEquals(1, rules.size());
        GrammarRule rule = rules.get(0);
        List<IGrammarRuleItem> items = rule.getRuleItems();
        //Assert there is a set which contains a child item and then item
        assertEquals(1, items.size());
        //Dig to find item with child text hello and tag out=hello
        ComplexItem topItem = (ComplexItem) rule.getRuleItem(0);
        // Each nested item is a separate child, and only the first one carries a tag.
        assertEquals(2, topItem.getChildren().size());
        //Dig into first item which has child hello and tag out=hello
        ComplexItem item = (ComplexItem) topItem.getChild(0);
        TextItem text = (TextItem) item.getChild(0);
        assertEquals("hello", text.getText());
        TagItem tag = (TagItem) item.getChild(1);
        assertEquals("out=\"hello\";", tag.getText());
        //Dig into second item
        item = (ComplexItem) topItem.getChild(1);
        text = (TextItem) item.getChild(0);
        assertEquals("bye", text.getText());
    }
    
    /**
     * Tests a few more semantic tag cases
     */
    public void testSemanticTagsMore()
    {
        this.semanticTagsTestSetUp();
        //Test the first rule: 2 items with first being oneOf, second being another item
        List<GrammarRule> rules = testGrammar.getRulesWithHead("#ROOT");
        assertEquals(1, rules.size());
        GrammarRule rule = rules.get(0);
        List<IGrammarRuleItem> items = rule.getRuleItems();
        //Assert there are 2 items: one which is a oneOf and another item
        assertEquals(2, items.size());
        //Dig into oneOf and assert it contains 2 items each with text and tags
        OneOfItem oneOf = (OneOfItem) rule.getRuleItem(0);
        // getChild casts each alternative to ComplexItem, so every alternative here must be a
        // ComplexItem.
        ComplexItem item = oneOf.getChild(0);
        TextItem text = (TextItem) item.getChild(0);
        assertEquals("john", text.getText());
        TagItem tag = (TagItem) item.getChild(1);
        // Tag text is stored verbatim. The reference to bar is kept as written, not evaluated.
        assertEquals("out=\"male\" + bar;", tag.getText());
        //Test the second item
        item = (ComplexItem) rule.getRuleItem(1);
        text = (TextItem) item.getChild(0);
        assertEquals("sleeps", text.getText());
        //Test the second item of the oneOf
        item = oneOf.getChild(1);
        text = (TextItem) item.getChild(0);
        assertEquals("avril", text.getText());
        tag = (TagItem) item.getChild(1);
        assertEquals("out=\"female\" + bar;", tag.getText());
    }
	
    /**
     * Test can add rules, at a later point, to a grammar
     */
    public void testAddRules()
    {
        //Create grammar with 1 rule
        String gramText = this.loader.loadGrammar("test1.grxml");
        Grammar testGrammar = new Grammar(gramText);
        //Test rule addition, create a new rule
        GrammarRule rule = new GrammarRule("#HEAD", null);
        GrammarRule rule2 = new GrammarRule("#HEAD2", null);
        Vector<GrammarRule> rules = new Vector<GrammarRule>();
        rules.add(rule);
        rules.add(rule2);
        testGrammar.addRules(rules);
        //Ensure rule has proper parent
        assertSame(testGrammar, rule.getGrammar());
        assertSame(testGrammar, rule2.getGrammar());
        //Check the added rule can be retrieved by its head
        List<GrammarRule> returnedRules = testGrammar.getRulesWithHead("#HEAD");
        assertNotNull(returnedRules);
        assertEquals(1, returnedRules.size());
        returnedRules = testGrammar.getRulesWithHead("#HEAD2");
        assertNotNull(returnedRules);
        assertEquals(1, returnedRules.size());
    }
    
    /**
     * Tests the case where a grammar references an external grammar in a rule
     */
    public void testExternalGrammar()
    {
        //Create a test grammar which references testExtern2.grxml
        String gramText = this.loader.loadGrammar("testExtern2.grxml");
        Grammar testGrammar = new Grammar(gramText, this.loader);
        List<Object> rules = testGrammar.getRules();
        //Testing root
        assertEquals(1, rules.size());
        // The referenced file's rules are not merged in: the grammar still has one rule, and the
        // ruleref keeps the URI as written.
        GrammarRule rule = (GrammarRule)rules.get(0);
        ComplexItem item = (ComplexItem) rule.getRuleItem(0);
        RulerefItem ruleRefItem = (RulerefItem) item.getChild(0);
        String key = ruleRefItem.getGrammarURI();
        assertEquals("testExtern.grxml", key);
        assertEquals(1, testGrammar.getRules().size());
    }
	
    /**
     * Test can add a rule at a later time to a grammar
     */
    public void testAddRule()
    {
        //Create grammar with 1 rule
        String gramText = this.loader.loadGrammar("test1.grxml");
        Grammar testGrammar = new Grammar(gramText);
        //Test rule addition with #HEAD
        GrammarRule rule = new GrammarRule("#HEAD", null);
        // addRule sets the rule's grammar, just as addRules does for each rule.
        testGrammar.addRule(rule);
        //Ensure rule has proper parent
        assertSame(testGrammar, rule.getGrammar());
        //Check the added rule can be retrieved by its head
        List<GrammarRule> returnedRules = testGrammar.getRulesWithHead("#HEAD");
        assertNotNull(returnedRules);
        assertEquals(1, returnedRules.size());
    }

    public void testAddRuleAfterLookupInGrammarWithoutRoot()
    {
        // The root attribute is optional.
        Grammar testGrammar = new Grammar("<grammar><rule id=\"a\">hello</rule></grammar>");
        assertNull(testGrammar.getRootCategory());
        assertEquals(1, testGrammar.getRulesWithHead("#a").size());
        testGrammar.addRule(new GrammarRule("#a", null));
        assertEquals(2, testGrammar.getRulesWithHead("#a").size());
    }
	
    /**
     * Test the Grammar flows repeat item attributes correctly to the rule -
     * this commonly required traversing and popping of the stack when encountering  'spanning' repeat elements.
     *
     * The repeat element is the one XML element that must be dealt with particularly carefully as it's attribute
     *  effect is not contained to the XMLElements local scope.
     */
    public void testRepeatAttributes()
    {
        String gramText = this.loader.loadGrammar("repeat.grxml");
        Grammar grammar = new Grammar(gramText, this.loader);
        List<GrammarRule> rules = grammar.getRulesWithHead("#ROOT");
        List<GrammarRule> moreRules = grammar.getRulesWithHead("#ROOT0");
        assertEquals(1, rules.size());
        // No rule has head #ROOT0. An unknown head gives an empty list rather than null.
        assertEquals(0, moreRules.size());
        GrammarRule rule = rules.get(0);
        assertEquals(2, rule.getNumItems());
        //Item in first position has bounds 0 and 1 (repeatable zero or once)
        ComplexItem topItem = (ComplexItem) rule.getRuleItem(0);
        RepeatBounds bounds = topItem.getBounds();
        assertEquals(0, bounds.getLower());
        assertEquals(1, bounds.getUpper());
        //First child of the top item has bounds of 0,1 - the second 0 to unbounded
        ComplexItem item = (ComplexItem) topItem.getChild(0);
        bounds = item.getBounds();
        assertEquals(0, bounds.getLower());
        assertEquals(1, bounds.getUpper());
        item = (ComplexItem) topItem.getChild(1);
        bounds = item.getBounds();
        assertEquals(0, bounds.getLower());
        // An upper bound of -1 means unbounded, so bounds 0 and -1 read as zero or more.
        assertEquals(-1, bounds.getUpper());
    }
	
    /**
     * Test for correctness of retrieving a grammar with all features
     */
    public void testAllFeatures()
    {
        String gramText = this.loader.loadGrammar("testAllFeatures.grxml");
        Grammar grammar = new Grammar(gramText, loader);
        List<GrammarRule> rules = grammar.getRulesWithHead("#Det");
        assertEquals(1, rules.size());
        GrammarRule rule = rules.get(0);
        //Test the regex for determinate is [a the]'
        ComplexItem item = (ComplexItem) rule.getRuleItem(0);
        RegexItem regex = (RegexItem) item.getChild(0);
        // The regex text is kept as written, with its alternatives joined by |.
        assertEquals("a|the", regex.getText());
        //Test the noun phrase 'rule' is at 0 reps -> infinite
        rules = grammar.getRulesWithHead("#NP");
        rule = rules.get(0);
        // The second item of #NP has upper bound -1, so it can repeat without limit.
        assertEquals(-1, ((ComplexItem) rule.getRuleItem(1)).getBounds().getUpper());
        //Test that there is one rule each with head #Adj and #V
        rules = grammar.getRulesWithHead("#Adj");
        assertEquals(1, rules.size());
        assertEquals(1, grammar.getRulesWithHead("#V").size());
    }
}
