/*
 * Tests that TextTag returns its text unchanged and that its equality and hash code follow that
 * text.
 */
package com.norlabex.common.dialogue.SRGSParser.semanticTags;

import junit.framework.TestCase;

public class TextTagTest extends TestCase {

    public TextTagTest( String arg0)
    {
        super( arg0 );
    }

    protected void setUp() throws Exception
    {
        super.setUp();
    }

    public void testGetTagText() {
        TextTag textTag = new TextTag( "hello");
        assertEquals( "hello", textTag.getTagText());
    }

    /**
     * Same text must be equal; a different text, "h", must not.
     */
    public void testEquals() {
        TextTag tag = new TextTag( "hello" );
        assertEquals( tag, new TextTag( "hello" ));

        TextTag other = new TextTag( "h" );
        assertFalse( tag.equals( other ));
    }

    public void testHashCode()
    {
        TextTag tag = new TextTag( "hello");
        TextTag otherTag = new TextTag( "hello");
        assertEquals( tag.hashCode(), otherTag.hashCode());

        otherTag = new TextTag( "bye");
        // Passes for "hello" versus "bye"; the hash code does not promise that different texts
        // always give different values.
        assertFalse( tag.hashCode() == otherTag.hashCode() );
    }
}
