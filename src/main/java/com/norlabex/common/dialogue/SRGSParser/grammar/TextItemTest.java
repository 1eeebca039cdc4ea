/*
 * Unit tests fix the contract of TextItem, the plain word token in a grammar rule, using an item
 * holding "hello" that setUp rebuilds before each test. They check that the token can be read and
 * replaced, that renaming rules leaves it alone, and that equality and hashing follow the exact,
 * case-sensitive token. The item must expand to exactly its token, report one expansion, and match
 * input either exactly or ignoring case, as the flag asks.
 */
package com.norlabex.common.dialogue.SRGSParser.grammar;

import java.util.Set;

import junit.framework.TestCase;

public class TextItemTest extends TestCase {

    private TextItem testItem;

    public TextItemTest(String name) {
        super(name);
    }

    /* (non-Javadoc)
     * @see junit.framework.TestCase#setUp()
     */
    protected void setUp() throws Exception {
        super.setUp();
        testItem = new TextItem("hello");
    }

    /*
     * Test method for 'com.norlabex.common.dialogue.SRGSParser.grammar.TextItem.TextItem(String)'
     */
    public void testTextItem() {
        assertEquals("hello", this.testItem.getText());
    }

    /*
     * Test method for 'com.norlabex.common.dialogue.SRGSParser.grammar.TextItem.setText(String)'
     */
    public void testSetText() {
        testItem.setText("goodbye");
        assertEquals("goodbye", testItem.getText());
    }

    /*
     * Test method for 'com.norlabex.common.dialogue.SRGSParser.grammar.TextItem.replaceSymbol(String, String)'
     */
    public void testReplaceSymbol() {
        // replaceSymbol has an empty body in TextItem, so the token stays "hello" even when it
        // equals the old rule name.
        testItem.replaceSymbol("hello", "foo");
        assertEquals("hello", testItem.getText());
    }

    /*
     * Test method for 'java.lang.Object.equals(Object)'
     */
    public void testEqualsIGrammarRuleItem() {
        TextItem item = new TextItem("hello");
        
        assertTrue(item.equals(testItem));
        assertTrue(item.hashCode() == testItem.hashCode());
        
        // Case counts in equality: "Hello" is not "hello", and since hashCode adds the type name's
        // hash to the token's hash, the two hashes differ as well.
        item.setText("Hello");
        assertFalse(item.equals(testItem));
        assertFalse(item.hashCode() == testItem.hashCode());
    }

    /*
     * Test method for 'com.norlabex.common.dialogue.SRGSParser.grammar.TextItem.clone()'
     */
    public void testClone() {
        TextItem item = testItem.clone();
        assertTrue(item.equals(testItem));
        // clone builds a new TextItem from the token, so the copy is equal but a different object.
        assertNotSame(item, testItem);
    }

    /*
     * Test method for 'com.norlabex.common.dialogue.SRGSParser.grammar.TextItem.getChildren()'
     */
    public void testGetChildren() {
        assertNull(testItem.getChildren());
    }

    /*
     * Test method for 'java.lang.Object.toString()'
     */
    public void testToString() {
        // toString gives the bare token with no markup, unlike a tag item.
        assertEquals("hello", testItem.toString());
    }

    /*
     * Test method for 'com.norlabex.common.dialogue.SRGSParser.grammar.TextItem.getItemType()'
     */
    public void testGetItemType() {
        assertEquals("Text", testItem.getItemType());
    }

    /*
     * Test method for 'com.norlabex.common.dialogue.SRGSParser.grammar.TextItem.hasChildren()'
     */
    public void testHasChildren() {
        assertFalse(testItem.hasChildren());
    }

    /*
     * Test method for 'com.norlabex.common.dialogue.SRGSParser.grammar.TextItem.getExpansions()'
     */
    public void testGetExpansions() {
        Set<String> expansions = testItem.getExpansions();
        // getExpansions builds a new set holding only the token, so its size is one.
        assertEquals(1, expansions.size());
        assertTrue(expansions.contains("hello"));
    }

    /*
     * Test method for 'com.norlabex.common.dialogue.SRGSParser.grammar.TextItem.getNumExpansions()'
     */
    public void testGetNumExpansions() {
        assertEquals(1, testItem.getNumExpansions());
    }

    /*
     * Test method for 'com.norlabex.common.dialogue.SRGSParser.grammar.TextItem.matchesToken(String, boolean)'
     */
    public void testMatchesToken() {
        // A different word fails in both modes.
        assertFalse(testItem.matchesToken("bye", false));
        assertFalse(testItem.matchesToken("bye", true));

        // "HELLO" matches only when ignoreCase is true, through equalsIgnoreCase; exact mode uses
        // equals.
        assertFalse(testItem.matchesToken("HELLO", false));
        assertTrue(testItem.matchesToken("HELLO", true));
        
        assertTrue(testItem.matchesToken("hello", false));
        assertTrue(testItem.matchesToken("hello", true));

    }

    /*
     * Test method for 'com.norlabex.common.dialogue.SRGSParser.grammar.TextItem.skippable()'
     */
    public void testSkippable() {
        assertFalse(testItem.skippable());
    }

}
