/*
 * JUnit 3 tests for ComplexItem, each starting from a fresh default item made in setUp: no
 * children, empty tags and 1-1 bounds. The tests add children or change bounds on that item, then
 * check equals and hashCode, clone, the SRGS text from toString, symbol and grammar replacement in
 * nested items, and the expansion strings for each kind of bounds. getExpansions keeps its results
 * in a static map keyed by equal items, so an item equal to one expanded in an earlier test gets
 * the stored set back.
 */
package com.norlabex.common.dialogue.SRGSParser.grammar;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Set;

import junit.framework.TestCase;

/**
 * The test class for the ComplexItem class.
 * 
 * @see ComplexItem
 *  
 */
public class ComplexItemTest extends TestCase {

    /**
     * Rule item for testing.
     */
    private ComplexItem item;

    /**
     * Constructor with string.
     * 
     * @param name Name of this test item.
     */
    public ComplexItemTest(String name) {
        // JUnit 3 uses the name given to TestCase to choose which test method this instance runs.
        super(name);

    }

    /**
     * Sets up test by making a rule item.
     * 
     * @throws Exception
     *             if something unexpected goes wrong
     */
    protected void setUp() throws Exception {
        super.setUp();
        // Rebuilt before every test, so children added or bounds set in one test do not carry
        // over.
        item = new ComplexItem();
    }

    /**
     * Test for getText method, which always returns null.
     * 
     * @see ComplexItem#getText()
     */
    public void testGetText() {
        assertNull(item.getText());
    }

    /*
     *  Test method for 'ComplexItem.getPOSTags()'
     */
    public void testGetPOSTags() {
        ComplexItem item2= new ComplexItem(new ArrayList<IGrammarRuleItem>(), "tags");
        assertEquals("tags", item2.getPOSTags());
        assertEquals("", item.getPOSTags());
    }

    /*
     *  Test method for 'ComplexItem.equals(IGrammarRuleItem)'
     */
    public void testEqualsIGrammarRuleItem() {
        ComplexItem item2 = new ComplexItem();
        assertTrue(item2.equals(item));
        assertEquals(item2.getBounds().getUpper(), item.getBounds().getUpper());
        assertNotSame(item2, item);
        // hashCode mixes in only the tags and the children's hash codes, so two childless items
        // with empty tags always hash alike.
        assertTrue(item.hashCode() == item2.hashCode());
        item2.addChild(new ComplexItem());
        assertFalse(item2.equals(item));
        // Adding a child changes the hash: the start value HASH_PRIME plus the tags' hash is
        // multiplied by HASH_PRIME and the child's hash is added.
        assertFalse(item2.hashCode() == item.hashCode());
        item.addChild(new ComplexItem());
        assertTrue(item.equals(item2));
        item.setBounds(new RepeatBounds(2,2));
        // Bounds take part in equals even though hashCode leaves them out, so 2-2 against 1-1
        // makes the items unequal.
        assertFalse(item.equals(item2));
        // item2 shares item's own children list and bounds object, so the tags "hello" against ""
        // are the only difference, and they change both equals and hashCode.
        item2 = new ComplexItem(item.getChildren(), "hello", item.getBounds());
        assertFalse(item2.equals(item));
        assertFalse(item2.hashCode() == item.hashCode());
    }

    /*
     *  Tests method for getBounds, which also tests setBounds.
     */
    public void testGetBounds() {
        assertEquals(1,item.getBounds().getUpper());
        assertEquals(1,item.getBounds().getLower());
        item.setBounds(new RepeatBounds(0,3));
        assertEquals(3, item.getBounds().getUpper());
        assertEquals(0, item.getBounds().getLower());
    }

    /**
     * Tests method for getChildren.
     */ 
    public void testGetChildren() {
        // The default constructor supplies an empty ArrayList, so the list is empty but not null.
        assertNotNull(item.getChildren());
    }

    /**
     * Test for getChild.
     */
    public void testGetChild() {
        item.addChild(new TextItem("hello"));
        TextItem text = (TextItem)item.getChild(0);
        assertEquals("hello", text.getText());
    }

    
    /*
     * Test method for 'ComplexItem.clone()'
     */
    public void testClone() {
        item = new ComplexItem(new ArrayList<IGrammarRuleItem>(), "tags", new RepeatBounds(1,1));
        // clone copies the list but shares the children, tags and bounds, so the copy compares
        // equal.
        ComplexItem item2 = item.clone();
        assertTrue(item2.equals(item));
        // A children list that is not an ArrayList is copied too.
        item = new ComplexItem(new LinkedList<IGrammarRuleItem>(), "tags");
        assertTrue(item.clone().equals(item));
    }

    /*
     * Test method for 'ComplexItem.replaceSymbol(String, String)'
     */
    public void testReplaceSymbol() {
        ComplexItem item2 = new ComplexItem();
        item2.addChild(new TextItem("hello"));
        item2.addChild(new RulerefItem("hello", null, ""));        
        item.addChild(new TextItem("hello"));
        item.addChild(new TagItem("hello"));
        item.addChild(item2);
        item.addChild(new RulerefItem("hello", null, ""));
        item.addChild(new RulerefItem("hallo", null, ""));
        // replaceSymbol passes the call to each child; here only rule references with text "hello"
        // change, in this item and inside the nested ComplexItem.
        item.replaceSymbol("hello", "bye");
        // check overall rule
        TextItem text = (TextItem)item.getChildren().get(0);
        assertEquals("hello", text.getText());
        TagItem tag = (TagItem)item.getChildren().get(1);
        assertEquals("hello", tag.getText());
        ComplexItem complex = (ComplexItem)item.getChildren().get(2);
        // check rule contained in overall rule
        text = (TextItem)complex.getChildren().get(0);
        assertEquals("hello", text.getText());
        RulerefItem ruleRef = (RulerefItem)complex.getChildren().get(1);
        assertEquals("bye", ruleRef.getText());        
        // check the rule at level of overall rule
        ruleRef = (RulerefItem)item.getChildren().get(3);
        assertEquals("bye", ruleRef.getText());
        ruleRef = (RulerefItem)item.getChildren().get(4);
        // "hallo" does not match the symbol, so this reference keeps its text.
        assertEquals("hallo", ruleRef.getText());
    }

    /**
     * Tests method for toString, which returns the
     * SRGS XML representation of the rule.
     */ 
    public void testToString() {
        item.addChild(new ComplexItem());
        // Each child starts on a new line indented by four spaces, and the closing tag follows the
        // last child with no line break.
        assertEquals("<item repeat=\"1-1\">\n    <item repeat=\"1-1\"></item></item>", item.toString());
        item.addChild(new TextItem("hello"));
        item.addChild(new TextItem("there"));
        assertEquals("<item repeat=\"1-1\">\n    <item repeat=\"1-1\"></item>\n    hello\n    there</item>", item.toString());
    }

    /*
     * Test method for 'ComplexItem.getItemType()'
     */
    public void testGetItemType() {
        assertEquals("Complex", item.getItemType());
    }

    /*
     * Test method for 'ComplexItem.hasChildren()'
     */
    public void testHasChildren() {
        assertFalse(item.hasChildren());
        item.addChild(new TextItem("f"));
        assertTrue(item.hasChildren());
    }

    /*
     * Test method for 'ComplexItem.getExpansions()'
     */
    public void testGetExpansions() {
        // With no children and 1-1 bounds the method returns a set holding only the empty string,
        // without caching it.
        Set<String> expansions = item.getExpansions();
        assertEquals(1, expansions.size());
        assertTrue(expansions.contains(""));
    }
    
    public void testGetExpansionsSingleItem() {
        item.addChild(new TextItem("hello"));
        Set<String> expansions = item.getExpansions();
        assertTrue(expansions.contains("hello"));
        assertEquals(1, expansions.size());       
    }
    
    public void testGetExpansionsTwoItems() {
        item.addChild(new TextItem("hello"));
        item.addChild(new TextItem("there"));
        Set<String> expansions = item.getExpansions();
        // The test expects the child expansions to be joined with one space.
        assertTrue(expansions.contains("hello there"));
        assertEquals(1, expansions.size());
    }
    
    public void testGetExpansionsNested() {
        ComplexItem cItem = new ComplexItem();
        TextItem text = new TextItem("hello");
        cItem.addChild(text);
        item.addChild(cItem);
        Set<String> expansions = item.getExpansions();
        // The nested default item has 1-1 bounds, so its expansion "hello" passes up unwrapped.
        assertTrue(expansions.contains("hello"));
        assertEquals(1, expansions.size());
    }
    
    public void testGetExpansionsZeroRepeats() {
        item.addChild(new TextItem("hello"));
        item.setBounds(new RepeatBounds(0,0));
        Set<String> expansions = item.getExpansions();
        // Bounds 0-0 return an empty set before the children are looked at, even though there is
        // one.
        assertTrue(expansions.isEmpty());
    }
    
    public void testGetExpansionsOptionalRepeats() {
        item.addChild(new TextItem("hello"));
        item.setBounds(new RepeatBounds(0,1));
        Set<String> expansions = item.getExpansions();
        assertTrue(expansions.contains("hello"));
        // Bounds 0-1 add the empty string next to each child expansion, so both "hello" and ""
        // appear.
        assertTrue(expansions.contains(""));
    }
    
    public void testGetExpansionsBoundedRepeats() {
        item.addChild(new TextItem("hello"));
        item.setBounds(new RepeatBounds(1,2));
        Set<String> expansions = item.getExpansions();
        // Any other bounds wrap each expansion as "[expansion](lower,upper)", here "[hello](1,2)".
        assertTrue(expansions.contains("[hello](1,2)"));
    }
    
    public void testGetExpansionsUnboundedRepeats() {
        item.addChild(new TextItem("hello"));
        item.setBounds(new RepeatBounds(1,-1));
        Set<String> expansions = item.getExpansions();
        // The test expects an upper bound of -1 to match RepeatBounds.UNBOUNDED, which writes the
        // word "unbounded" in place of the number.
        assertTrue(expansions.contains("[hello](1,unbounded)"));
    }    

    /*
     * Test method for 'ComplexItem.addChild(IGrammarRuleItem)'
     */
    public void testAddChild() {
        assertTrue(item.getChildren().isEmpty());
        TextItem textItem = new TextItem("hello");
        item.addChild(textItem);
        // assertEquals compares with equals; the stored child is the same instance that was added.
        assertEquals(textItem, item.getChild(0));
    }

    /*
     * Test method for 'ComplexItem.replaceRulerefGrammars(Grammar)'
     */
    public void testReplaceRulerefGrammars() {
        // The root attribute is empty, so the grammar gets root category "#" and no rules; this
        // constructor also sets the repository loader.
        Grammar grammar = new Grammar("<grammar root=''></grammar>");
        ComplexItem cItem = new ComplexItem();
        RulerefItem ruleRef = new RulerefItem("", null, "");
        cItem.addChild(ruleRef);
        // The call hands this item's children list to GrammarUtils together with the grammar.
        cItem.replaceRulerefGrammars(grammar);
        assertSame(grammar, ruleRef.getGrammar());
    }
    
    /*
     * Test method for 'ComplexItem.replaceRulerefGrammars(Grammar)' with complex rules
     */
    public void testReplaceRulerefGrammarsComplexItem() {
        Grammar grammar = new Grammar("<grammar root=''></grammar>");
        ComplexItem cItem = new ComplexItem();
        ComplexItem cItemNested = new ComplexItem();
        RulerefItem ruleRef = new RulerefItem("", null, "");
        cItemNested.addChild(ruleRef);
        cItem.addChild(cItemNested);   
        cItem.replaceRulerefGrammars(grammar);
        // The reference two levels down must end up holding this same Grammar object, not an equal
        // one.
        assertSame(grammar, ruleRef.getGrammar());
    }

}
