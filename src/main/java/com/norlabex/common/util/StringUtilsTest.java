/*
 * JUnit 3 test case that fixes the expected behaviour of StringUtils: removing a delimiter
 * character, word wrapping to a line length, finding a character without regard to case, and
 * trimming spaces at one or both ends. Each test method calls one static StringUtils method with a
 * fixed input and checks the result with assertEquals or assertNull. The methods share no state,
 * so they can run in any order.
 */
package com.norlabex.common.util;

import junit.framework.TestCase;

public class StringUtilsTest extends TestCase
{
	/**
	 * Every occurrence of the delimiter is removed, not just the first; all three dots in the
	 * input vanish.
	 */
	public void testStrip()
	{
		assertEquals( "astringwithdots", StringUtils.strip( "a.string.with.dots", '.') );
	}

	public void testNoDelims()
	{
		assertEquals( "a.string.with.dots", StringUtils.strip( "a.string.with.dots", '!') );
	}

	public void testDelimsAtEnd()
	{
		assertEquals( "astringwithdots", StringUtils.strip( "a.string.with.dots.", '.') );
	}

	/**
	 * A delimiter at either end is removed like one in the middle, so neither the leading nor the
	 * trailing dot survives.
	 */
	public void testDelimsAtStart()
	{
		assertEquals( "astringwithdots", StringUtils.strip( ".a.string.with.dots.", '.') );
	}

	public void testWordWrapShortLine()
	{
		assertEquals( "some short string", StringUtils.wordWrap("some short string", 20) );
	}

	public void testWordWrapOnce()
	{
		// The break falls after "that": "a long string that" is 18 characters, and adding " will"
		// would reach 23, past the limit of 20, so a newline takes the place of the space before
		// "will".
		assertEquals( "a long string that\nwill wrap once", StringUtils.wordWrap("a long string that will wrap once", 20) );
	}

	public void testWordWrapMoreThanOnce()
	{
		assertEquals( "a long string that\nwill wrap more than\nonce", StringUtils.wordWrap("a long string that will wrap more than once", 20) );
	}

	public void testWordWrapWithWordLongerThanDesiredLineLength()
	{
		// A word longer than the limit stays whole on a line of its own. "a long string with a" is
		// exactly 20 characters and still fits, so a line may reach the limit but not pass it;
		// "word," then stands alone because the long word cannot join it.
		assertEquals( "a long string with a\nword,\nthisisareallylongwordthatcannotwrap,\nthat is longer than\nthe desired line\nlength",
					  StringUtils.wordWrap("a long string with a word, thisisareallylongwordthatcannotwrap, that is longer than the desired line length", 20));
	}

	public void testWordWrapWithInitialWordLongerThanDesiredLineLength()
	{
		assertEquals( "thisisareallylongwordthatcannotwrap,\nthat is longer than\nthe desired line\nlength",
					  StringUtils.wordWrap("thisisareallylongwordthatcannotwrap, that is longer than the desired line length", 20));
	}

	public void testWordWrapWithLastWordLongerThanDesiredLineLength()
	{
		assertEquals( "a long string with a\nword,\nthisisareallylongwordthatcannotwrap",
					  StringUtils.wordWrap("a long string with a word, thisisareallylongwordthatcannotwrap", 20));
	}

	public void testIndexOfIgnoreCase()
	{
		// Indexes in this string: q is 4, F is 16, the digit 4 is 19 and ? is 21; it has no z in
		// either case.
		String testString = "The quick brown Fox42?";

		assertEquals( "Failed to find when character was exact match", 4, StringUtils.indexOfIgnoreCase( testString, 'q' ) );
		assertEquals( "Failed to find when character was upper match was upper", 4, StringUtils.indexOfIgnoreCase( testString, 'Q' ) );
		assertEquals( "Failed to find when character was lower and match was upper", 16, StringUtils.indexOfIgnoreCase( testString, 'f' ) );
		assertEquals( "Failed to find when character was a number", 19, StringUtils.indexOfIgnoreCase( testString, '4' ) );
		assertEquals( "Failed to find when character was a symbol", 21, StringUtils.indexOfIgnoreCase( testString, '?' ) );
		assertEquals( "Found a match when there was none", -1, StringUtils.indexOfIgnoreCase( testString, 'z' ) );
		// Empty and null input both give -1 rather than an exception.
		assertEquals( "Found a match with empty string", -1, StringUtils.indexOfIgnoreCase( "", 'z' ) );
		assertEquals( "Found a match with null", -1, StringUtils.indexOfIgnoreCase( null, 'z' ) );
	}
	
	public void testStripTrailingSpaces() throws Exception {
	    
	    String string = " xxx";
	    // Only trailing spaces go; the leading space stays, unlike with trim below.
	    assertEquals( "should remove trailing spaces", " xxx", StringUtils.stripTrailingSpaces(" xxx   "));
	    assertNull("Should return null if passed null", StringUtils.stripTrailingSpaces(null));
	    assertEquals("Should handle empty strings", "", StringUtils.stripTrailingSpaces(""));    
	    // An all-space string becomes empty, not null.
	    assertEquals("Should handle all space strings", "", StringUtils.stripTrailingSpaces("    "));    
	}
	
    public void testTrimTrailingSpaces() throws Exception {
        
        String text = "text text";
        assertEquals( "should remove trailing spaces", "text text", StringUtils.trim("text text  "));
    }
    
    public void testTrimInitialSpaces() throws Exception {
        
        String text = "text text";
        assertEquals( "should remove initial spaces", "text text", StringUtils.trim("  text text"));
    }
    
    public void testTrimSpacesOnBothEnds() throws Exception {
        
        String text = "text text";
        assertEquals( "should remove trailing and initial spaces", "text text", StringUtils.trim("   text text "));
    }
    
    public void testTrimNoSpaces() throws Exception {
        
        String text = "text text";
        assertEquals("should make no changes", "text text", StringUtils.trim("text text"));
    }
    
    public void testTrimNull() throws Exception {
        
        String text = null;
        assertNull("should return null", StringUtils.trim(text));
    }

}
