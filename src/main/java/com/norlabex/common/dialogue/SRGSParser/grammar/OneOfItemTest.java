package com.norlabex.common.dialogue.SRGSParser.grammar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import junit.framework.TestCase;

/**
 * Test cases for a OneOfItem - the grammars typing of a oneOf element.
 * The class is broadly a wrapper for a list of Items
 */
public class OneOfItemTest extends TestCase {

    private OneOfItem item;
    /**
     * This is the same list object the item holds, so tests can change the item's children through
     * it.
     */
    private List<IGrammarRuleItem> children;

    @Override
    public void setUp()
    {
        this.children = new ArrayList<IGrammarRuleItem>();
        this.children.add(createComplexItem());
        // The item starts with one child: a ComplexItem wrapping the TextItem "hello".
        this.item = new OneOfItem(children);
    }

    /**
     * Test the OneOfItem is of type 'OneOf'
     */
    public void testGetItemType()
    {
        assertEquals("OneOf", item.getItemType());
    }

    /**
     * Test you cannot set or get text, as the object is a container for other items
     */
    public void testSetGetText()
    {
        assertNull(this.item.getText());
        //Test set ignored
        this.item.setText("jlgsdfl;jgk sdlf;jgks dlfk;jg s;dlfk jgsl;g");
        // setText does nothing, so the text stays null.
        assertNull(this.item.getText());
    }

    /**
     * Test retrieving the children of the OneOfItem returns the children correctly
     */
    public void testGetChildren()
    {
        assertEquals(1, this.item.getChildren().size());
        ComplexItem cItem = (ComplexItem) this.item.getChildren().get(0);
        // Equality is by content: a freshly built wrapper of "hello" equals the stored child.
        assertTrue(this.createComplexItem().equals(cItem));
    }

    /**
     * Test that the OneOfItem indeed has children after construction
     */
    public void testHasChildren()
    {
        assertTrue(this.item.hasChildren());
        // An empty list reports no children.
        assertFalse((new OneOfItem(new ArrayList<IGrammarRuleItem>())).hasChildren());
    }

    /**
     * Test that the ruleitem equality overloader works as expected
     */
    public void testEquals()
    {
        //Test self equality
        assertTrue(this.item.equals(item));
        //Test equality with another item with same children
        List<IGrammarRuleItem> newChildren = new ArrayList<IGrammarRuleItem>();
        newChildren.add(this.createComplexItem());
        OneOfItem newItem = new OneOfItem(newChildren);
        // Different list objects with equal children still compare equal.
        assertTrue(newItem.equals(item));
        //Add a child to the second object and test for no-equality
        newChildren.add(this.createComplexItem());
        assertFalse(newItem.equals(item));
        //Set the same number of children for both with differing texts, and test for no-equality
        this.children.add(this.createComplexItemFromItem(new TextItem("Hello")));
        assertFalse(newItem.equals(item));
    }

    /**
     * Test that a child can be added to the OneOfItem
     */
    public void testAddChild()
    {
        this.item = new OneOfItem();
        assertTrue(this.item.getChildren().isEmpty());
        ComplexItem complexItem = createComplexItem();
        this.item.addChild(complexItem);
        assertEquals(complexItem, this.item.getChild(0));
    }


    //Creates and returns a complex item with a single child for use in testing
    private ComplexItem createComplexItem()
    {
        TextItem textItem = new TextItem("hello");
        ComplexItem complexItem = this.createComplexItemFromItem(textItem);
        return complexItem;
    }

    private ComplexItem createComplexItemFromItem(IGrammarRuleItem textItem)
    {
        ComplexItem complexItem = new ComplexItem();
        complexItem.addChild(textItem);
        return complexItem;
    }

    /**
     * Test that you can replace a symbol - This typically a grammar id, for a rulename
     * so that more clear issues may be detected during grammar building.
     */
    public void testReplaceSymbol()
    {
        //Put children for two levels deep with text item 'hello' and replace with 'bye'
        this.item = new OneOfItem();
        OneOfItem item2 = new OneOfItem();
        item2.addChild(this.createComplexItem());
        item2.addChild(this.createComplexItemFromItem(new RulerefItem("hello", null, "")));
        this.item.addChild(this.createComplexItemFromItem(new TextItem("hello")));
        this.item.addChild(this.createComplexItemFromItem(new TagItem("hello")));
        this.item.addChild(this.createComplexItemFromItem(item2));
        this.item.addChild(this.createComplexItemFromItem(new RulerefItem("hello", null, "")));
        this.item.addChild(this.createComplexItemFromItem(new RulerefItem("hallo", null, "")));
        // Only RulerefItem texts are replaced, including those inside the nested OneOfItem. The
        // TextItem and TagItem holding "hello" stay unchanged, and "hallo" has no match so it
        // stays too.
        this.item.replaceSymbol("hello", "bye");
        //Test only rule references to 'hello' were replaced with 'bye'
        ComplexItem complex = this.item.getChild(0);
        TextItem text = (TextItem) complex.getChild(0);
        assertEquals("hello", text.getText());
        complex = this.item.getChild(1);
        TagItem tag = (TagItem) complex.getChild(0);
        assertEquals("hello", tag.getText());
        complex = this.item.getChild(2);
        OneOfItem oneOf = (OneOfItem) complex.getChild(0);
        complex = oneOf.getChild(0);
        text = (TextItem) complex.getChild(0);
        assertEquals("hello", text.getText());
        complex = oneOf.getChild(1);
        RulerefItem ruleRef = (RulerefItem) complex.getChild(0);
        assertEquals("bye", ruleRef.getText());
        complex = this.item.getChild(3);
        ruleRef = (RulerefItem) complex.getChild(0);
        assertEquals("bye", ruleRef.getText());
        complex = this.item.getChild(4);
        ruleRef = (RulerefItem) complex.getChild(0);
        assertEquals("hallo", ruleRef.getText());
    }

    /**
     * Test that you can replace the grammar-backend-type reference to the external grammar file,
     * with a reference to the built backend object grammar.
     */
    public void testReplaceRulerefGrammars()
    {
        //Set up the OneOfItem
        Grammar grammar = new Grammar("<grammar root=''></grammar>");
        OneOfItem oItem = new OneOfItem();
        RulerefItem ruleRef = new RulerefItem("", null, "");
        oItem.addChild(createComplexItemFromItem(ruleRef));
        //Test replaces ruleref
        oItem.replaceRulerefGrammars(grammar);
        // The ruleref receives the grammar object itself, not a copy.
        assertSame(grammar, ruleRef.getGrammar());
    }
    
    /**
     * Test that a ruleref item correctly replaces its grammar reference when grammar is contained in
     * an oneOf item, which is inside of another oneOf item.
     */
    public void testReplaceRulerefGrammarsOneOfItem()
    {
        //Set up the OneOfItem
        Grammar grammar = new Grammar("<grammar root=''></grammar>");
        OneOfItem oItem = new OneOfItem();
        OneOfItem oItemNested = new OneOfItem();
        RulerefItem ruleRef = new RulerefItem("", null, "");
        oItemNested.addChild(createComplexItemFromItem(ruleRef));
        oItem.addChild(createComplexItemFromItem(oItemNested));
        //Test replaces ruleref
        oItem.replaceRulerefGrammars(grammar);
        // Replacement reaches through a OneOfItem nested in a wrapper inside the outer OneOfItem.
        assertSame(grammar, ruleRef.getGrammar());
    }

    /**
     * Test that the OneOfItem correctly returns its expansions
     */
    public void testGetExpansions()
    {
        //OneOfItem has one child only - a TextItem with 'hello'
        Set<String> expansions = this.item.getExpansions();
        assertEquals(1, expansions.size());
        Iterator<String> iter = expansions.iterator();
        assertEquals("hello", iter.next());
        //Add a another text item 'goodbye' to the oneOf
        this.children.add(new TextItem("goodbye"));
        expansions = this.item.getExpansions();
        assertEquals(2, expansions.size());
        iter = expansions.iterator();
        assertEquals("hello", iter.next());
        assertEquals("goodbye", iter.next());
    }

    /**
     * Test that the Ruleitem is cloned accurately
     */
    public void testClone()
    {
        OneOfItem newItem = this.item.clone();
        assertNotSame(newItem, this.item);
        // The clone is a distinct object but equal in content.
        assertTrue(newItem.equals(this.item));
    }

    /**
     * Test that the Hashcode is same if OneOfItem does not change
     */
    public void testHashCode()
    {
        OneOfItem newItem = this.item.clone();
        // The hashes match because both lists hold the same child objects.
        assertEquals(newItem.hashCode(), this.item.hashCode());
        // The clone has its own list, so this add changes only the original's hash.
        this.children.add(new TextItem("humpty"));
        assertFalse(newItem.hashCode() == this.item.hashCode());
    }

}
