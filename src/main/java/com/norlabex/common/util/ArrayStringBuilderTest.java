/*
 * Exercises ArrayStringBuilder by giving it the same appends and start-inserts as a plain
 * StringBuilder, then comparing its length and text with that reference. setUp gives each test a
 * fresh reference builder, and each test makes its own ArrayStringBuilder in asb. The helpers
 * checkIsEmpty and finalChecks then read asb's consistency check, contents and append and insert
 * counters. Most tests end with clear, so the cleared builder is also checked to be empty.
 */
package com.norlabex.common.util;

import FESI.Util.WrappedStringBuilder;

import junit.framework.TestCase;

public class ArrayStringBuilderTest extends TestCase
{
	/**
	 * Builder under test; each test assigns it before the shared helpers read it, since setUp
	 * leaves it untouched.
	 */
	ArrayStringBuilder asb;
	StringBuilder sb;

	@Override
	public void setUp()
	{
		// A new reference builder per test keeps earlier tests' text out of the comparison; 1024
		// is only its starting capacity.
		sb = new StringBuilder( 1024);
	}

	private void checkIsEmpty()
	{
		asb.checkConsistency();
		assertTrue( asb.isEmpty());
		assertEquals( 0, asb.length());
        assertEquals( "", asb.toString());
		assertEquals( 0, asb.getNumberOfAppends());
		assertEquals( 0, asb.getNumberOfInserts());
	}

	/**
	 * After reading length and toString, this expects one append and no inserts whatever the test
	 * counted before: testManyAppendsWithSomeInserts asserts 180 appends and 3 inserts, yet this
	 * helper then requires 1 and 0.
	 */
	private void finalChecks()
	{
		asb.checkConsistency();
		assertFalse( asb.isEmpty());
		assertEquals( sb.length(), asb.length());
		assertEquals( sb.toString(), asb.toString());
		asb.checkConsistency();
		assertEquals( 1, asb.getNumberOfAppends());
		assertEquals( 0, asb.getNumberOfInserts());
	}

	public void testInitialState()
	{
		asb = new ArrayStringBuilder();
		checkIsEmpty();
	}

	private void clear()
	{
		asb.clear();
		checkIsEmpty();
	}

	public void testSomeAppends()
	{
		asb = new ArrayStringBuilder();
		String str = "hello";
		String strNull = null;
		boolean b = true;
		char c = '?';
		char[] chars = { 'g', 'o', 'o', 'd', 'b', 'y', 'e'};
		StringBuilder csq = new StringBuilder( "I am a CharSequence.");
		
		double d = 3.14159265359;
		float f = 2.718f;
		int i = 123456789;
		long lng = 112233445566778899L;

		asb.append( str);
		asb.append( strNull);
		asb.append( "");
		asb.append( b);
		asb.append( c);
		asb.append( chars);
		// The char[] form takes an offset and a length, so three chars from index 2 of "goodbye"
		// give "odb".
		asb.append( chars, 2, 3);
		asb.append( csq);
		asb.append( csq, 2, 5);
		asb.append( d);
		asb.append( f);
		asb.append( i);
		asb.append( lng);
		asb.append( this);

		sb.append( str);
		sb.append( strNull);
		sb.append( "");
		sb.append( b);
		sb.append( c);
		sb.append( chars);
		sb.append( chars, 2, 3);
		sb.append( csq);
		sb.append( csq, 2, 5);
		sb.append( d);
		sb.append( f);
		sb.append( i);
		sb.append( lng);
		sb.append( this);
		assertEquals( 13, asb.getNumberOfAppends());
		assertEquals( 0, asb.getNumberOfInserts());

		// The clone is checked before finalChecks reads asb, and its text must still equal asb's
		// afterwards.
		ArrayStringBuilder asb2 = asb.cloneAppendable();
		asb2.checkConsistency();
		finalChecks();

		assertEquals( asb.length(), asb2.length());
		assertEquals( asb.toString(), asb2.toString());
		clear();
	}

	public void testInitialInsertAppendable()
	{
		asb = new ArrayStringBuilder();
		ArrayStringBuilder another = new ArrayStringBuilder( "Another ArrayStringBuilder.");
		// Inserting into an empty builder is counted as an append, not an insert.
		asb.insertAtStart( another);
		sb.insert( 0, another);

		assertEquals( 1, asb.getNumberOfAppends());
		assertEquals( 0, asb.getNumberOfInserts());
		finalChecks();
		clear();
	}

	public void testInitialInsertString()
	{
		asb = new ArrayStringBuilder();
		String another = "A atring.";
		asb.insertAtStart( another);
		sb.insert( 0, another);

		assertEquals( 1, asb.getNumberOfAppends());
		assertEquals( 0, asb.getNumberOfInserts());
		finalChecks();
		clear();
	}

	public void testManyAppendsWithSomeInserts()
	{
		asb = new ArrayStringBuilder();
		int initialLength = asb.getAppendArrayLength();
		ArrayStringBuilder arrayInsert = new ArrayStringBuilder( "ArrayStringBuilder");
		WrappedStringBuilder wrappedInsert = new WrappedStringBuilder( "WrappedStringBuilder");

		int i;
		for( i = 0; i < 100; i++)
		{
			asb.append( i);
			sb.append( i);
		}
		asb.insertAtStart( arrayInsert);
		sb.insert( 0, arrayInsert);

		for( ; i < 120; i++)
		{
			asb.append( i);
			sb.append( i);
		}
		asb.insertAtStart( wrappedInsert);
		sb.insert( 0, wrappedInsert);

		for( ; i < 180; i++)
		{
			asb.append( i);
			sb.append( i);
		}
		String aString = "Is Vic there?";
		asb.insertAtStart( aString);
		sb.insert( 0, aString);
		// 180 appends must have grown the internal append array past its initial length.
		assertTrue( asb.getAppendArrayLength() > initialLength);

		assertEquals( 180, asb.getNumberOfAppends());
		// Each of the three insertAtStart calls counts as one insert, whether it is given an
		// ArrayStringBuilder, a WrappedStringBuilder or a String.
		assertEquals( 3, asb.getNumberOfInserts());
		
		ArrayStringBuilder asb2 = asb.cloneAppendable();
		asb2.checkConsistency();
		finalChecks();

		assertEquals( asb.length(), asb2.length());
		assertEquals( asb.toString(), asb2.toString());
		clear();
	}

	public void testWithArrayStringBuilders()
	{
		asb = new ArrayStringBuilder();

		ArrayStringBuilder asb1 = new ArrayStringBuilder();
		ArrayStringBuilder asb2 = new ArrayStringBuilder();
		ArrayStringBuilder asb3 = new ArrayStringBuilder();

		asb1.append( "was it a cat i saw");
		asb1.append( "so many dynamos");

		asb2.append( "Iolanthe");
		asb2.append( "Romeo and Juliet");
		asb2.append( "The Merchant of Venice");
		
		asb3.append( "black");
		asb3.append( "red");
		asb3.append( "green");
		asb3.append( "yellow");
		asb3.append( "blue");
		asb3.append( "magenta");
		asb3.append( "cyan");
		asb3.append( "white");

		// Now add them together
		asb.append( asb1);
		sb.append( asb1);
		// Appending another ArrayStringBuilder adds that builder's own count: asb1 holds 2
		// appends, so asb reports 2.
		assertEquals( 2, asb.getNumberOfAppends());
		assertEquals( 0, asb.getNumberOfInserts());

		asb.insertAtStart( asb2);
		sb.insert( 0, asb2);
		assertEquals( 2, asb.getNumberOfAppends());
		// Inserting asb2, which holds 3 appends, adds 3 inserts and leaves appends at 2; appending
		// asb3's 8 then brings appends to 2 + 8 = 10.
		assertEquals( 3, asb.getNumberOfInserts());

		asb.append( asb3);
		sb.append( asb3);
		assertEquals( 10, asb.getNumberOfAppends());
		assertEquals( 3, asb.getNumberOfInserts());

		finalChecks();
		clear();
	}

	public void testAddMultipleStrings() throws Exception
	{
		asb = new ArrayStringBuilder();
		
		asb.append( new String[] {"String1"," ","String2"});  
		assertEquals( "String1 String2", asb.toString());
	}

	public void testAddMultipleStringsWithNull() throws Exception
	{
		asb = new ArrayStringBuilder();
		
		asb.append( "String1"," ",null,"String2");  
		// A null element of the varargs is written as "null", as StringBuilder does.
		assertEquals( "String1 nullString2", asb.toString());
	}

	public void testAddEmptyArrayOfStrings() throws Exception
	{
		asb = new ArrayStringBuilder();

		asb.append( new String[0]);
		// An empty array leaves the builder empty, with zero appends and inserts recorded.
		checkIsEmpty();
	}
}
