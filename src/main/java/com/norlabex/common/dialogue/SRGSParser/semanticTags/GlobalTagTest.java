/*
 * Tests that GlobalTag returns its script text unchanged and that equality and hash codes follow
 * that text, so equal texts give equal tags and hashes.
 */
package com.norlabex.common.dialogue.SRGSParser.semanticTags;

import org.jmock.cglib.MockObjectTestCase;

public class GlobalTagTest extends MockObjectTestCase {

    public GlobalTagTest(String name) {
        setName(name);
    }

    protected void setUp() throws Exception {
        super.setUp();
    }

    public void testGetTagText() {
        GlobalTag globalTag = new GlobalTag("hello");
        assertEquals("hello", globalTag.getTagText());
    }
    
    public void testEquals()
    {
        GlobalTag tag = new GlobalTag("hello");
        
        assertEquals(tag, new GlobalTag("hello"));
        
        // "h" and "hello" differ, so the tags are not equal.
        assertFalse(tag.equals(new GlobalTag("h")));
    }
    
    public void testHashCode()
    {
        GlobalTag tag = new GlobalTag("hello");
        GlobalTag otherTag = new GlobalTag("hello");
        
        assertEquals(tag.hashCode(), otherTag.hashCode());
        
        otherTag = new GlobalTag("bye");
        // "hello" and "bye" differ in both length and string hash, so the mixed hashes differ
        // here.
        assertFalse(tag.hashCode() == otherTag.hashCode());
    }

}
