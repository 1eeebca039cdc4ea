/*
 * Unit tests fix the behavior TagItem must keep for a tag holding "hello": reading and replacing
 * its text, equality and hashing by text, cloning, and markup output. setUp builds a fresh item
 * before each test, so a change made in one test does not carry into another. Unlike a plain text
 * token, the tag is expected to add nothing to matching: no children, no expansions and no token
 * match, even against its own text.
 */
package com.norlabex.common.dialogue.SRGSParser.grammar;

import java.util.Set;

import junit.framework.TestCase;

public class TagItemTest extends TestCase {

    private TagItem testItem;

    public TagItemTest(String name) {
        super(name);
    }

    /* (non-Javadoc)
     * @see junit.framework.TestCase#setUp()
     */
    protected void setUp() throws Exception {
        super.setUp();
        testItem = new TagItem("hello");
    }

    /*
     * Test method for 'com.norlabex.common.dialogue.SRGSParser.grammar.TagItem.TagItem(String)'
     */
    public void testTagItem() {
        assertEquals("hello", testItem.getText());
    }

    /*
     * Test method for 'com.norlabex.common.dialogue.SRGSParser.grammar.TagItem.setText(String)'
     */
    public void testSetText() {
        testItem.setText("bye");
        assertEquals("bye", testItem.getText());
    }

    /*
     * Test method for 'com.norlabex.common.dialogue.SRGSParser.grammar.TagItem.replaceSymbol(String, String)'
     */
    public void testReplaceSymbol() {
        // Renaming a rule must leave the tag text alone, even when the old rule name is the same
        // as that text.
        testItem.replaceSymbol("hello", "foo");
        assertEquals("hello", testItem.getText());
    }

    /*
     * Test method for 'java.lang.Object.equals(Object)'
     */
    public void testEqualsIGrammarRuleItem() {
        TagItem item = new TagItem("hello");
        assertTrue(item.equals(testItem));
        // The two items are equal but distinct objects, so equality is checked on content rather
        // than identity.
        assertNotSame(item, testItem);
        assertTrue(item.hashCode() == testItem.hashCode());
        
        // Changing the text must break both equality and hash equality.
        item.setText("bye");
        assertFalse(item.equals(testItem));
        assertFalse(item.hashCode() == testItem.hashCode());
    }

    /*
     * Test method for 'com.norlabex.common.dialogue.SRGSParser.grammar.TagItem.getChildren()'
     */
    public void testGetChildren() {
        assertNull(testItem.getChildren());
    }

    /*
     * Test method for 'com.norlabex.common.dialogue.SRGSParser.grammar.TagItem.clone()'
     */
    public void testClone() {
        TagItem item = testItem.clone();
        assertTrue(item.equals(testItem));
        assertNotSame(item, testItem);
    }

    /*
     * Test method for 'java.lang.Object.toString()'
     */
    public void testToString() {
        // The text is expected inside a dialoguetag element rather than returned bare.
        assertEquals("<dialoguetag>hello</dialoguetag>", testItem.toString());
    }

    /*
     * Test method for 'com.norlabex.common.dialogue.SRGSParser.grammar.TagItem.getItemType()'
     */
    public void testGetItemType() {
        assertEquals("Tag", testItem.getItemType());
    }

    /*
     * Test method for 'com.norlabex.common.dialogue.SRGSParser.grammar.TagItem.hasChildren()'
     */
    public void testHasChildren() {
        assertFalse(testItem.hasChildren());
    }

    /*
     * Test method for 'com.norlabex.common.dialogue.SRGSParser.grammar.TagItem.getExpansions()'
     */
    public void testGetExpansions() {
        Set<String> expansions = testItem.getExpansions();
        assertTrue(expansions.isEmpty());
    }

    /*
     * Test method for 'com.norlabex.common.dialogue.SRGSParser.grammar.TagItem.getNumExpansions()'
     */
    public void testGetNumExpansions() {
        // A count of zero agrees with the empty expansion set above, so a tag adds no alternatives
        // to a rule's expansion count.
        assertEquals(0, testItem.getNumExpansions());
    }

    /*
     * Test method for 'com.norlabex.common.dialogue.SRGSParser.grammar.TagItem.matchesToken(String, boolean)'
     */
    public void testMatchesToken() {
        // Even the tag's own text must not match, so input tokens are never consumed by a tag.
        assertFalse(testItem.matchesToken("hello", false));
    }

    /*
     * Test method for 'com.norlabex.common.dialogue.SRGSParser.grammar.TagItem.skippable()'
     */
    public void testSkippable() {
        assertFalse(testItem.skippable());
    }

}
