/*
 * Checks the word-level helpers against short phrases, including where each match starts and the
 * order in which the recursive search returns its matches.
 */
package com.norlabex.common.dialogue.SRGSParser.cache;

import java.util.List;

import junit.framework.TestCase;

public class InputUtilsTest extends TestCase {

    public void testWordEditDistance() {

        assertEquals(0, InputUtils.wordEditDistance("hello there", "hello there"));
        assertEquals(1, InputUtils.wordEditDistance("hello", "hello there"));
        assertEquals(2, InputUtils.wordEditDistance("bye now", "hello there"));
    }

    public void testLongestCommonPhrases() {

        // The only shared word is "there", at word 1 of the first phrase and word 2 of the second.
        CommonSubPhraseInfo lcs = InputUtils.longestCommonPhrase("hello there", "well hi there");
        assertEquals("there", lcs.getSubPhrase());
        assertEquals(1, lcs.getPositionPhrase1());
        assertEquals(2, lcs.getPositionPhrase2());

        lcs = InputUtils.longestCommonPhrase("the man walks down the road", "she runs up the road quickly");
        assertEquals("the road", lcs.getSubPhrase());
        assertEquals(4, lcs.getPositionPhrase1());
        assertEquals(3, lcs.getPositionPhrase2());
    }
	
	public void testNonOverlappingCommonPhrases() {
		
		// The longest match "a b c" is found first but listed last, after the "a b" found in the
		// words that follow it in the first phrase and precede it in the second.
		List<CommonSubPhraseInfo> phrases = InputUtils.nonOverlappingCommonPhrases("a b c a b", "a b a b c");
		assertEquals(2, phrases.size());
		CommonSubPhraseInfo info = phrases.get(0);
		assertEquals("a b", info.getSubPhrase());
		assertEquals(3, info.getPositionPhrase1());
		assertEquals(0, info.getPositionPhrase2());
		info = phrases.get(1);
		assertEquals("a b c", info.getSubPhrase());
		assertEquals(0, info.getPositionPhrase1());
		assertEquals(2, info.getPositionPhrase2());		

		// After "a b a" is matched at (0,1), only the final b of the first phrase and the leading
		// a of the second remain, and they share nothing.
		phrases = InputUtils.nonOverlappingCommonPhrases("a b a b", "a a b a");
		assertEquals(1, phrases.size());
		info = phrases.get(0);
		assertEquals("a b a", info.getSubPhrase());
		assertEquals(0, info.getPositionPhrase1());
		assertEquals(1, info.getPositionPhrase2());		
		
		phrases = InputUtils.nonOverlappingCommonPhrases("a b c a b c", "a b c d a b c");
		assertEquals(2, phrases.size());
		info = phrases.get(0);
		assertEquals("a b c", info.getSubPhrase());
		assertEquals(3, info.getPositionPhrase1());
		assertEquals(4, info.getPositionPhrase2());		
		info = phrases.get(1);
		assertEquals("a b c", info.getSubPhrase());
		assertEquals(0, info.getPositionPhrase1());
		assertEquals(0, info.getPositionPhrase2());				
	}
}
