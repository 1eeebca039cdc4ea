/*
 * JUnit 3 tests that LineReader.fullyRead returns the whole input with each CRLF line ending
 * turned into a single LF, and with an LF added when the last line has none, at lengths just
 * around 4096 characters.
 */
package com.norlabex.common.util;

import java.io.BufferedReader;
import java.io.StringReader;

import junit.framework.TestCase;

/**
 * Reading tests for LineReader.
 */
public class LineReaderTest extends TestCase {
    
    /**
     * Empty input must give an empty string, so no newline is added when there are no lines.
     */
    public void testFullyReadReadsEmptyString() throws Exception
    {
	assertEquals("",LineReader.fullyRead(new BufferedReader(new StringReader(""))));
    }

    public void testFullyReadReadsNormalString() throws Exception
    {
	String s100 = createString(100);
	String test = s100 + "\r\n";
	String expected = s100 + "\n";
	assertEquals(expected,LineReader.fullyRead(new BufferedReader(new StringReader(test))));
    }

    public void testFullyReadReadsStringLongerThan4096() throws Exception
    {
	String s6000 = createString(6000);
	String s100 = createString(100);
	String test = s6000 + "\r\n" + s100 + "\r\n";
	String expected = s6000 + "\n" + s100 + "\n";
	assertEquals(expected,LineReader.fullyRead(new BufferedReader(new StringReader(test))));
    }

    public void testFullyReadReadsStringExactly4096() throws Exception
    {
	// 4094 characters plus CR and LF make the first line end exactly at the 4096th character.
	String s4094 = createString(4094);
	String s100 = createString(100);
	String test = s4094 + "\r\n" + s100 + "\r\n";
	String expected =  s4094 + "\n" + s100 + "\n";
	assertEquals(expected,LineReader.fullyRead(new BufferedReader(new StringReader(test))));
    }

    public void testFullyReadReadsStringSpanningBufferEnd() throws Exception
    {
	// this tests that the buffer boundary is not a problem
	String s4095 = createString(4095);
	// Here the 4095 characters plus CR fill 4096 characters, so the LF is the 4097th.
	String s100 = createString(100);
	String test = s4095 + "\r\n" + s100 + "\r\n";
	String expected = s4095 + "\n" + s100 + "\n";
	assertEquals(expected,LineReader.fullyRead(new BufferedReader(new StringReader(test))));
    }

    public void testFullyReadReadsStringExactly4096AtEnd() throws Exception
    {
	String s4094 = createString(4094);
	String test = s4094 + "\r\n";
	String expected = s4094 + "\n";
	assertEquals(expected,LineReader.fullyRead(new BufferedReader(new StringReader(test))));
    }

    public void testFullyReadReadsUnterminatedStringExactly4096AtEnd() throws Exception
    {
	// input of exactly 4096 characters with no line terminator
	String s4096 = createString(4096);
	String test = s4096;
	// The expected text gains an LF that the input lacks, so an unterminated last line is still
	// ended with one.
	String expected = s4096 + "\n";
	assertEquals(expected,LineReader.fullyRead(new BufferedReader(new StringReader(test))));
    }

    /**
     * Returns length copies of 'x'; a length of 0 gives an empty string.
     */
    private String createString(int length)
    {
	int i;

	StringBuffer buffer = new StringBuffer(length);

	for (i=0;i<length;i++)
	    buffer.append('x');

	return buffer.toString();
    }

}
