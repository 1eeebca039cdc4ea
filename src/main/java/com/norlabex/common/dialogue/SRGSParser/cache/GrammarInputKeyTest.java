/*
 * Checks that GrammarInputKey treats keys with the same grammar and the same input, ignoring case,
 * as equal with equal hashes, and treats keys that differ in either part as unequal.
 */
package com.norlabex.common.dialogue.SRGSParser.cache;

import junit.framework.TestCase;

public class GrammarInputKeyTest extends TestCase {

    private static final String GRAMMAR_TEXT1 = "grammarText1";
    private static final String GRAMMAR_TEXT2 = "grammarText2";
    private static final String INPUT1 = "input 1";
    private static final String INPUT2 = "input 2";
    private static final String INPUT3 = "INPUT 1";

    public void testEquals() {

        GrammarInputKey entry1, entry2, entry3, entry4;

        entry1 = new GrammarInputKey(GRAMMAR_TEXT1, INPUT1);
        entry2 = new GrammarInputKey(GRAMMAR_TEXT1, INPUT1);
        entry3 = new GrammarInputKey(GRAMMAR_TEXT2, INPUT2);
        entry4 = new GrammarInputKey(GRAMMAR_TEXT1, INPUT2);

        assertEquals(entry1, entry2);
        assertEquals(entry1.hashCode(), entry2.hashCode());
        // entry3 differs in both grammar and input, and entry4 differs only in input; both must
        // fail equals and, for these strings, give a different product hash.
        assertFalse(entry1.equals(entry3));
        assertFalse(entry1.hashCode() == entry3.hashCode());
        assertFalse(entry1.equals(entry4));
        assertFalse(entry1.hashCode() == entry4.hashCode());
    }

    public void testEqualsIgnoreCase() {

        GrammarInputKey entry1, entry2;

        entry1 = new GrammarInputKey(GRAMMAR_TEXT1, INPUT1);
        entry2 = new GrammarInputKey(GRAMMAR_TEXT1, INPUT3);

        // INPUT3 differs from INPUT1 only in case, so the two keys still match.
        assertEquals(entry1, entry2);
        assertEquals(entry1.hashCode(), entry2.hashCode());
    }
}
